/*
 * Launches SplashActivity against the local backend set up by BackendTestBase, waits for the next
 * activity it starts, and opens that screen. It then draws the screen's window into a bitmap and
 * saves it as a PNG under target/. The screen's class name is printed and used in the file name,
 * so each screen reached gets its own file.
 */
package in.scv.lite.customer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import in.scv.lite.customer.ui.splash.SplashActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the launcher activity under Robolectric (the app's host here) with
 * the backend stand-in, run until the splash hands over; prints the screen reached and writes a
 * screenshot of it to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends BackendTestBase {

    @Test
    public void start() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity screen = open(nextStarted());
        // An always-true condition skips the loop but still runs waitFor's final idle, so
        // callbacks posted during start-up run before drawing.
        waitFor(() -> true);
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
        View root = screen.getWindow().getDecorView();
        // The decor view must already be laid out, because createBitmap throws on a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = "target/screen-" + screen.getClass().getSimpleName() + ".png";
        // try-with-resources closes the stream even if compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }
}
