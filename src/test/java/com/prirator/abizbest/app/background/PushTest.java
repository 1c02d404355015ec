/*
 * Robolectric tests of push handling. Each test signs in, or only launches, and then broadcasts a
 * message intent to the app's push receiver. It then checks the posted notification, the activity
 * its tap starts, and the notification counts cached on the session. push() delivers the broadcast
 * and fetches notification 7, and tap() fires its content intent. The last test sends a
 * registration result instead and waits for the token to reach the stub server.
 */
package com.prirator.abizbest.app.background;

import static com.prirator.abizbest.app.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.prirator.abizbest.api.json.NotificationCountResult;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.logic.phone.home.activity.PushGoToWebBrowserActivity;
import com.prirator.abizbest.app.logic.phone.home.activity.PushInfomationActivity;
import com.prirator.abizbest.app.logic.phone.home.activity.PushMessageActivity;
import com.prirator.abizbest.app.logic.phone.home.activity.StartupActivity;
import com.prirator.abizbest.app.logic.phone.notification.activity.MainActivity;
import com.prirator.abizbest.app.logic.phone.notification.fragment.OrderNotificationFragment;
import com.prirator.abizbest.app.moblie.R;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push messages reach their screens through the receiver, the push token reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    /** Delivers a message as the push service does (the stand-in's intent form) and returns its notification. */
    private static Notification push(String url, String... extras) {
        Bundle extra = new Bundle();
        // Extras must come in key/value pairs. For example, "type","4","openMode","1" puts type=4
        // and openMode=1 into the bundle.
        for (int i = 0; i < extras.length; i += 2) {
            extra.putString(extras[i], extras[i + 1]);
        }
        Context app = RuntimeEnvironment.getApplication();
        // The notification is looked up below under notifyId 7. Its title is checked there, but
        // its description is not.
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).putExtra("content", url).putExtra("notifyId", 7)
                .putExtra("title", "新消息").putExtra("description", "说明").putExtra("extra", extra));
        // Idling the main looper delivers the broadcast and runs the receiver before the
        // notification is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
        assertNotNull("no notification", n);
        assertEquals("新消息", n.extras.getString(Notification.EXTRA_TITLE));
        return n;
    }

    /** The user taps the notification. */
    private static Intent tap(Notification n) throws PendingIntent.CanceledException {
        // send() starts the wrapped activity, which startedActivity later picks up. getSavedIntent
        // returns the intent the PendingIntent was built with.
        n.contentIntent.send();
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    private static NotificationCountResult counts() {
        return SessionManager.INSTANCE.getSession().getCachedNotification();
    }

    @Test
    public void linkInAppOpensThePushMessagePage() throws Exception {
        login("huaxin", "huaxin123");
        int sys = counts().getSys();
        String url = server.getBaseUrl() + "/web/messages/1";
        // Type 4 with openMode 1 is a link opened inside the app. The tap intent carries the url,
        // and the system count rises by one.
        Intent intent = tap(push(url, "type", "4", "openMode", "1"));
        assertEquals(url, intent.getStringExtra("url"));
        assertEquals(sys + 1, counts().getSys());
        PushMessageActivity page = startedActivity(PushMessageActivity.class);
        assertEquals(url, shadowOf((WebView) view(page, R.id.wv_webview)).getLastLoadedUrl());
    }

    @Test
    public void linkInOtherModeGoesToTheBrowser() throws Exception {
        login("huaxin", "huaxin123");
        int sys = counts().getSys();
        String url = server.getBaseUrl() + "/web/messages/2";
        // openMode 2 hands the same link to an external browser. The relay activity finishes at
        // once and queues an ACTION_VIEW on the url.
        tap(push(url, "type", "4", "openMode", "2"));
        assertEquals(sys + 1, counts().getSys());
        assertTrue(startedActivity(PushGoToWebBrowserActivity.class).isFinishing());
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());
    }

    @Test
    public void newsOpensThePushInformationPageAndCountsNothing() throws Exception {
        login("huaxin", "huaxin123");
        // Comparing the whole counts object as JSON makes a change in any field fail this case.
        String before = JSON.toJSONString(counts());
        String url = server.getBaseUrl() + "/web/news";
        tap(push(url, "type", "5"));
        assertEquals(before, JSON.toJSONString(counts()));
        PushInfomationActivity page = startedActivity(PushInfomationActivity.class);
        assertEquals(url, shadowOf((WebView) view(page, R.id.wv_webview)).getLastLoadedUrl());
    }

    @Test
    public void overdueOrderOpensTheOverdueListOfTheSignedInUser() throws Exception {
        login("huaxin", "huaxin123");
        int overdue = counts().getOrderOverday();
        // Type 2 with no content and the signed-in account's name targets the overdue-orders list,
        // which the id extra selects.
        Intent intent = tap(push(null, "type", "2", "userName", "huaxin"));
        assertEquals(R.id.btn_notification_3, intent.getIntExtra("id", 0));
        assertEquals(overdue + 1, counts().getOrderOverday());
        MainActivity list = startedActivity(MainActivity.class);
        assertTrue(list.getSupportFragmentManager().findFragmentById(R.id.container) instanceof OrderNotificationFragment);
        // Opening the list resets the overdue count to zero.
        assertEquals(0, counts().getOrderOverday());
    }

    @Test
    public void messageForAnotherUserSwitchesToLogin() throws Exception {
        login("huaxin", "huaxin123");
        int overdue = counts().getOrderOverday();
        // The same message for a different account still raises the count. The notification list
        // then finishes at once, and the home screen and the login screen start in that order,
        // with that account's name stored as the login name.
        tap(push(null, "type", "2", "userName", "lantian"));
        assertEquals(overdue + 1, counts().getOrderOverday());
        assertTrue(startedActivity(MainActivity.class).isFinishing());
        // This name is fully qualified because the home MainActivity shares its simple name with
        // the imported notification MainActivity.
        startedActivity(com.prirator.abizbest.app.logic.phone.home.activity.MainActivity.class);
        startedActivity(StartupActivity.class);
        assertNull(SessionManager.INSTANCE.getSession());
        assertEquals("lantian", SessionManager.INSTANCE.getSessionPreferences().getString("KEY_LOGIN_NAME", ""));
    }

    @Test
    public void pushBeforeSignInStillPostsItsNotification() throws Exception {
        // The app is only launched, so no session exists, yet the notification is posted and its
        // tap opens the list at the type 1 button.
        launch();
        tap(push(null, "type", "1", "userName", "huaxin"));
        assertEquals(R.id.btn_notification_2, startedActivity(MainActivity.class).getIntent().getIntExtra("id", 0));
    }

    @Test
    public void registrationResultSendsTheTokenToTheServer() {
        login("huaxin", "huaxin123");
        // A register command with resultCode 0 carries the token as its only argument. The test
        // waits until the server holds it for account 100001.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .putExtra("command", "register").putExtra("resultCode", 0).putStringArrayListExtra("arguments", new ArrayList<>(Arrays.asList("token-1"))));
        waitFor(() -> server.getPushToken(100001) != null);
        assertEquals("token-1", server.getPushToken(100001));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
