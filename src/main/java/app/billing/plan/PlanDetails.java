/*
 * Gson model of one plan: its name, plan and price IDs, channel list and count, group data, HD
 * flag and rate, all held as strings, so any numeric parsing falls to callers.
 */
package app.billing.plan;

import com.google.gson.annotations.SerializedName;

public class PlanDetails {

    @SerializedName("FLD_PLAN_NAME")
    public String planName;
    @SerializedName("FLD_PLAN_ID")
    public String planId;
    @SerializedName("FLD_PRICE_ID")
    public String priceId;
    @SerializedName("FLD_CHANNEL_LIST")
    public String channelList;
    @SerializedName("FLD_CHANNEL_COUNT")
    public String channelCount;
    @SerializedName("FLD_GRP_DATA")
    public String groupData;
    @SerializedName("FLD_PLAN_IS_HD")
    public String isHd;
    @SerializedName("FLD_PLAN_RATE")
    public String planRate;

}
