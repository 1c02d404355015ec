package thirdparty.github.chenupt.dragtoplayout;

import android.view.View;

/**
 * Stand-in for the DragTopLayout library's touch-mode helper (a plain stand-in, not the library).
 */
public class a {

    /** Whether the scrolling view is at its top, i.e. whether the layout may take drags. */
    public static boolean a(View view) {
        return !view.canScrollVertically(-1);
    }
}
