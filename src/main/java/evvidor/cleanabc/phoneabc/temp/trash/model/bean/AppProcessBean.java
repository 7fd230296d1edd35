/*
 * Describes one running process: its name, its pid and uid as strings, a memory figure, whether it
 * runs in the background, and the AppBean it belongs to. The five-argument constructor leaves the
 * AppBean null until setBaseBean attaches it, and pid and memory can be changed later. All six
 * fields go through the Parcel in one fixed order, including the nested AppBean.
 */
package evvidor.cleanabc.phoneabc.temp.trash.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AppProcessBean implements Parcelable {
    public static final Creator<AppProcessBean> CREATOR = new Creator<AppProcessBean>() {
        @Override
        public AppProcessBean createFromParcel(Parcel source) {
            return new AppProcessBean(source);
        }

        @Override
        public AppProcessBean[] newArray(int size) {
            return new AppProcessBean[size];
        }
    };
    private String processName;
    private String pid;
    private String uid;
    private long memory;
    private boolean background;
    private AppBean baseBean;

    public AppProcessBean() {
    }

    /**
     * Reads name, pid, uid, memory, the background flag, then baseBean. This sequence must stay in
     * step with writeToParcel.
     */
    protected AppProcessBean(Parcel in) {
        this.processName = in.readString();
        this.pid = in.readString();
        this.uid = in.readString();
        this.memory = in.readLong();
        this.background = in.readByte() != 0;
        this.baseBean = in.readParcelable(AppBean.class.getClassLoader());
    }

    /**
     * baseBean is not a parameter and stays null here, so getBaseBean returns null until
     * setBaseBean is called.
     */
    public AppProcessBean(String processName, String pid, String uid, long memory, boolean isBackground) {
        this.processName = processName;
        this.pid = pid;
        this.uid = uid;
        this.memory = memory;
        this.background = isBackground;
    }

    public AppBean getBaseBean() {
        return this.baseBean;
    }

    public void setMemory(long memory) {
        this.memory = memory;
    }

    public void setBaseBean(AppBean baseBean) {
        this.baseBean = baseBean;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public long getMemory() {
        return this.memory;
    }

    public boolean isBackground() {
        return this.background;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "AppProcessBean{" + "processName='" + this.processName + '\'' + ", pid='" + this.pid + '\'' + ", uid='" + this.uid + '\'' + ", memory=" + this.memory + ", isBackground=" + this.background + ", baseBean=" + this.baseBean + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.processName);
        dest.writeString(this.pid);
        dest.writeString(this.uid);
        dest.writeLong(this.memory);
        // The background flag travels as byte 1 or 0 and is read back with != 0.
        dest.writeByte(this.background ? (byte) 1 : (byte) 0);
        // A null baseBean is written as a null marker and read back as null, so a bean without an
        // AppBean still round-trips.
        dest.writeParcelable(this.baseBean, flags);
    }
}
