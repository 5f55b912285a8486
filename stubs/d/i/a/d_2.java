// Stand-in for the transaction callback of the Paytm PG SDK (not served by any registry here),
// under the name the app's files use. The app's activities implement it.
package d.i.a;

import android.os.Bundle;

public interface d_2 {

    void i(String s);

    void g(String s);

    void e(int i, String s, String s1);

    /** No network when the payment was started. */
    void d();

    /** The user left the payment screen. */
    void b();

    /** The payment could not start, e.g. "Invalid Params passed". */
    void f(String s, Bundle bundle);

    /** The transaction's response (ORDERID, TXNAMOUNT, STATUS, RESPCODE, RESPMSG, ...). */
    void h(Bundle bundle);
}
