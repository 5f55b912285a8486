// Stand-in for the barcode-reader library (not served by any registry here), under the name the
// app's files use: the retriever a scanner fragment hands each scanned code to.
package n.a.a;

import d.f.a.c.p.e.a_2;

public interface b_2 {

    void l(a_2 barcode);
}
