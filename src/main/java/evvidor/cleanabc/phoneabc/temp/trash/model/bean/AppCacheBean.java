/*
 * Pairs an AppBean with a cache size and carries both through a Parcel. The size is set only
 * through the constructor or from a parcel, and is read through getCacheSize.
 */
package evvidor.cleanabc.phoneabc.temp.trash.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppCacheBean implements Parcelable {
    public static final Creator<AppCacheBean> CREATOR = new Creator<AppCacheBean>() {
        @Override
        public AppCacheBean createFromParcel(Parcel source) {
            return new AppCacheBean(source);
        }

        @Override
        public AppCacheBean[] newArray(int size) {
            return new AppCacheBean[size];
        }
    };
    private AppBean appBean;
    private long cacheSize;

    public AppCacheBean() {
    }

    /**
     * Reads the nested AppBean first and then the size, matching writeToParcel. AppBean's class
     * loader lets the parcel find its CREATOR.
     */
    protected AppCacheBean(Parcel in) {
        this.appBean = in.readParcelable(AppBean.class.getClassLoader());
        this.cacheSize = in.readLong();
    }

    public AppCacheBean(AppBean appBean, long cacheSize) {
        this.appBean = appBean;
        this.cacheSize = cacheSize;
    }

    public long getCacheSize() {
        return this.cacheSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "AppCacheBean {\n" + "  baseBean=" + this.appBean + '\n' + "  cacheSize=" + this.cacheSize + '\n' + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the bean's class name before its fields, and readParcelable uses
        // that name to rebuild it; a null appBean comes back as null.
        dest.writeParcelable(this.appBean, flags);
        dest.writeLong(this.cacheSize);
    }
}
