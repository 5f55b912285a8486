// Stand-in for the order object of the Paytm PG SDK (not served by any registry here), under the
// name the app's files use: the gateway parameters of one payment.
package d.i.a;

import java.util.HashMap;

public class b_2 {

    public HashMap<String, String> a;

    public b_2(HashMap<String, String> a) {
        this.a = a;
    }
}
