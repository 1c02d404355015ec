/*
 * Checks how CheckSyncSubscriber reacts to the flags of a sync-check reply. Parsed replies are
 * handed to it directly instead of coming from the server. answer changes only hasFile,
 * isSameVersion and isDownloadReady, while the other fields stay fixed. Each case is then read
 * back from the latest toast or dialog message.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import static com.prirator.abizbest.app.AppHost.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prirator.abizbest.api.json.CheckSyncResult;
import com.prirator.abizbest.app.background.DatabaseSyncTask;
import com.prirator.abizbest.app.logic.phone.home.activity.MainActivity;
import com.prirator.abizbest.app.moblie.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The flags of the sync check reply as CheckSyncSubscriber reads them. */
@RunWith(RobolectricTestRunner.class)
public class SyncCheckTest {

    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    private static void answer(HomeFragment home, String hasFile, String sameVersion, String ready) {
        // The flags are sent as quoted strings, and the fixed fields complete the reply.
        String reply = "{\"hasFile\":\"" + hasFile + "\",\"isSameVersion\":\"" + sameVersion + "\",\"isDownloadReady\":\"" + ready
                + "\",\"isFullData\":\"0\",\"guid\":\"g\",\"enc\":\"e\",\"recId\":7}";
        new CheckSyncSubscriber(home).onData(JSON.parseObject(reply, CheckSyncResult.class));
    }

    private static String dialogMessage() {
        // Asserts that the newest dialog is showing, then dismisses it. A later call then fails
        // unless a new dialog has appeared.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        return ((TextView) dialog.findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void flagsChooseNoDataNotReadyOrVersionNotice() {
        MainActivity main = login("huaxin", "huaxin123");
        HomeFragment home = find(main.getSupportFragmentManager(), HomeFragment.class);

        // hasFile "0" gives the no-data toast, isDownloadReady "0" gives the not-ready toast, and
        // isSameVersion "0" gives the version dialog.
        answer(home, "0", "1", "1");
        assertEquals(main.getString(R.string.tip_no_data_2), ShadowToast.getTextOfLatestToast());
        answer(home, "1", "1", "0");
        assertEquals(main.getString(R.string.sync_alert_message_3), ShadowToast.getTextOfLatestToast());
        answer(home, "1", "0", "1");
        assertEquals(main.getString(R.string.sync_alert_message_2), dialogMessage());
        // an empty hasFile is read as a version mismatch too
        answer(home, "", "1", "1");
        assertEquals(main.getString(R.string.sync_alert_message_2), dialogMessage());
        // None of these replies started a sync task.
        assertNull(DatabaseSyncTask.getInstance());
    }
}
