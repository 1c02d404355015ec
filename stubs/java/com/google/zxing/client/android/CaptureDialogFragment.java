package com.google.zxing.client.android;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Stand-in for the camera barcode scanner dialog (a plain stand-in, not the library; there is no
 * camera here). The dialog opens with a black area in the camera preview's place. A picture of a
 * barcode given to {@link #decode(Bitmap)} is decoded by zxing core and handed to
 * {@link #handleDecode(Result, Bundle)}, which subclasses override.
 */
public class CaptureDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View preview = new View(getActivity());
        preview.setBackgroundColor(Color.BLACK);
        preview.setMinimumHeight((int) (240 * getResources().getDisplayMetrics().density));
        return preview;
    }

    /** Decodes the barcode in the picture and hands the result (and a null bundle) on. */
    public void decode(Bitmap picture) throws NotFoundException {
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        handleDecode(new MultiFormatReader().decode(bitmap), null);
    }

    /** A barcode was decoded. */
    public void handleDecode(Result rawResult, Bundle bundle) {
    }
}
