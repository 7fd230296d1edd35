/*
 * Immutable four-string value that crosses screens as a Parcelable. writeToParcel writes the
 * fields in constructor order, and CREATOR reads them back in the same order into the constructor.
 */
package evvidor.cleanabc.phoneabc.temp.trash.virusengine.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One infected app as the result screen shows it: its label (virusName row), its package, the
 * virus found (virusType row) and that virus's description.
 */
public class VirusBean implements Parcelable {
    public static final Creator<VirusBean> CREATOR = new Creator<VirusBean>() {
        @Override
        public VirusBean createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the four reads line up with the four
            // writes. Reordering either side, or the constructor's parameters, would swap fields
            // silently.
            return new VirusBean(source.readString(), source.readString(), source.readString(), source.readString());
        }

        @Override
        public VirusBean[] newArray(int size) {
            return new VirusBean[size];
        }
    };
    private final String virusName;
    private final String packageName;
    private final String virusType;
    private final String virusDesc;

    public VirusBean(String virusName, String packageName, String virusType, String virusDesc) {
        this.virusName = virusName;
        this.packageName = packageName;
        this.virusType = virusType;
        this.virusDesc = virusDesc;
    }

    public String getVirusName() {
        return virusName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVirusType() {
        return virusType;
    }

    public String getVirusDesc() {
        return virusDesc;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(virusName);
        dest.writeString(packageName);
        dest.writeString(virusType);
        dest.writeString(virusDesc);
    }
}
