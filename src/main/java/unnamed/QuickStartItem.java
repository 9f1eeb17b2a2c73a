/*
 * Parcelable value for one quick-start entry. The int constructor fills name, label, icon and an
 * empty package from the type. The Parcel constructor and writeToParcel move the five fields in
 * one fixed order, and that order must stay the same on both sides.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.raccoon.dialogwidget.R;

/**
 * A built-in quick-start entry; type 1..31 picks the launch in DrawboardActivity. Their names
 * are among the hidden strings, so only the three service launches have a name here.
 */
public class QuickStartItem implements Parcelable {
    public int type;
    public String name;
    public String label;
    public int iconRes;
    public String installPackage;

    public QuickStartItem(int type) {
        this.type = type;
        // Types 16, 21 and 22 get fixed names; any other type gets a generated one, so type 5
        // becomes "快捷启动5".
        switch (type) {
            case 16:
                name = "支付宝二维码";
                break;
            case 21:
                name = "QQ扫一扫";
                break;
            case 22:
                name = "QQ二维码";
                break;
            default:
                name = "快捷启动" + type;
        }
        // label starts out equal to name, but both are public, non-final fields and can diverge
        // afterwards.
        label = name;
        iconRes = R.drawable.ic_quick_start_item;
        // Set to an empty string, so installPackage is never null right after this constructor.
        installPackage = "";
    }

    protected QuickStartItem(Parcel in) {
        // Reads must follow writeToParcel exactly, int, string, string, int, string, or the fields
        // come back shifted.
        type = in.readInt();
        name = in.readString();
        label = in.readString();
        iconRes = in.readInt();
        installPackage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(label);
        dest.writeInt(iconRes);
        dest.writeString(installPackage);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the object from a Parcel.
     */
    public static final Creator<QuickStartItem> CREATOR = new Creator<QuickStartItem>() {
        @Override
        public QuickStartItem createFromParcel(Parcel in) {
            return new QuickStartItem(in);
        }

        @Override
        public QuickStartItem[] newArray(int size) {
            return new QuickStartItem[size];
        }
    };
}
