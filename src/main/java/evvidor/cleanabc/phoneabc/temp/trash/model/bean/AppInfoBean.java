/*
 * Pairs an AppBean with a total size and carries both through a Parcel, written and read in the
 * same order: the bean, then the size.
 */
package evvidor.cleanabc.phoneabc.temp.trash.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AppInfoBean implements Parcelable {
    public static final Creator<AppInfoBean> CREATOR = new Creator<AppInfoBean>() {
        @Override
        public AppInfoBean createFromParcel(Parcel source) {
            return new AppInfoBean(source);
        }

        @Override
        public AppInfoBean[] newArray(int size) {
            return new AppInfoBean[size];
        }
    };
    private AppBean appBean;
    private long totalSize;

    public AppInfoBean() {
    }

    /**
     * The class loader given to readParcelable must be able to load AppBean, or the nested bean
     * cannot be rebuilt.
     */
    protected AppInfoBean(Parcel in) {
        this.appBean = in.readParcelable(AppBean.class.getClassLoader());
        this.totalSize = in.readLong();
    }

    /**
     * Fields are set only here or from a parcel. There are no setters, so the pair does not change
     * after construction.
     */
    public AppInfoBean(AppBean appBean, long totalSize) {
        this.appBean = appBean;
        this.totalSize = totalSize;
    }

    public long getTotalSize() {
        return this.totalSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "AppInfoBean {\n" + "  appBean=" + this.appBean + '\n' + "  totalSize=" + this.totalSize + '\n' + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.appBean, flags);
        dest.writeLong(this.totalSize);
    }
}
