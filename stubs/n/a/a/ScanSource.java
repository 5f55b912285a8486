// Stand-in for the barcode-reader library (not served by any registry here): the scanning source
// of a scanner fragment, as the app's files call it (a() running, c() stop). There is no camera
// here; the source only tracks whether scans are taken.
package n.a.a;

public class ScanSource {

    private volatile boolean running;

    /** Whether the source is taking scans. */
    public boolean a() {
        return running;
    }

    public void start() {
        running = true;
    }

    /** Stops taking scans. */
    public void c() {
        running = false;
    }
}
