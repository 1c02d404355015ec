/*
 * Drives the SessionManager singleton against the test server and checks three things. Login must
 * map the server's reply fields and set the session profile. The update check must offer only a
 * higher version. Reporting an event must deliver the device model unchanged in one form field.
 * Each call returns an observable, and the test blocks on it with toBlocking().single().
 */
package com.prirator.abizbest.app;

import static com.prirator.abizbest.app.AppHost.*;
import static org.junit.Assert.*;

import com.prirator.abizbest.api.json.LoginResult;
import com.prirator.abizbest.api.json.UpdateResult;
import com.prirator.support.v1.util.StringUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/** The server's replies as the session layer maps them: login and update check. */
@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the class, so the server state is shared by the tests below, including
        // the latest version that the update test sets.
        startServer();
    }

    @Test
    public void loginReplyIsMappedWithTheTypedName() {
        // The password is sent as its MD5 hex string. single() waits for exactly one value and
        // fails if the observable gives none or several.
        LoginResult.ResultData data = SessionManager.INSTANCE.login("lantian", StringUtils.toMD5HexString("lantian456")).toBlocking().single();
        assertEquals("0", data.getRetCode());
        assertEquals(100002, data.getUserId());
        // The expected company name comes from the server's own user_basic_info row for user
        // 100002, not from a literal.
        assertEquals(server.rows(100002, "user_basic_info").get(0).getString("name"), data.getComName());
        assertEquals("lantian", data.getLogonName());
        // Logging in also replaces the session profile, which now carries the logged-in user id.
        assertEquals(100002, SessionManager.INSTANCE.getSession().getProfile().getUserId());
        // A second account gets retCode "6" instead of the "0" returned above.
        assertEquals("6", SessionManager.INSTANCE.login("dongfang", StringUtils.toMD5HexString("dongfang789")).toBlocking().single().getRetCode());
    }

    @Test
    public void updateIsOfferedOnlyForAHigherVersionNumber() {
        SessionManager manager = SessionManager.INSTANCE;
        manager.openSessionByName("huaxin");
        // the app is 3.8.1.16; each part is compared as a number
        for (String version : new String[]{null, "3.8.1.16", "3.8.0.99", "3.7.20"}) {
            server.setLatestVersion(version);
            // Each of these values must give a null result: no version, the same version, and two
            // lower ones. The version string doubles as the assertion message.
            assertNull(version, manager.checkForUpdate().toBlocking().single());
        }
        // 3.10 is higher because its second part, 10, is above 8 as a number, although "3.10"
        // sorts below "3.8" as text.
        server.setLatestVersion("3.10");
        UpdateResult update = manager.checkForUpdate().toBlocking().single();
        assertEquals("3.10", update.getVersion());
        assertTrue(update.getUrl().endsWith("3.10.apk"));
        assertFalse(update.isMust());
        assertFalse(update.isPreDownload());
        // After a non-null result, the manager also reports that an update is available.
        assertTrue(manager.isUpdateAvailable());
    }

    @Test
    public void eventReachesTheServerAsOneFormField() {
        ShadowBuild.setModel("Mi 9+ & 100% \"new\"");
        SessionManager.INSTANCE.reportEvent("41003");
        waitFor(() -> server.getClientLog() != null);
        assertEquals("41003", server.getClientLog().getString("serviceId"));
        assertEquals("Mi 9+ & 100% \"new\"", server.getClientLog().getString("param3"));
    }
}
