package sunset.gitcore.android.hardware.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.support.annotation.NonNull;

/**
 * Session state callback that starts the repeating preview request once the capture session is
 * configured.
 */
class PreviewSessionCallback extends CameraCaptureSession.StateCallback {
  final CameraCaptureFragment fragment;

  PreviewSessionCallback(CameraCaptureFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onConfigured(@NonNull CameraCaptureSession session) {
    // The camera is already closed
    if (null == fragment.cameraDevice) {
      // Stops here so a session that finishes configuring after the camera closed is never stored
      // or used.
      return;
    }
    // When the session is ready, we start displaying the preview.
    fragment.captureSession = session;
    // The session is stored before the request is built so that later captures can reuse it.
    try {
      // Auto focus should be continuous for camera preview.
      fragment.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
          CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
      // Flash is automatically enabled when necessary.
      fragment.previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE,
          CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);

      // Finally, we start displaying the camera preview.
      fragment.previewRequest = fragment.previewRequestBuilder.build();
      // Repeating requests run on the background handler, and each result is passed to the
      // fragment's capture callback.
      fragment.captureSession.setRepeatingRequest(fragment.previewRequest, fragment.captureCallback, fragment.backgroundHandler);
    } catch (CameraAccessException ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public void onConfigureFailed(
      @NonNull CameraCaptureSession session) {
    // Configuration failure only shows a toast, and the preview never starts.
    fragment.showToast("Failed");
  }
}
