/*
 * Builds a short toast from a string resource or from text and shows it at once, either at the
 * system default position or centred at the top. Every method returns the shown toast, so callers
 * can cancel it.
 */
package com.prirator.support.v1.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Shows short toasts, at the default place or at the top of the screen.
 */
public class ToastUtils {

    public static Toast createByDefault(Context context, int resId) {
        return createByDefault(context, context.getString(resId));
    }

    public static Toast createByDefault(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    public static Toast createOnTop(Context context, int resId) {
        return createOnTop(context, context.getString(resId));
    }

    public static Toast createOnTop(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        // Zero x and y offsets place the toast flush against the top edge.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
        return toast;
    }
}
