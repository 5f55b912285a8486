/*
 * Represents one subscription package. Gson fills it from FLD_ keys, Room stores it as a table row
 * keyed by planId, and it is parcelable for passing between components. Its channels form a nested
 * ChannelDetail list, which Room maps through ChannelListConverter and the parcel carries with
 * writeList and readList. The Parcel constructor and writeToParcel must keep the same field order,
 * and the selected flag has no FLD_ key and is not parceled.
 */
package app.data.api.model.plan;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Room makes a table from this class with a column for each field it can map, selected included,
 * and it needs the type converter for the channel list.
 */
@Entity
public class PlanPackage implements Parcelable {


    /**
     * Room primary key, so two packages with the same FLD_PLAN_ID share one key. Because it is
     * boxed, a missing key leaves it null.
     */
    @SerializedName("FLD_PLAN_ID")
    @Expose
    @PrimaryKey
    public Integer planId;
    @SerializedName("FLD_PLAN_NAME")
    @Expose
    public String planName;
    @SerializedName("FLD_PRICE_ID")
    @Expose
    public Integer priceId;
    /**
     * Starts as an empty list because the Parcel constructor appends into it with readList. Gson
     * replaces the list wholesale when FLD_CHANNEL_LIST is present.
     */
    @SerializedName("FLD_CHANNEL_LIST")
    @Expose
    @TypeConverters({ChannelListConverter.class})
    public List<ChannelDetail> channelList = new ArrayList<>();
    @SerializedName("FLD_CHANNEL_COUNT")
    @Expose
    public Integer channelCount;
    @SerializedName("FLD_PAY_CHANNEL_AMOUNT")
    @Expose
    public Float payChannelAmount;
    @SerializedName("FLD_PAY_CHANNEL_GST")
    @Expose
    public Float payChannelGst;
    @SerializedName("FLD_PAY_CHANNEL_TOTAL")
    @Expose
    public Float payChannelTotal;
    @SerializedName("FLD_BOUQUET_LIST")
    @Expose
    public String bouquetList;
    @SerializedName("FLD_PLAN_RATE")
    @Expose
    public Float planRate;
    @SerializedName("FLD_PLAN_GST")
    @Expose
    public Float planGst;
    @SerializedName("FLD_PLAN_TOTAL")
    @Expose
    public Float planTotal;
    /**
     * ChannelDetail.planType is a String, but this one is an Integer, and its name arrives
     * separately in planTypeName.
     */
    @SerializedName("FLD_PLAN_TYPE")
    @Expose
    public Integer planType;
    @SerializedName("FLD_PLAN_TYPE_NAME")
    @Expose
    public String planTypeName;
    @SerializedName("FLD_GROUP_NAME")
    @Expose
    public String groupName;
    @SerializedName("FLD_GENRE")
    @Expose
    public String genre;
    @SerializedName("FLD_PLAN_IS_HD")
    @Expose
    public String planIsHd;
    @SerializedName("FLD_SUB_PLAN_ID")
    @Expose
    public String subPlanId;
    @SerializedName("FLD_HIDDEN_STATUS")
    @Expose
    public Integer hiddenStatus;
    @SerializedName("FLD_IS_CHILD_PACK")
    @Expose
    public Boolean isChildPack;
    @SerializedName("FLD_PACK_ICON")
    @Expose
    public String packIcon;

    @SerializedName("FLD_PAY_CHANNEL_DISP_AMOUNT")
    @Expose
    public Float payChannelDispAmount;
    @SerializedName("FLD_PAY_CHANNEL_DISP_GST")
    @Expose
    public Float payChannelDispGst;
    @SerializedName("FLD_PAY_CHANNEL_DISP_TOTAL")
    @Expose
    public Float payChannelDispTotal;
    @SerializedName("FLD_GRP_DATA")
    @Expose
    public String grpData;
    @SerializedName("FLD_ADDON_GRP_DATA")
    @Expose
    public String addonGrpData;
    /**
     * Local selection flag. It has no SerializedName, and neither writeToParcel nor the Parcel
     * constructor touches it, so a copy rebuilt from a parcel always starts false.
     */
    public boolean selected=false;

