package sunset.gitcore.android.widget;

import android.view.View;

/**
 * A negative button without listener: the click cancels the dialog.
 */
final class CancelButtonListener implements View.OnClickListener {
    final CustomAlertDialog dialog;

    CancelButtonListener(CustomAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Calls cancel() rather than dismiss(); that is its only difference from
        // DismissButtonListener.
        dialog.cancel();
    }
}
