package sunset.gitcore.android.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

/**
 * A picture shown whole in a popup; a tap closes the popup.
 */
public class ZoomImageView extends ImageView implements View.OnClickListener {

    private PopupWindow popPic;

    public ZoomImageView(Context context) {
        super(context);
        // The view is its own click listener; another setOnClickListener call would drop the popup
        // closing.
        setOnClickListener(this);
    }

    public void setPopPic(PopupWindow popPic) {
        this.popPic = popPic;
    }

    /**
     * Back to the whole picture fitted in the view.
     */
    public void scaleToMin() {
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void onClick(View v) {
        // Without a popup, a tap does nothing.
        if (popPic != null) {
            popPic.dismiss();
        }
    }
}
