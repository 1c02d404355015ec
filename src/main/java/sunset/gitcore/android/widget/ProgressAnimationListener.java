package sunset.gitcore.android.widget;

import android.view.animation.Animation;

/**
 * Lets the progress dialog swap one frame per turn of the rotation.
 */
final class ProgressAnimationListener implements Animation.AnimationListener {
    final CustomProgressDialog dialog;

    ProgressAnimationListener(CustomProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Set only on a repeat, so an animation that does not repeat never lets the dialog
        // advance.
        dialog.canAdvance = true;
    }
}
