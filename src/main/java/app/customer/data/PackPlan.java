/*
 * Describes one plan row as Gson maps it from JSON, such as the entries of a customer's summary
 * list. It is not Parcelable, so it only travels through JSON. Prices come in amount, GST and
 * total triples for the plan, the pay channels and their display values, stored as boxed Floats
 * that stay null when a key is missing.
 */
package app.customer.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackPlan {
    @Expose
    @SerializedName("FLD_PLAN_ID")
    public Integer planId;
    @Expose
    @SerializedName("FLD_PLAN_NAME")
    public String planName;
    @Expose
    @SerializedName("FLD_PRICE_ID")
    public Integer priceId;
    @Expose
    @SerializedName("FLD_CHANNEL_COUNT")
    public Integer channelCount;
    @Expose
    @SerializedName("FLD_PAY_CHANNEL_AMOUNT")
    public Float channelAmount;
    @Expose
    @SerializedName("FLD_PAY_CHANNEL_GST")
    public Float channelGst;
    @Expose
    @SerializedName("FLD_PAY_CHANNEL_TOTAL")
    public Float channelTotal;
    @Expose
    @SerializedName("FLD_PAY_CHANNEL_DISP_AMOUNT")
    public Float channelDispAmount;
    @Expose
    @SerializedName("FLD_PAY_CHANNEL_DISP_GST")
    public Float channelDispGst;
    @Expose
    @SerializedName("FLD_PAY_CHANNEL_DISP_TOTAL")
    public Float channelDispTotal;
    @Expose
    @SerializedName("FLD_PLAN_RATE")
    public Float planRate;
    @Expose
    @SerializedName("FLD_PLAN_GST")
    public Float planGst;
    @Expose
    @SerializedName("FLD_PLAN_TOTAL")
    public Float planTotal;
    @Expose
    @SerializedName("FLD_PLAN_TYPE")
    public Integer planType;
    @Expose
    @SerializedName("FLD_PLAN_TYPE_NAME")
    public String planTypeName;
    @Expose
    @SerializedName("FLD_GROUP_NAME")
    public String groupName;
    /**
     * genre, packIcon and the entries of channelList and bouquetList are untyped, so Gson fills
     * them with maps, lists, strings, Doubles, Booleans or null, as the JSON dictates.
     */
    @Expose
    @SerializedName("FLD_GENRE")
    public Object genre;
    @Expose
    @SerializedName("FLD_PLAN_IS_HD")
    public Integer planIsHd;
    @Expose
    @SerializedName("FLD_SUB_PLAN_ID")
    public Integer subPlanId;
    @Expose
    @SerializedName("FLD_HIDDEN_STATUS")
    public Integer hiddenStatus;
    /**
     * This is a boxed Boolean, so an absent key leaves it null, and testing it directly as a
     * condition would throw a NullPointerException on unboxing.
     */
    @Expose
    @SerializedName("FLD_IS_CHILD_PACK")
    public Boolean isChildPack;
    @Expose
    @SerializedName("FLD_PACK_ICON")
    public Object packIcon;
    @Expose
    @SerializedName("FLD_CHANNEL_LIST")
    public List<Object> channelList = null;
    @Expose
    @SerializedName("FLD_BOUQUET_LIST")
    public List<Object> bouquetList = null;
    @Expose
    @SerializedName("FLD_GRP_DATA")
    public String grpData;
    @Expose
    @SerializedName("FLD_ADDON_GRP_DATA")
    public String addonGrpData;
}
