// Stand-in for the payment service of the Paytm PG SDK (not served by any registry here), under the
// name the app's files use: one shared service that holds the order being paid and the callback
// while PaytmPGActivity is open.
package d.i.a;

public class c_2 {

    private static c_2 instance;

    /** The order being paid. */
    public b_2 a;
    /** Merchant certificate; the app sets none. */
    public Object b;
    /** Set while a payment screen is open, so a second one is not started. */
    public boolean e;
    /** Callback of the payment in progress. */
    public d_2 g;
    /** MID of the order. */
    public String h;
    /** ORDER_ID of the order. */
    public String i;

    public static synchronized c_2 a() {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    /** Ends the payment session: the next order can open a payment screen again. */
    public synchronized void d() {
        a = null;
        b = null;
        e = false;
        g = null;
        h = null;
        i = null;
        p.a().a = null;
    }
}