    /**
     * Gson and Room can build an empty instance through this constructor and then set the public
     * fields directly.
     */
    public PlanPackage(){}

    /**
     * Mirrors writeToParcel slot by slot. channelList is the fourth slot: a length-prefixed list
     * whose elements are rebuilt through ChannelDetail.CREATOR, which is why the ChannelDetail
     * class loader is passed. Reading that slot with readValue instead would misalign every field
     * after it.
     */
    public PlanPackage(Parcel in) {
        planId = (Integer) in.readValue(Integer.class.getClassLoader());
        planName = (String) in.readValue(String.class.getClassLoader());
        priceId = (Integer) in.readValue(Integer.class.getClassLoader());
        in.readList(channelList, ChannelDetail.class.getClassLoader());
        channelCount = (Integer) in.readValue(Integer.class.getClassLoader());
        payChannelAmount = (Float) in.readValue(Float.class.getClassLoader());
        payChannelGst = (Float) in.readValue(Float.class.getClassLoader());
        payChannelTotal = (Float) in.readValue(Float.class.getClassLoader());
        bouquetList = (String) in.readValue(String.class.getClassLoader());
        planRate = (Float) in.readValue(Float.class.getClassLoader());
        planGst = (Float) in.readValue(Float.class.getClassLoader());
        planTotal = (Float) in.readValue(Float.class.getClassLoader());
        planType = (Integer) in.readValue(Integer.class.getClassLoader());
        planTypeName = (String) in.readValue(String.class.getClassLoader());
        groupName = (String) in.readValue(String.class.getClassLoader());
        genre = (String) in.readValue(String.class.getClassLoader());
        planIsHd = (String) in.readValue(String.class.getClassLoader());
        subPlanId = (String) in.readValue(String.class.getClassLoader());
        hiddenStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        isChildPack = (Boolean) in.readValue(Boolean.class.getClassLoader());
        packIcon = (String) in.readValue(String.class.getClassLoader());
        payChannelDispAmount = (Float) in.readValue(Float.class.getClassLoader());
        payChannelDispGst = (Float) in.readValue(Float.class.getClassLoader());
        payChannelDispTotal = (Float) in.readValue(Float.class.getClassLoader());
        grpData = (String) in.readValue(String.class.getClassLoader());
        addonGrpData = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Every field but selected is written, each with writeValue's type tag. The exception is
     * channelList, which writeList writes as a count followed by each ChannelDetail parceled
     * through its own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(planId);
        dest.writeValue(planName);
        dest.writeValue(priceId);
        dest.writeList(channelList);
        dest.writeValue(channelCount);
        dest.writeValue(payChannelAmount);
        dest.writeValue(payChannelGst);
        dest.writeValue(payChannelTotal);
        dest.writeValue(bouquetList);
        dest.writeValue(planRate);
        dest.writeValue(planGst);
        dest.writeValue(planTotal);
        dest.writeValue(planType);
        dest.writeValue(planTypeName);
        dest.writeValue(groupName);
        dest.writeValue(genre);
        dest.writeValue(planIsHd);
        dest.writeValue(subPlanId);
        dest.writeValue(hiddenStatus);
        dest.writeValue(isChildPack);
        dest.writeValue(packIcon);
        dest.writeValue(payChannelDispAmount);
        dest.writeValue(payChannelDispGst);
        dest.writeValue(payChannelDispTotal);
        dest.writeValue(grpData);
        dest.writeValue(addonGrpData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets PackageListResponse's readList, and any Bundle holding a PlanPackage, rebuild instances
     * from a parcel.
     */
    public static final Creator<PlanPackage> CREATOR = new Creator<PlanPackage>() {
        @Override
        public PlanPackage createFromParcel(Parcel in) {
            return new PlanPackage(in);
        }

        @Override
        public PlanPackage[] newArray(int size) {
            return new PlanPackage[size];
        }
    };
}
