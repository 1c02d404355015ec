/*
 * A loading dialog whose image steps through three drawables. onCreate shows loading1 and starts a
 * 500 ms MyAnimation on the image, with this dialog as its interpolated-time listener and a
 * ProgressAnimationListener attached. interpolatedTime moves to the next drawable once, when the
 * time reaches 0.5. It then clears canAdvance, so no further change happens until package code
 * sets that flag true again.
 */
package sunset.gitcore.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.prirator.abizbest.app.moblie.R;

public class CustomProgressDialog extends Dialog implements MyAnimation.InterpolatedTimeListener {
    private ImageView loadingImage;
    /**
     * Starts at 1 to match loading1, which onCreate sets first.
     */
    private int frameIndex = 1;
    boolean canAdvance = true;
    public CustomProgressDialog(Context context) {
        super(context, R.style.custom_progress_dialog);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_progress_dialog);
        loadingImage = (ImageView) findViewById(R.id.img_loadingmsg);
        loadingImage.setBackgroundResource(R.drawable.loading1);
        MyAnimation rotation = new MyAnimation(90f, 180f, 100.0f, false, false);
        // The rotation lasts 500 ms and, with fill-after, keeps its end state when it finishes.
        rotation.setDuration(500);
        rotation.setFillAfter(true);
        rotation.listener = this;
        rotation.setAnimationListener(new ProgressAnimationListener(this));
        loadingImage.startAnimation(rotation);
    }
    public static CustomProgressDialog show(Context context) {
        CustomProgressDialog dialog = new CustomProgressDialog(context);
        return dialog;
    }
    @Override
    public void interpolatedTime(float interpolatedTime) {
        if (canAdvance) {
            // Trace from 1: the first change makes it 2 (loading2), the next 3 (loading3, reset to
            // 0), then 1 (loading1), so the cycle runs 2, 3, 1.
            if (interpolatedTime >= 0.5f) {
                frameIndex++;
                if (frameIndex == 1) {
                    loadingImage.setBackgroundResource(R.drawable.loading1);
                } else if (frameIndex == 2) {
                    loadingImage.setBackgroundResource(R.drawable.loading2);
                } else if (frameIndex == 3) {
                    loadingImage.setBackgroundResource(R.drawable.loading3);
                    frameIndex = 0;
                }
                // Latches after one change per half-pass; later frames with time ≥ 0.5 do nothing
                // while the flag is false.
                canAdvance = false;
            }
        }
    }
}
