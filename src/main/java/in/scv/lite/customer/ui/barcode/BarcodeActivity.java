/*
 * Hosts the BarcodeCapture fragment from activity_barcode and sets itself as that fragment's m, as
 * a b_2. When l is called with an a_2, it returns that object's d under the VALUE extra with
 * RESULT_OK and finishes. The same barcodeCapture.a() check and c() call runs there and in onStop.
 */
package in.scv.lite.customer.ui.barcode;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.samples.vision.barcodereader.BarcodeCapture;

import d.f.a.c.p.e.a_2;

import in.scv.lite.customer.R;

import n.a.a.b_2;

public class BarcodeActivity extends AppCompatActivity implements b_2 {

    public BarcodeCapture barcodeCapture;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_barcode);
        barcodeCapture = (BarcodeCapture) getSupportFragmentManager().findFragmentById(R.id.barcode);
        barcodeCapture.m = this;
    }

    @Override
    public void l(a_2 barcode) {
        Log.e("BarcodeMain", "Barcode read: " + barcode.d);

        // runOnUiThread runs this at once when l is on the UI thread and posts it otherwise, so l
        // can be called from any thread.
        runOnUiThread(() -> {
            Intent intent = new Intent();
            intent.putExtra("VALUE", barcode.d);
            setResult(RESULT_OK, intent);
            finish();

        });
        if (barcodeCapture.a().a()) {
            barcodeCapture.a().c();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if ((barcodeCapture != null) && (barcodeCapture.a().a())) {
            barcodeCapture.a().c();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
