/*
 * Describes one channel inside a plan. Gson fills it from the upper-case FLD_ keys, and it is
 * parcelable so lists of channels can travel inside PlanPackage parcels. writeToParcel and the
 * Parcel constructor walk the same eighteen fields in the same order using writeValue and
 * readValue, which tag each value with its type and allow nulls. Android uses CREATOR to rebuild
 * instances singly or as arrays.
 */
package app.data.api.model.plan;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChannelDetail implements Parcelable {

    @SerializedName("FLD_PLAN_NAME")
    @Expose
    public String planName;
    @SerializedName("FLD_PLAN_ID")
    @Expose
    public Integer planId;
    @SerializedName("FLD_PLAN_TYPE")
    @Expose
    public String planType;
    @SerializedName("FLD_CHANNEL_ID")
    @Expose
    public Integer channelId;
    @SerializedName("FLD_CHANNEL_NAME")
    @Expose
    public String channelName;
    @SerializedName("FLD_CHANNEL_LOGO")
    @Expose
    public String channelLogo;
    @SerializedName("FLD_CHANNEL_TYPE")
    @Expose
    public String channelType;
    @SerializedName("FLD_CHANNEL_PLAN_ID")
    @Expose
    public String channelPlanId;
    @SerializedName("FLD_CHANNEL_GENRE")
    @Expose
    public String channelGenre;
    /**
     * The boxed Float, Integer and Boolean fields stay null when the JSON omits their key, so
     * check them before unboxing.
     */
    @SerializedName("FLD_CHANNEL_RATE")
    @Expose
    public Float channelRate;
    @SerializedName("FLD_CHANNEL_DISP_RATE")
    @Expose
    public Float channelDispRate;
    @SerializedName("FLD_CHANNEL_IS_HD")
    @Expose
    public String channelIsHd;
    @SerializedName("FLD_CHANNEL_COUNT_PATTERN")
    @Expose
    public Integer channelCountPattern;
    @SerializedName("FLD_IS_CHILD_PACK")
    @Expose
    public Boolean isChildPack;
    @SerializedName("FLD_CHANNEL_LCN")
    @Expose
    public String channelLcn;
    @SerializedName("FLD_CHANNEL_LANGUAGE")
    @Expose
    public String channelLanguage;
    @SerializedName("FLD_CHANNEL_BROADCASTER")
    @Expose
    public String channelBroadcaster;
    @SerializedName("FLD_CHANNEL_BROADCASTER_MRP")
    @Expose
    public Float channelBroadcasterMrp;

    /**
     * Reads in exactly the order writeToParcel writes. If channelRate and channelDispRate were
     * swapped on only one side, the two values would silently trade places because both are Float.
     * Misaligning a String slot with an Integer slot instead fails with a ClassCastException at
     * the cast.
     */
    public ChannelDetail(Parcel in) {
        planName = (String) in.readValue(String.class.getClassLoader());
        planId = (Integer) in.readValue(Integer.class.getClassLoader());
        planType = (String) in.readValue(String.class.getClassLoader());
        channelId = (Integer) in.readValue(Integer.class.getClassLoader());
        channelName = (String) in.readValue(String.class.getClassLoader());
        channelLogo = (String) in.readValue(String.class.getClassLoader());
        channelType = (String) in.readValue(String.class.getClassLoader());
        this.channelPlanId = (String) in.readValue(String.class.getClassLoader());
        channelGenre = (String) in.readValue(String.class.getClassLoader());
        channelRate = (Float) in.readValue(Float.class.getClassLoader());
        channelDispRate = (Float) in.readValue(Float.class.getClassLoader());
        channelIsHd = (String) in.readValue(String.class.getClassLoader());
        channelCountPattern = (Integer) in.readValue(Integer.class.getClassLoader());
        isChildPack = (Boolean) in.readValue(Boolean.class.getClassLoader());
        channelLcn = (String) in.readValue(String.class.getClassLoader());
        channelLanguage = (String) in.readValue(String.class.getClassLoader());
        channelBroadcaster = (String) in.readValue(String.class.getClassLoader());
        channelBroadcasterMrp = (Float) in.readValue(Float.class.getClassLoader());
    }

    /**
     * writeValue prefixes each value with a type tag, so null fields and boxed numbers survive the
     * round trip. A new field must be added here and in the Parcel constructor at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(planName);
        dest.writeValue(planId);
        dest.writeValue(planType);
        dest.writeValue(channelId);
        dest.writeValue(channelName);
        dest.writeValue(channelLogo);
        dest.writeValue(channelType);
        dest.writeValue(channelPlanId);
        dest.writeValue(channelGenre);
        dest.writeValue(channelRate);
        dest.writeValue(channelDispRate);
        dest.writeValue(channelIsHd);
        dest.writeValue(channelCountPattern);
        dest.writeValue(isChildPack);
        dest.writeValue(channelLcn);
        dest.writeValue(channelLanguage);
        dest.writeValue(channelBroadcaster);
        dest.writeValue(channelBroadcasterMrp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR when unparceling, including when
     * PlanPackage reads its channel list.
     */
    public static final Creator<ChannelDetail> CREATOR = new Creator<ChannelDetail>() {
        @Override
        public ChannelDetail createFromParcel(Parcel in) {
            return new ChannelDetail(in);
        }

        @Override
        public ChannelDetail[] newArray(int size) {
            return new ChannelDetail[size];
        }
    };

    /**
     * Gson uses a no-argument constructor when one exists, so every field starts as null and only
     * keys present in the JSON get set.
     */
    public ChannelDetail() {}
}
