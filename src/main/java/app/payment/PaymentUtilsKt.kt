/*
 * Holds top-level helpers for a payment flow. They serialize objects and bundles to strings, map
 * gateway status codes to user-facing text, tidy mobile numbers and QR subscriber fields, build an
 * encoded device descriptor, and restart the app at the splash or login screen. The only shared
 * mutable value is appCode, which buildDeviceId reads on each call.
 */
@file:JvmName("PaymentUtilsKt")

package app.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.webkit.WebSettings
import app.analytics.Analytics
import com.google.gson.Gson
import `in`.scv.lite.customer.ui.login.LoginActivity
import `in`.scv.lite.customer.ui.splash.SplashActivity
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.DecimalFormat
import java.util.Locale

val instance: Object? = null;
var appCode: String = "RBANDMOB";
private val formatHash: DecimalFormat = DecimalFormat("#.##");
private val formatGroups: DecimalFormat = DecimalFormat("##,##,##,###.##");

fun checkMessage(message:String) {

}

fun toJson( obj: Any): String {
    val gson = Gson();
    return gson.toJson(obj);
}

/**
 * Writes each pair as key=value, with the value trimmed, and counts pairs so that no "&" follows
 * the last one. Values are not URL-encoded, and a null value becomes the text "null". An empty
 * bundle gives "".
 */
fun bundleToQueryString(bundle: Bundle?): String? {
    if (bundle == null) {
        return null
    }
    var queryString = ""
    var count = 0
    for (key in bundle.keySet()) {
        queryString += "$key="
        queryString += bundle.get(key).toString().trim() + ""
        if (count != bundle.keySet().size - 1) {
            queryString += "&"
        }
        count++
    }
    return queryString
}

/**
 * An 11-character number starting with 2 or 4 keeps its first ten characters plus "0". A
 * 10-character number gets "0" appended. Every other length is returned unchanged, and the result
 * is never null.
 */
fun normalizeMobileNumber(mobileNumber: String): String? {
    var mobileNumber = mobileNumber
    mobileNumber =
        if (mobileNumber.length == 11 && (mobileNumber.startsWith("2") || mobileNumber.startsWith("4"))) {
            mobileNumber.substring(0, 10) + "0"
        } else {
            mobileNumber
        }
    mobileNumber = if (mobileNumber.length == 10) {
        mobileNumber + "0"
    } else {
        mobileNumber
    }
    return mobileNumber
}

fun billDeskStatusMessage(status : String) : String {
    return when (status){
        "0300" -> "Payment Success!!"
        "0002" -> "BillDesk is waiting for Response from Bank"
        "0399" -> "Invalid Authentication at Bank"
        "NA" -> "Invalid Input in the Request Message"
        "0001" -> "Error at BillDesk"
        else -> "NA"
    }
}

/**
 * Codes 401 and 227 share the same decline text. Any unlisted code yields the literal "NA" rather
 * than null.
 */
fun paymentStatusMessage(status : String) : String? {
    return when (status){
        "01" -> "Payment Success!!"
        "400" -> "Transaction status not confirmed yet"
        "402" -> "Looks like the payment is not complete. Please wait while we confirm the status with your bank."
        "401" -> "Your payment has been declined by your bank. Please contact your bank for any queries. If money has been deducted from your account, your bank will inform us within 48 hrs and we will refund the same."
        "334" -> "Invalid Order ID"
        "227" -> "Your payment has been declined by your bank. Please contact your bank for any queries. If money has been deducted from your account, your bank will inform us within 48 hrs and we will refund the same."
        "235" -> "Wallet balance Insufficient"
        "810" -> "Txn Failed"
        "295" -> "Your payment failed as the UPI ID entered is incorrect. Please try again by entering a valid VPA or use a different method to complete the payment."
        else -> "NA"
    }
}

fun extractSubscriberId(qrData: String): String {
    var qrData = qrData
    var subscriberId = ""
    try {
        // Splits on commas when any are present and otherwise on spaces.
        val qrDataArray =
            if (qrData.contains(",")) qrData.split(",").toTypedArray() else qrData.split(
                " "
            )
                .toTypedArray()
        // Each token is uppercased, so the returned id is uppercase. A later matching token
        // overwrites an earlier match.
        for (data in qrDataArray) {
            qrData = data.uppercase(Locale.getDefault())
            if (qrData.contains("STBID")) {
                // For a token such as "STBID:123", substring(6) gives "123". A bare "STBID"
                // throws, and the catch then returns whatever an earlier token produced.
                subscriberId = qrData.substring(6)
            } else if (qrData.contains("CSSN")) {
                subscriberId = qrData.substring(5)
            }
        }
    } catch (e: IndexOutOfBoundsException) {
        Analytics.logException("QR_SCAN", e)
    }
    return subscriberId
}

// Builds a URL-encoded, "|"-separated device descriptor
fun buildDeviceId(context: Context): String? {
    var s = ""
    try {
        try {
            s += Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            s += "-1"
        }
        // The descriptor reads androidId|appCode|androidId|brand|fingerprint|userAgent|9 before
        // encoding.
        s += "|" + appCode + "|" + Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) + "|" + Build.BRAND + "|" + Build.FINGERPRINT + "|"
        try {
            s += WebSettings.getDefaultUserAgent(context)
        } catch (e: Exception) {
            // When the user agent cannot be read, at most the first 50 characters of the exception
            // message take its place.
            var exc = e.localizedMessage
            if (exc.length > 50) {
                exc = exc.substring(0, 50)
            }
            s += exc
        }
        s += "|" + 9
        // Encodes the whole string at once, so the "|" separators are escaped along with
        // everything else.
        s = URLEncoder.encode(s, "utf-8")
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
    }
    return s
}

fun redirectToSplash(activity: Activity) {
    // A logging failure is swallowed so that the redirect still happens.
    try {
        Analytics.logSelectContent(activity.localClassName, "REDIRECT", "INVALID_TOKEN")
    } catch (e: Exception) {
    }
    val intent = Intent(activity, SplashActivity::class.java)
    // CLEAR_TASK with NEW_TASK removes the current task's activities, so Back cannot return to the
    // screen that redirected.
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    activity.startActivity(intent)
}

fun redirectToLogin(activity: Activity) {
    try {
        // Uses the PAYMENT_HOME tag, which tells this redirect apart from the INVALID_TOKEN
        // redirect to splash.
        Analytics.logSelectContent(activity.localClassName, "REDIRECT", "PAYMENT_HOME")
    } catch (e: Exception) {
    }
    val intent = Intent(activity, LoginActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    activity.startActivity(intent)
}
