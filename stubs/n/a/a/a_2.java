// Stand-in for the barcode-reader library (not served by any registry here), under the name the
// app's files use: the scanner fragment base. Its source runs while the fragment is resumed.
package n.a.a;

import androidx.fragment.app.Fragment;

public class a_2 extends Fragment {

    private final ScanSource source = new ScanSource();

    /** The scanning source. */
    public ScanSource a() {
        return source;
    }

    @Override
    public void onResume() {
        super.onResume();
        source.start();
    }

    @Override
    public void onPause() {
        source.c();
        super.onPause();
    }
}
