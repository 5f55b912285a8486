/*
 * Feeds scanned text straight to BarcodeActivity's barcodeCapture callback. It checks that the
 * first scan finishes the activity with RESULT_OK and the raw text in the VALUE extra.
 */
package in.scv.lite.customer.ui.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarcodeActivityTest {

    @Test
    public void aScanIsReturnedAsValueAndEndsScanning() {
        BarcodeActivity scanner = Robolectric.buildActivity(BarcodeActivity.class).setup().get();
        assertTrue(scanner.barcodeCapture.onScanned("STBID:21004500120,CSSN:100101"));
        // A second scan returns false and does not replace the first value, as the result check
        // below shows.
        assertFalse(scanner.barcodeCapture.onScanned("STBID:40012345670"));
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("STBID:21004500120,CSSN:100101", shadowOf(scanner).getResultIntent().getStringExtra("VALUE"));
    }
}
