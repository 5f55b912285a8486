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

    public static String getPassword() {
        String password = CustomerPrefs.getPrefString(GlobalApplication.a(), "CUSTNAME_PASSWORD");
        // A stored "-1" leads to a second read of the same key, and that result is returned.
        if (password.equals("-1")) {
            password=CustomerPrefs.getPrefString(GlobalApplication.a(),"CUSTNAME_PASSWORD");
        }
        return password;
        }
        public static String getLogin() {
        String login = CustomerPrefs.getPrefString(GlobalApplication.a(), "CUSTNAME_LOGIN");
        if (login.equals("-1")) {
            login=CustomerPrefs.getPrefString(GlobalApplication.a(),"CUSTNAME_LOGIN");
        }
        return login;
    }
}
