/*
 * Handles a dialog's neutral button click. The builder's neutralListener is called without a
 * guard, so it must be non-null, and it runs before dismiss() while the dialog still shows.
 */
package sunset.gitcore.android.widget;

import android.content.DialogInterface;
import android.view.View;

/**
 * Runs the builder's neutral listener, then dismisses the dialog.
 */
final class NeutralClickListener implements View.OnClickListener {
    final CustomAlertDialog dialog;

    NeutralClickListener(CustomAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.builder.neutralListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
        dialog.dismiss();
    }
}
