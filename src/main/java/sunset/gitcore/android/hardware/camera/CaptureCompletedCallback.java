/*
 * Reacts to a finished still capture by showing the saved file path to the user, logging it under
 * the fragment's tag, and then asking the fragment to unlock focus, all through the owning
 * fragment's fields.
 */
package sunset.gitcore.android.hardware.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.support.annotation.NonNull;
import android.util.Log;

class CaptureCompletedCallback extends CameraCaptureSession.CaptureCallback {
  final CameraCaptureFragment fragment;

  CaptureCompletedCallback(CameraCaptureFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCaptureCompleted(@NonNull CameraCaptureSession session,
      @NonNull CaptureRequest request,
      @NonNull TotalCaptureResult result) {
    fragment.showToast("Saved: " + fragment.outputFile);
    // outputFile must be non-null by the time the capture completes, because toString is called on
    // it here.
    Log.d(CameraCaptureFragment.TAG, fragment.outputFile.toString());
    fragment.unlockFocus();
  }
}
