package app.network.callback;

import in.scv.lite.customer.appbase.GlobalApplication;
import app.prefs.CustomerPrefs;

/**
 * Getters read preferences on every call; they do not use the static fields.
 */
public class SavedCredentials {

    public static String login;
    public static String password;
    public static String value;
    /**
     * Tokens from the server replies, kept for this process only: accessToken from login, otpToken
     * and registrationToken from the OTP steps of the forgot screen.
     */
    public static String accessToken;
    public static String otpToken;
    public static String registrationToken;

    public static String getPassword() {
        String password = CustomerPrefs.getPrefString(GlobalApplication.getInstance(), "CUSTNAME_PASSWORD");
        // A stored "-1" leads to a second read of the same key, and that result is returned.
        if (password.equals("-1")) {
            password=CustomerPrefs.getPrefString(GlobalApplication.getInstance(),"CUSTNAME_PASSWORD");
        }
        return password;
        }
        public static String getLogin() {
        String login = CustomerPrefs.getPrefString(GlobalApplication.getInstance(), "CUSTNAME_LOGIN");
        if (login.equals("-1")) {
            login=CustomerPrefs.getPrefString(GlobalApplication.getInstance(),"CUSTNAME_LOGIN");
        }
        return login;
    }
}
