/*
 * Starts a Paytm payment-gateway screen for one order. startPayment copies the order fields of
 * PaymentParams into a map keyed by gateway parameter names and hands that map to the object
 * returned by c_2.a(). It then builds an intent for PaytmPGActivity that carries the map as a
 * Bundle, plus the mid and order id. Both steps lock that same object, so its fields are written
 * and read under one monitor. The callback given to the constructor is registered before the
 * activity starts and also receives the early failure calls.
 */
package app.payment.paytm;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.paytm.pgsdk.PaytmPGActivity;

import d.i.a.b_2;
import d.i.a.c_2;
import d.i.a.d_2;
import d.i.a.g_2;
import d.i.a.p;

import app.payment.model.PaymentParams;

import java.util.HashMap;
import java.util.Map;

public class PaytmPaymentLauncher {

    public PaymentParams params;
    public Activity activity;
    public d_2 callback;

    public PaytmPaymentLauncher(Activity activity, PaymentParams params, d_2 callback) {
        this.params = params;
        this.activity = activity;
        this.callback = callback;
    }

    public void startPayment() {
        c_2 service = c_2.a();
        // Every key is put even when its PaymentParams value is null, so the map always holds
        // these twelve keys.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("CALLBACK_URL", params.callbackUrl);
        paramMap.put("CHANNEL_ID", params.channelId);
        paramMap.put("CHECKSUMHASH", params.checksumHash);
        paramMap.put("CUST_ID", params.custId);
        paramMap.put("INDUSTRY_TYPE_ID", params.industryTypeId);
        paramMap.put("MOBILE_NO", params.mobileNo);
        paramMap.put("EMAIL", params.email);
        paramMap.put("MID", params.mid);
        paramMap.put("ORDER_ID", params.orderId);
        paramMap.put("TXN_AMOUNT", params.txnAmount);
        paramMap.put("WEBSITE", params.website);
        paramMap.put("MERC_UNQ_REF", params.mercUnqRef);

        Log.e("paytm",params.orderId+"");
        b_2 serviceParaObj = new b_2(paramMap);
        // Hand the order to the payment service
        synchronized (service) {
            service.a = serviceParaObj;
            if (service.a.a != null) {
                // h and i are copied from the MID and ORDER_ID entries and later become the mid
                // and orderId extras of the intent.
                service.h = service.a.a.get("MID");
                service.i = service.a.a.get("ORDER_ID");
            }
            service.b = null;
        }
        Activity context = activity;
        d_2 transactionCallback = callback;
        // Start the payment screen
        synchronized (service) {
            try {
                ApplicationInfo info = null;
                try {
                    info = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                }
                if (info != null) {
                    // Keeps only the FLAG_DEBUGGABLE bit
                    info.flags &= ApplicationInfo.FLAG_DEBUGGABLE;
                }
                // When g_2.d(context) is false, no screen is started; service.d() and the
                // callback's d() are called instead.
                if (!g_2.d(context)) {
                    service.d();
                    transactionCallback.d();
                    return;
                }
                if (service.a == null || service.a.a != null && service.a.a.size() > 0) {
                    // service.e is set true right before the launch, so while it stays true a
                    // further call returns here without starting a second screen.
                    if (!service.e) {
                        Bundle bundle = new Bundle();
                        if (service.a != null) {
                            // Each map entry is copied into the Bundle under its own key; a null
                            // value is stored as a null string.
                            for (Map.Entry<String, String> entry : service.a.a.entrySet()) {
                                g_2.a();
                                bundle.putString(entry.getKey(), entry.getValue());
                            }
                        }
                        g_2.a();
                        Intent intent = new Intent(context, PaytmPGActivity.class);
                        intent.putExtra("mid", service.h);
                        intent.putExtra("orderId", service.i);
                        intent.putExtra("Parameters", bundle);
                        intent.putExtra("HIDE_HEADER", true);
                        intent.putExtra("SEND_ALL_CHECKSUM_RESPONSE_PARAMETERS_TO_PG_SERVER", true);
                        service.e = true;
                        service.g = transactionCallback;
                        p.a().a = transactionCallback;
                        context.startActivity(intent);
                        g_2.a();
                        return;
                    }
                    g_2.a();
                    return;
                }
                // Reached only when service.a holds a null or empty map; the launch is skipped and
                // the callback's f receives the message.
                transactionCallback.f("Invalid Params passed", null);
            } catch (Exception e) {
                service.d();
                g_2.e(e);
            }
        }
    }

}
