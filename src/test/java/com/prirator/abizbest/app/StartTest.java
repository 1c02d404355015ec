/*
 * Robolectric tests of app start. Each test runs against one stub server shared by the class, logs
 * in or takes the demo path, and then checks the home screen, toasts and session. The expected
 * home counts are recomputed from the server's live rows instead of being fixed, so they follow
 * whatever the seed holds.
 */
package com.prirator.abizbest.app;

import static com.prirator.abizbest.app.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.prirator.abizbest.app.logic.phone.home.activity.MainActivity;
import com.prirator.abizbest.app.logic.phone.home.activity.StartupActivity;
import com.prirator.abizbest.app.moblie.R;

import java.util.Set;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Start, login, first sync and demo login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    @Test
    public void loginSyncsAndHomeShowsTheSeedCounts() {
        MainActivity home = login("huaxin", "huaxin123");

        Set<Object> products = live("product").stream().map(r -> r.get("code")).collect(Collectors.toSet());
        // A row counts as low stock when its product is live, a minimum is set (above -1), and
        // current stock is below that minimum. For example, current 3 with minimum 5 counts, and
        // minimum -1 never does.
        long low = live("product_inventory").stream().filter(r -> products.contains(r.get("productCode"))
                && r.getDoubleValue("minQuantity") > -1 && r.getDoubleValue("currentQuantity") < r.getDoubleValue("minQuantity")).count();
        // Orders not in state 1 whose deadline is before today count as overdue. %tF formats as
        // yyyy-MM-dd, so comparing the strings compares calendar days.
        long overdue = live("order_").stream().filter(r -> r.getIntValue("state") != 1
                && r.getString("deliveryDeadlineDate").compareTo(String.format("%tF", new java.util.Date())) < 0).count();
        assertEquals(String.valueOf(low), text(home, R.id.tv_home_main_home_waring));
        assertEquals(String.valueOf(overdue), text(home, R.id.tv_home_main_home_waring_2));
        assertEquals("华信机电设备有限公司", text(home, R.id.tv_name));
        assertNotNull(SessionManager.INSTANCE.getSession().getLastSyncDate());
    }

    @Test
    public void wrongPasswordIsRefused() {
        StartupActivity startup = launch();
        typeLogin(startup, "huaxin", "wrong");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_login_error_usernameorpassword_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(startup.isFinishing());
        // A refused login leaves no activity queued, so the home screen never starts.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(SessionManager.INSTANCE.hasLoggedInUser());
    }

    @Test
    public void demoLoginOpensTheBundledDatabase() {
        StartupActivity startup = launch();
        startup.findViewById(R.id.btn_demo).performClick();
        waitFor(startup::isFinishing);
        MainActivity home = startedActivity(MainActivity.class);
        assertEquals(1560669L, SessionManager.INSTANCE.getSession().getProfile().getUserId());
        assertEquals("2", text(home, R.id.tv_home_main_home_waring));
    }
}
