// Stand-in for the barcode-reader library's capture fragment, which no registry here serves. There
// is no camera: the fragment shows an empty view, and a code arrives through onScanned (called by a
// test or the host), which hands it to the retriever m as the camera would, while scanning runs.
package com.google.android.gms.samples.vision.barcodereader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import d.f.a.c.p.e.a_2;

import n.a.a.b_2;

public class BarcodeCapture extends n.a.a.a_2 {

    /** Receives each scanned code. */
    public b_2 m;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /**
     * Delivers one scanned code to the retriever. Returns false, delivering nothing, when scanning
     * is stopped or no retriever is set.
     */
    public boolean onScanned(String raw) {
        b_2 retriever = m;
        if (!a().a() || retriever == null) {
            return false;
        }
        retriever.l(new a_2(raw));
        return true;
    }
}
