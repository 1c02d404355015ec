/*
 * Click listener for the fragment's error dialog that finishes the host activity.
 */
package sunset.gitcore.android.hardware.camera;

import android.app.Activity;
import android.content.DialogInterface;

class ErrorDialogClickListener implements DialogInterface.OnClickListener {
  final CameraCaptureFragment.ErrorDialog dialog;
  final Activity activity;

  ErrorDialogClickListener(CameraCaptureFragment.ErrorDialog dialog, Activity activity) {
    this.dialog = dialog;
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    // The button index is ignored, so pressing any button ends the activity.
    activity.finish();
  }
}
