package sunset.gitcore.android.widget;

import android.view.View;

/**
 * A positive button without listener: the click closes the dialog.
 */
final class CloseButtonListener implements View.OnClickListener {
    final CustomAlertDialog dialog;

    CloseButtonListener(CustomAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
