// Stand-in for the barcode of the Mobile Vision library (Play services, not served by any registry
// here), under the name the app's files use: one scanned code.
package d.f.a.c.p.e;

public class a_2 {

    /** The text the code holds. */
    public String d;

    public a_2(String d) {
        this.d = d;
    }
}
