/*
 * Exercises the home screen's drawer under Robolectric against the default stub server: each test
 * logs in, opens a row through open and checks what the page shows or starts. The tests cover
 * account details, settings toggles, logout, update checks, sharing, the about page and exiting
 * with back. open is public because NotificationTest reaches the message centre through it as
 * well. The update tests change the server's latest version and restore the current one in finally
 * blocks, so later tests see no pending update. Dialogs, toasts and started activities are read
 * through Robolectric shadows.
 */
package com.prirator.abizbest.app.logic.phone.settings.fragment;

import static com.prirator.abizbest.app.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alibaba.fastjson.JSONObject;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.UserSession;
import com.prirator.abizbest.app.logic.phone.home.activity.MainActivity;
import com.prirator.abizbest.app.logic.phone.home.activity.StartupActivity;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.app.App;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.BaseShareContent;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import sunset.gitcore.android.widget.CustomAlertDialog;

/** The drawer's account, settings, logout, update, share and about pages, and exit. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * Starts the stub server with its default seed, once for all tests in the class.
     */
    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    /** Opens the drawer from the tab's back button, as the user does, and taps a row. */
    public static com.prirator.abizbest.app.logic.phone.settings.activity.MainActivity open(MainActivity home, int row) {
        view(home, R.id.btn_actionbar_back).performClick();
        DrawerLayout drawer = (DrawerLayout) view(home, R.id.drawer_home_main);
        // the drawer slides in frame by frame
        waitFor(() -> {
            // Each check advances the slide by calling computeScroll, so the wait only ends once
            // the drawer is fully open.
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.START);
        });
        view(home, row).performClick();
        com.prirator.abizbest.app.logic.phone.settings.activity.MainActivity page = startedActivity(
                com.prirator.abizbest.app.logic.phone.settings.activity.MainActivity.class);
        // The settings activity's intent must carry the tapped row's id as index; with 0 as the
        // default, a missing extra fails the assert.
        assertEquals(row, page.getIntent().getIntExtra("index", 0));
        return page;
    }

    /**
     * Resolves a string resource through the application context, for comparison with what the
     * screens show.
     */
    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The alert on screen (a sync progress may show above it). */
    static Dialog alert() {
        // Waits until a showing CustomAlertDialog exists; the second pass then returns the first
        // such dialog, ignoring any other kind in the shown list.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof CustomAlertDialog && d.isShowing()));
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CustomAlertDialog && d.isShowing()).findFirst().get();
    }

    @Test
    public void accountPageShowsTheSyncedUserInfo() {
        // The first user_basic_info row of account 100001 is what the account page is expected to
        // show after login.
        JSONObject info = server.rows(100001, "user_basic_info").get(0);
        Activity page = open(login("huaxin", "huaxin123"), R.id.rl_account);
        assertEquals(info.getString("name"), text(page, R.id.tv_settings_account_companyname));
        // The contact line is the contractor name followed by the settings_account_mr suffix.
        assertEquals(info.getString("contracterName") + string(R.string.settings_account_mr), text(page, R.id.tv_settings_account_contact));
        // Telephone as country code, dash and number, then the mobile on the next line.
        assertEquals(info.getString("telCountryNo") + "-" + info.getString("telNo") + "\n" + info.getString("mobile"),
                text(page, R.id.tv_settings_account_tel));
    }

    @Test
    public void togglesAreKeptInTheAccountAndRead() {
        MainActivity home = login("huaxin", "huaxin123");
        Activity page = open(home, R.id.rl_setting);
        // Each click flips a toggle; the asserts below assume the three started on, off and on, so
        // they end off, on and off.
        view(page, R.id.tb_settings_item_second_one).performClick();
        view(page, R.id.tb_settings_item_second_two).performClick();
        view(page, R.id.tb_settings_item_third).performClick();
        UserSession session = SessionManager.INSTANCE.getSession();
        assertFalse(session.isAutoSyncAllowed());
        assertTrue(session.isOnlyWifiSync());
        assertFalse(session.isOnlyWifiLoadImage());

        // Reopening the page builds the toggles again, so matching states show the values were
        // kept and read back.
        page = open(home, R.id.rl_setting);
        assertFalse(((ToggleButton) view(page, R.id.tb_settings_item_second_one)).isChecked());
        assertTrue(((ToggleButton) view(page, R.id.tb_settings_item_second_two)).isChecked());
        assertFalse(((ToggleButton) view(page, R.id.tb_settings_item_third)).isChecked());
        // not on Wi-Fi: home's sync stops with the tip
        view(home, R.id.btn_sync).performClick();
        assertEquals(string(R.string.tip_only_wifi), text(home, R.id.tv_tip_title));
    }

    @Test
    public void logoutReturnsToLoginAndTheNextStartDoesNotSignIn() {
        Activity page = open(login("huaxin", "huaxin123"), R.id.rl_setting);
        // Logout asks first; only the alert's confirm button carries it out.
        view(page, R.id.btn_settings_item_logout).performClick();
        alert().findViewById(R.id.confirm_btn).performClick();
        assertTrue(page.isFinishing());
        // Home is started again with the login event as its action, and the session no longer has
        // a user.
        assertEquals(SessionManager.EVENT_LOGIN, startedActivity(MainActivity.class).getIntent().getAction());
        assertFalse(SessionManager.INSTANCE.hasLoggedInUser());
        startedActivity(StartupActivity.class);

        StartupActivity startup = launch();
        // A fresh start must fill in the last user name but leave the password empty.
        assertEquals("huaxin", ((EditText) view(startup, R.id.editText1)).getText().toString());
        assertEquals("", ((EditText) view(startup, R.id.editText2)).getText().toString());
        // Three seconds of main-looper time pass; had start-up signed in by itself, an activity
        // would have been started in that time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(SessionManager.INSTANCE.hasLoggedInUser());
    }

    @Test
    public void updateFoundAtStartDownloadsTheFileForTheInstaller() throws Exception {
        // The real version is saved so that finally can restore it whatever the outcome.
        String current = App.current().getVersion();
        // The test expects login against this newer server version to show an update alert that
        // names it.
        server.setLatestVersion("3.9.0");
        try {
            login("huaxin", "huaxin123");
            Dialog dialog = alert();
            assertTrue(((TextView) dialog.findViewById(R.id.message)).getText().toString().contains("3.9.0"));
            dialog.findViewById(R.id.confirm_btn).performClick();
            // the app stops so that the installer can replace it
            assertEquals(SessionManager.EVENT_STOP, startedActivity(MainActivity.class).getIntent().getAction());
            // The installer intent appears only after the download finishes, hence the wait.
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The standard MIME type for Android packages.
            assertEquals("application/vnd.android.package-archive", install.getType());
            try (InputStream served = new URL(server.getBaseUrl() + "/download/abizbest-3.9.0.apk").openStream()) {
                assertArrayEquals(served.readAllBytes(), Files.readAllBytes(Paths.get(install.getData().getPath())));
            }
        } finally {
            server.setLatestVersion(current);
        }
    }

    @Test
    public void checkByHandSaysCurrentOffersANewerOneOrSaysItFailed() {
        // The server answers three ways in turn: the current version gives the no-update toast,
        // 3.10 gives the alert and the new-version mark, and 3.x gives the failure toast.
        String current = App.current().getVersion();
        Activity page = open(login("huaxin", "huaxin123"), R.id.rl_setting);
        view(page, R.id.btn_settings_item_forth).performClick();
        waitFor(() -> string(R.string.settings_settings_noupdate).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, view(page, R.id.tv_has_new_version).getVisibility());
        try {
            server.setLatestVersion("3.10");
            view(page, R.id.btn_settings_item_forth).performClick();
            assertTrue(((TextView) alert().findViewById(R.id.message)).getText().toString().contains("3.10"));
            assertEquals(View.VISIBLE, view(page, R.id.tv_has_new_version).getVisibility());

            server.setLatestVersion("3.x");
            view(page, R.id.btn_settings_item_forth).performClick();
            waitFor(() -> string(R.string.settings_update_failed).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.setLatestVersion(current);
        }
    }

    @Test
    public void shareFromTheDrawerAndTheAboutPagePostsTheAppText() {
        // The share service whose last platform and content are read back after each tap.
        UMSocialService social = UMServiceFactory.getUMSocialService("com.umeng.share");
        MainActivity home = login("huaxin", "huaxin123");
        Activity share = open(home, R.id.rl_share);
        // the four buttons side by side, each wide enough for its word
        for (int id : new int[] {R.id.wechat, R.id.wechat_circle, R.id.qq, R.id.qzone}) {
            TextView button = (TextView) view(share, id);
            // The failure message carries the button's text and width; each text must fit its
            // button as measured with the button's own paint.
            assertTrue(button.getText() + " " + button.getWidth(), button.getWidth() > button.getPaint().measureText(button.getText().toString()));
        }
        view(share, R.id.wechat).performClick();
        assertEquals(SHARE_MEDIA.WEIXIN, social.getSharedPlatform());
        assertEquals(string(R.string.share_content), ((BaseShareContent) social.getShareMedia()).getShareContent());

        com.prirator.abizbest.app.logic.phone.settings.activity.MainActivity about = open(home, R.id.rl_about);
        view(about, R.id.btn_actionbar_share).performClick();
        MainFragment page = (MainFragment) about.getSupportFragmentManager().findFragmentById(R.id.container);
        // The about page's share button opens a popup whose content view holds the same platform
        // buttons.
        assertTrue(page.shareManager.isShowing());
        page.shareManager.getContentView().findViewById(R.id.qq).performClick();
        assertEquals(SHARE_MEDIA.QQ, social.getSharedPlatform());
        BaseShareContent shared = (BaseShareContent) social.getShareMedia();
        assertEquals(string(R.string.share_title), shared.getTitle());
        assertEquals(string(R.string.share_content), shared.getShareContent());
        // The popup must close once a platform is chosen.
        assertFalse(page.shareManager.isShowing());
    }

    @Test
    public void aboutShowsTheVersionRatesCallsAndOpensTheAgreement() throws Exception {
        com.prirator.abizbest.app.logic.phone.settings.activity.MainActivity about = open(login("huaxin", "huaxin123"), R.id.rl_about);
        assertTrue(text(about, R.id.tv_settings_about_version).contains(App.current().getVersion()));
        view(about, R.id.btn_comment).performClick();
        // Rating opens a market URI; the service button then dials the number from
        // settings_about_us_app_phone_sub.
        assertEquals("market", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getScheme());
        view(about, R.id.btn_service).performClick();
        assertEquals("tel:" + string(R.string.settings_about_us_app_phone_sub),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());

        view(about, R.id.tv_settings_about_agreement).performClick();
        // Idling the main looper lets the fragment switch to the agreement before it is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(about.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AgreementFragment);
        ShadowWebView web = shadowOf((android.webkit.WebView) view(about, R.id.wv_webview));
        try (InputStream agreement = about.getResources().openRawResource(R.raw.agreement)) {
            // The agreement page must load the raw agreement resource, decoded as UTF-8, as data
            // with a base URL.
            assertEquals(new String(agreement.readAllBytes(), "UTF-8"), web.getLastLoadDataWithBaseURL().data);
        }
    }

    @Test
    public void backTwiceOnTheHomeScreenExits() {
        MainActivity home = login("huaxin", "huaxin123");
        // The first back only shows the press-again toast; a second one right after finishes home
        // and logs the user out.
        home.onBackPressed();
        assertEquals(string(R.string.click_back_again), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertFalse(SessionManager.INSTANCE.hasLoggedInUser());
    }
}
