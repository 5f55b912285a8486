/*
 * Handles the confirm button of a remove-pack dialog. It builds a drop request for the given plan
 * from the activity's customer data and first operator record, sends it through the view model's
 * ApiClient, and routes the answer to MainActivity.onPackRemoved. The plan's ids come from its
 * URL-encoded, pipe-separated groupData.
 */
package app.packs.ui;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.analytics.Analytics;
import app.billing.plan.PlanDetails;
import app.data.model.request.MobileChangeRequest;
import app.customer.data.CustomerResponse;
import app.customer.data.OperatorInfo;
import app.network.callback.ApiClient;
import app.network.callback.RemovePackCallback;
import app.network.callback.SavedCredentials;
import app.payment.PaymentUtilsKt;

import app.helper.AppHelper;

import in.scv.lite.customer.ui.main.MainActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class RemovePackClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final PlanDetails pack;

    public RemovePackClickListener(MainActivity activity, PlanDetails pack) {
        this.activity = activity;
        this.pack = pack;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        Analytics.logSelectContent(this.activity.screenName, "CONFIRM", "REMOVE PACK");
        MainActivity mainActivity = this.activity;
        PlanDetails plan = this.pack;
        // operatorInfoList must hold at least one entry, else get(0) throws.
        OperatorInfo operator = mainActivity.customerInfo.operatorInfoList.get(0);
        String[] packString = new String[0];
        try {
            // The separator is escaped because TextUtils.split treats it as a regex, where a bare
            // | would match the empty string.
            packString = TextUtils.split(URLDecoder.decode(plan.groupData, "UTF-8"), "\\|");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MobileChangeRequest request = new MobileChangeRequest();
        request.clientRefSecKey = "CMApp";
        request.ccCode = operator.ccCode;
        request.ccMobile = operator.mobile;
        request.rId = String.valueOf(operator.recordId);
        request.custRmn = mainActivity.customerInfo.mobile;
        request.custSmc = MainActivity.currentSmc;
        request.custId = String.valueOf(mainActivity.customerInfo.recordId);
        request.custSmcId = String.valueOf(mainActivity.customerInfo.csmcId);
        request.mode = "CPortalV2_DROP";
        // groupData needs at least five fields: for a|b|c|d|e, priceId gets d and cPlanId gets e.
        // With fewer fields, or if decoding failed and packString is still empty, this index
        // throws.
        request.cPlanId = packString[4];
        request.priceId = packString[3];
        request.type = "3";
        PackViewModel vm = mainActivity.mainViewModel;
        ApiClient repository = vm.repository;
        MutableLiveData<CustomerResponse> data = new MutableLiveData<>();
        repository.clientApi.custSearch("Bearer_token " + SavedCredentials.accessToken,
                AppHelper.encode(PaymentUtilsKt.toJson(request), 4)).enqueue(new RemovePackCallback(repository, data));
        // Assigned before observing because the next statement reads it back through
        // mainViewModel; the lambda keeps the plan so onPackRemoved knows which pack the response
        // is for.
        vm.removePackResult = data;
        mainActivity.showProgress();
        mainActivity.mainViewModel.removePackResult.observe(
                mainActivity, response -> mainActivity.onPackRemoved(plan, response));
    }
}
