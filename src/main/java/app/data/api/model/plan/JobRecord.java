/*
 * Gson-mapped record of one job read from a JSON object, with every field held as a String,
 * including the job id, status and amount. RequestsResponse carries a list of these.
 */
package app.data.api.model.plan;

import com.google.gson.annotations.SerializedName;

public class JobRecord {
    @SerializedName("FLD_CUST_ID")
    public String custId;
    @SerializedName("FLD_CUST_NAME")
    public String custName;
    @SerializedName("FLD_SMC")
    public String smc;
    @SerializedName("FLD_JOB_ID")
    public String jobId;
    @SerializedName("FLD_STATUS")
    public String status;
    @SerializedName("FLD_AMOUNT")
    public String amount;
    @SerializedName("FLD_PACK_NAME")
    public String packName;
}
