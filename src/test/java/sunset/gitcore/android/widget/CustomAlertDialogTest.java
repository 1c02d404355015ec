/*
 * Shows a CustomAlertDialog built with a positive button and a negative button that has no
 * listener. It checks that the neutral button, never set, is hidden. A positive click should pass
 * BUTTON_POSITIVE to its listener and close the dialog. The bare negative button should cancel the
 * dialog and fire the cancel listener.
 */
package sunset.gitcore.android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.prirator.abizbest.app.moblie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomAlertDialogTest {

    @Test
    public void buttonsRunTheirListenerThenCloseAndBareNegativeCancels() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One-element arrays let the lambdas below record results, since a lambda can only capture
        // effectively final locals.
        int[] which = {0};
        boolean[] cancelled = {false};
        CustomAlertDialog dialog = new CustomAlertDialog.Builder(activity).setTitle("标题").setMessage("内容")
                .setPositiveButton("确定", (d, w) -> which[0] = w)
                .setNegativeButton("取消", null)
                .create();
        dialog.setOnCancelListener(d -> cancelled[0] = true);
        dialog.show();
        assertEquals(View.GONE, dialog.findViewById(R.id.neutral_btn).getVisibility());

        dialog.findViewById(R.id.confirm_btn).performClick();
        assertEquals(DialogInterface.BUTTON_POSITIVE, which[0]);
        assertFalse(dialog.isShowing());

        dialog.show();
        dialog.findViewById(R.id.cancel_btn).performClick();
        // Dialog delivers its cancel callback as a message on the main looper, so the cancel flag
        // is read only after idling it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled[0]);
        assertFalse(dialog.isShowing());
    }
}
