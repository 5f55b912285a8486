package in.scv.lite.customer.networking;

import android.content.Context;

public class StudioClass {

    static {
        try {
            // Runs once, when the class is first loaded, so the library is in place before either
            // native method is called.
            System.loadLibrary("native-lib");
        } catch (Exception e) {
        }
    }

    /**
     * A native method that is implemented by the 'native-lib' native library,
     * which is packaged with this application.
     */
    public native String gettext(Context context);
    public native String getdata(Context context);

}
