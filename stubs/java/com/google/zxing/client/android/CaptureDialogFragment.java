package com.google.zxing.client.android;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.Result;

/**
 * Stand-in for the camera barcode scanner dialog (a plain stand-in, not the library; there is no
 * camera here). The dialog opens with a black area in the camera preview's place. Nothing is decoded
 * here: {@link #handleDecode(Result, Bundle)}, which subclasses override, is called from outside.
 */
public class CaptureDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View preview = new View(getActivity());
        preview.setBackgroundColor(Color.BLACK);
        preview.setMinimumHeight((int) (240 * getResources().getDisplayMetrics().density));
        return preview;
    }

    /** A barcode was decoded. */
    public void handleDecode(Result rawResult, Bundle bundle) {
    }
}
