/*
 * Reply to a package-list request. Gson fills a status code, a message and the FLD_PACKAGES array
 * of PlanPackage objects. The class is Parcelable so the whole reply can be handed between
 * components. Status and message travel as tagged values, and the packages travel as a list whose
 * elements PlanPackage parcels itself.
 */
package app.data.api.model.plan;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PackageListResponse implements Parcelable {

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;

    /**
     * Stays null when FLD_PACKAGES is absent from the JSON, so check it before iterating.
     */
    @SerializedName("FLD_PACKAGES")
    @Expose
    public List<PlanPackage> packages = null;

    public PackageListResponse(Parcel in) {
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        message = (String) in.readValue(String.class.getClassLoader());
        // readList fills an existing list, so one must be present
        packages = new ArrayList<>();
        // The PlanPackage class loader lets each list element be found and rebuilt through
        // PlanPackage.CREATOR.
        in.readList(packages, PlanPackage.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeValue(message);
        dest.writeList(packages);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PackageListResponse> CREATOR = new Creator<PackageListResponse>() {
        @Override
        public PackageListResponse createFromParcel(Parcel in) {
            return new PackageListResponse(in);
        }

        @Override
        public PackageListResponse[] newArray(int size) {
            return new PackageListResponse[size];
        }
    };

    /**
     * Gson builds instances through this constructor and then sets only the keys present.
     */
    public PackageListResponse() {}
}
