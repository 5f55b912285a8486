/*
 * Static helpers shared by the screens. encode builds the JSON body every API call posts, and the
 * show methods put up SweetAlert dialogs or a short toast. Only showWarning switches to the UI
 * thread itself; the other dialog helpers must already be called on it.
 */
package app.helper;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;

import app.data.model.BaseRequest;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Request envelope and the app's message dialogs and toasts.
 */
public class AppHelper {

    /**
     * Wraps a request's JSON in the envelope every API call sends: Request_type holds the code and
     * fld_content the JSON itself.
     */
    public static String encode(String json, int code) {
        // Example: encode("{\"a\":1}", 3) sets requestType to "3" and content to that JSON text.
        // The inner JSON is therefore sent as an escaped string, not as a nested object.
        BaseRequest request = new BaseRequest();
        request.requestType = String.valueOf(code);
        request.content = json;
        // A new Gson is made for each call; nothing is carried between requests.
        return new Gson().toJson(request);
    }

    public static void showError(Activity activity, String message) {
        // Must run on the UI thread. Confirm uses the dialog's default dismiss.
        new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE).setContentText(message).show();
    }

    /**
     * The listener runs on confirm instead of the default dismiss.
     */
    public static void showSuccess(Activity activity, String message, SweetAlertDialog.OnSweetClickListener listener) {
        new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE).setContentText(message)
                .setConfirmClickListener(listener).show();
    }

    /**
     * Called from a background thread, so the dialog is built and shown on the UI thread.
     */
    public static void showWarning(Activity activity, String message) {
        activity.runOnUiThread(() -> new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                .setContentText(message).show());
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
