package sunset.gitcore.android.widget;

import android.view.View;

/**
 * A button without listener: the click dismisses the dialog.
 */
final class DismissButtonListener implements View.OnClickListener {
    final CustomAlertDialog dialog;

    DismissButtonListener(CustomAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Calls dismiss() rather than cancel(); that is its only difference from
        // CancelButtonListener.
        dialog.dismiss();
    }
}
