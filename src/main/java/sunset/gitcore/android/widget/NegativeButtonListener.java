/*
 * Handles a dialog's negative button click. The builder's negativeListener is called without a
 * guard, so it must be non-null, and it runs before dismiss() while the dialog still shows.
 */
package sunset.gitcore.android.widget;

import android.content.DialogInterface;
import android.view.View;

/**
 * Runs the builder's negative listener, then dismisses the dialog.
 */
final class NegativeButtonListener implements View.OnClickListener {
    final CustomAlertDialog dialog;

    NegativeButtonListener(CustomAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        dialog.dismiss();
    }
}
