/*
 * Base for tests that run the app against a local BackendServer. Before each test it starts the
 * server on a free port, points the scv.base.url property at it and rebuilds the ApiClient
 * singleton; after each test it stops the server. The static helpers all rest on waitFor, which
 * pumps the Robolectric main looper until a condition holds, so nextStarted, filter and logIn
 * block until the app has acted on a network reply.
 */
package in.scv.lite.customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Filter;

import app.network.callback.ApiClient;

import in.scv.lite.customer.ui.login.LoginActivity;

import backend.BackendServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of a run: the backend stand-in on loopback, the app's base-URL setting pointed
 * at it, and a main looper that is driven while the app waits on the network.
 */
public abstract class BackendTestBase {

    /**
     * Set by startBackend before each test and stopped by stopBackend. Subclasses read its outbox,
     * tokens and stored rows.
     */
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the server take any free port, which getPort then reports for the URL.
        backend = new BackendServer().start(0);
        System.setProperty("scv.base.url", "http://127.0.0.1:" + backend.getPort() + "/");
        // Retrofit 2.9 delivers callbacks on the main thread, as on a device, only when the VM
        // names itself Dalvik; OkHttp keeps the platform it found before.
        new okhttp3.OkHttpClient();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        // Clearing the singleton forces getInstance to build a new client while the VM name reads
        // Dalvik, so the client uses this test's base URL and main-thread callbacks. The real name
        // is restored right after.
        ApiClient.instance = null;
        ApiClient.getInstance();
        System.setProperty("java.vm.name", vm);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most 20 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The 20 s deadline is wall-clock time. idleFor advances the looper clock by 50 ms on each
        // pass, so delayed posts in the app come due much faster than real time.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The short real sleep gives background threads, such as network calls, time to
                // post their results.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs whatever the last pass posted, so even waitFor(() -> true) flushes the
        // main looper once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs a list's filter on the query and waits until the list has it. */
    public static void filter(Filter filter, String query) {
        // A one-element array lets the lambda set the flag. The listener fires once the filter has
        // published its results on the main thread.
        boolean[] published = {false};
        filter.filter(query, count -> published[0] = true);
        waitFor(() -> published[0]);
    }

    /** The next screen the app started, waited for. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so successive calls yield
        // successive starts, in order.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Signs in on a fresh Login screen (spinner position 0 smartcard, 1 mobile, 2 customer id,
     * 3 user id) and returns the screen Login starts.
     */
    public static Intent logIn(int position, String name, String password) {
        // Selecting the spinner item and idling lets its selection callback run before the fields
        // are filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.sp_login_spinner.setSelection(position);
        waitFor(() -> true);
        login.et_login_cust_name.setText(name);
        login.et_login_cust_password.setText(password);
        login.findViewById(R.id.btn_login_submit).performClick();
        return nextStarted();
    }

    /** Opens the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            // The intent must name its component. The class is loaded by name and built through
            // the full create, start and resume lifecycle with that intent.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
