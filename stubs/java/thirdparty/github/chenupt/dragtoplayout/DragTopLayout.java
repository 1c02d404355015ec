package thirdparty.github.chenupt.dragtoplayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Stand-in for the DragTopLayout library (a plain stand-in, not the library): a vertical container
 * of a top view (first child) and a content view (second child). In touch mode a drag up hides the
 * top view and a drag down shows it again; out of touch mode the drags go to the content.
 */
public class DragTopLayout extends LinearLayout {

    private final int touchSlop;

    private boolean touchMode = true;

    private float downY;

    public DragTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setTouchMode(boolean touchMode) {
        this.touchMode = touchMode;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        if (!touchMode || event.getActionMasked() != MotionEvent.ACTION_MOVE) {
            return false;
        }
        float dy = event.getY() - downY;
        boolean topShown = getChildAt(0).getVisibility() == VISIBLE;
        return topShown ? dy < -touchSlop : dy > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchMode) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            getChildAt(0).setVisibility(event.getY() < downY ? GONE : VISIBLE);
        }
        return true;
    }
}
