// Stand-in for the callback holder of the Paytm PG SDK (not served by any registry here), under the
// name the app's files use: PaytmPGActivity reports the transaction to the callback kept here.
package d.i.a;

public class p {

    private static p instance;

    public d_2 a;

    public static synchronized p a() {
        if (instance == null) {
            instance = new p();
        }
        return instance;
    }
}
