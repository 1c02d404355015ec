/*
 * Handles a dialog's positive button click. The builder's positiveListener is called without a
 * guard, so it must be non-null, and it runs before dismiss() while the dialog still shows.
 */
package sunset.gitcore.android.widget;

import android.content.DialogInterface;
import android.view.View;

/**
 * Runs the builder's positive listener, then dismisses the dialog.
 */
final class PositiveButtonListener implements View.OnClickListener {
    final CustomAlertDialog dialog;

    PositiveButtonListener(CustomAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
    }
}
