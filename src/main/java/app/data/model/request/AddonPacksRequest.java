/*
 * Carries an add-on pack purchase as plain string fields, for Gson to serialize before
 * AppHelper.encode wraps the JSON with its request type.
 */
package app.data.model.request;

/**
 * Purchase of the add-on packs in the cart (request 3). No annotations, so the JSON keys are the
 * field names.
 */
public class AddonPacksRequest {

    public String operatorMobile;
    public String operatorCc;
    public String operatorId;
    public String custId;
    public String custRmn;
    public String currentSmc;
    public String custSmcId;
    /**
     * Comma-joined, in the same order as planNames.
     */
    public String planIds;
    /**
     * Must hold as many comma-joined entries as planIds, position for position.
     */
    public String planNames;
    public String packagesXml;
    public String totalAmount;
    public String requestType;
    public String appSource;
    public String createdBy;
}
