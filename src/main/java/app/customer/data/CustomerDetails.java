/*
 * Carries one customer record as Gson maps it from JSON, with identifiers, status text, contact
 * and address strings, pack amounts, a plan summary list and operator entries, and lets it cross
 * Android component boundaries as a Parcelable. The Parcel constructor and writeToParcel must read
 * and write the same values in the same order. That parcel order differs from the declaration
 * order, since lcoRid comes first. Only some of the fields travel in the parcel, so a copy rebuilt
 * from a Parcel keeps the rest at null.
 */
package app.customer.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerDetails implements Parcelable {

    @Expose
    @SerializedName("FLD_ID")
    public Integer recordId;
    @Expose
    @SerializedName("FLD_SMC")
    public String smc;
    @Expose
    @SerializedName("FLD_SECData")
    public String secData;
    @Expose
    @SerializedName("FLD_CSMC_ID")
    public Integer csmcId;
    @Expose
    @SerializedName("FLD_VERIDOC")
    public String veriDoc;
    @Expose
    @SerializedName("FLD_SUB_TYPE")
    public String subType;
    @Expose
    @SerializedName("FLD_CUST_STATUS")
    public String custStatus;
    @Expose
    @SerializedName("FLD_ACT_DATE")
    public String activationDate;
    @Expose
    @SerializedName("FLD_SUSPEND_FLAG")
    public String suspendFlag;
    @Expose
    @SerializedName("FLD_CUST_NAME")
    public String custName;
    @Expose
    @SerializedName("FLD_MOBILE")
    public String mobile;

    @Expose
    @SerializedName("FLD_LCO_R_ID")
    public Integer lcoRid;
    /**
     * The lco fields are typed Object, so Gson fills them with whatever JSON shape arrives: a
     * string, a Double for a number, a map, a list or null. Callers must check the type before
     * use. None of these fields is written to the parcel.
     */
    @Expose
    @SerializedName("FLD_LCO_CC_CODE")
    public Object lcoCcCode;
    @Expose
    @SerializedName("FLD_LCO_COMPANY")
    public Object lcoCompany;
    @Expose
    @SerializedName("FLD_LCO_NAME")
    public Object lcoName;
    @Expose
    @SerializedName("FLD_LCO_MOBILE")
    public Object lcoMobile;
    @Expose
    @SerializedName("FLD_LCO_EMAIL")
    public Object lcoEmail;
    @Expose
    @SerializedName("FLD_LCO_CITY")
    public Object lcoCity;

    @Expose
    @SerializedName("FLD_BALANCE_ID")
    public Integer balanceId;
    /**
     * Amounts are boxed Float so that a missing JSON value stays null instead of becoming 0. The
     * parcel keeps that difference with a presence byte ahead of each value.
     */
    @Expose
    @SerializedName("FLD_PACK_AMT")
    public Float packAmount;
    @Expose
    @SerializedName("FLD_PACK_MRP")
    public Float packMrp;
    @Expose
    @SerializedName("FLD_DUE_AMOUNT")
    public Float dueAmount;
    /**
     * Shown on Home next to the due amount. Not written to the parcel.
     */
    @Expose
    @SerializedName("FLD_BALANCE")
    public Float balance;

    /**
     * Gson leaves this null when the JSON key is absent. Neither this list nor operatorInfoList is
     * parcelled.
     */
    @Expose
    @SerializedName("tblsummary")
    public List<PackPlan> summaryList = null;
    @Expose
    @SerializedName("FLD_OPERATOR_INFO")
    public List<OperatorInfo> operatorInfoList = null;

    @Expose
    @SerializedName("FLD_FULL_ADDRESS")
    public String fullAddress;

    @Expose
    @SerializedName("FLD_ADDRESS")
    public String address;
    @Expose
    @SerializedName("FLD_CITY")
    public String city;
    @Expose
    @SerializedName("FLD_STATE")
    public String state;
    @Expose
    @SerializedName("FLD_PINCODE")
    public String pincode;
    @Expose
    @SerializedName("FLD_REMARKS")
    public String remarks;
    @Expose
    @SerializedName("FLD_PACK_DETAILS")
    public String packDetails;
    @Expose
    @SerializedName("FLD_YELLOW_CARD_INFO")
    public String yellowCardInfo;
    @Expose
    @SerializedName("FLD_DISCONN_DATE")
    public String disconnectDate;
    @Expose
    @SerializedName("FLD_AUTOPAY_DATE")
    public String autopayDate;

    /**
     * Reads lcoRid before recordId to match writeToParcel. Each nullable number comes after one
     * byte: 0 means null and nothing else follows, while any other value means the number comes
     * next. For example, recordId 42 appears as byte 1 then int 42, and a null csmcId appears as a
     * lone 0 byte.
     */
    public CustomerDetails(Parcel in) {
        if (in.readByte() == 0) {
            lcoRid = null;
        } else {
            lcoRid = in.readInt();
        }
        if (in.readByte() == 0) {
            recordId = null;
        } else {
            recordId = in.readInt();
        }
        smc = in.readString();
        secData = in.readString();
        if (in.readByte() == 0) {
            csmcId = null;
        } else {
            csmcId = in.readInt();
        }
        veriDoc = in.readString();
        subType = in.readString();
        custStatus = in.readString();
        activationDate = in.readString();
        suspendFlag = in.readString();
        custName = in.readString();
        mobile = in.readString();
        // balanceId, packAmount, packMrp and dueAmount are read in this sequence. Reordering them
        // on one side only would shift every later read and load wrong values or fail.
        if (in.readByte() == 0) {
            balanceId = null;
        } else {
            balanceId = in.readInt();
        }
        if (in.readByte() == 0) {
            packAmount = null;
        } else {
            packAmount = in.readFloat();
        }
        if (in.readByte() == 0) {
            packMrp = null;
        } else {
            packMrp = in.readFloat();
        }
        if (in.readByte() == 0) {
            dueAmount = null;
        } else {
            dueAmount = in.readFloat();
        }
        // The address and date strings follow as plain strings. readString returns null where a
        // null was written, so they need no presence byte.
        fullAddress = in.readString();
        address = in.readString();
        city = in.readString();
        state = in.readString();
        pincode = in.readString();
        remarks = in.readString();
        packDetails = in.readString();
        yellowCardInfo = in.readString();
        disconnectDate = in.readString();
        autopayDate = in.readString();
    }

    public static final Creator<CustomerDetails> CREATOR = new Creator<CustomerDetails>() {
        @Override
        public CustomerDetails createFromParcel(Parcel in) {
            return new CustomerDetails(in);
        }

        @Override
        public CustomerDetails[] newArray(int size) {
            return new CustomerDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written first because the constructor reads it first. Swapping it with recordId on one
        // side only would put each value into the other field.
        if (lcoRid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(lcoRid);
        }
        if (recordId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(recordId);
        }
        dest.writeString(smc);
        dest.writeString(secData);
        if (csmcId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(csmcId);
        }
        dest.writeString(veriDoc);
        dest.writeString(subType);
        dest.writeString(custStatus);
        dest.writeString(activationDate);
        dest.writeString(suspendFlag);
        dest.writeString(custName);
        dest.writeString(mobile);
        if (balanceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(balanceId);
        }
        if (packAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(packAmount);
        }
        if (packMrp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(packMrp);
        }
        if (dueAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(dueAmount);
        }
        dest.writeString(fullAddress);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(pincode);
        dest.writeString(remarks);
        dest.writeString(packDetails);
        dest.writeString(yellowCardInfo);
        dest.writeString(disconnectDate);
        dest.writeString(autopayDate);
    }
}
