package com.prirator.abizbest.app;

import static com.prirator.abizbest.app.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.prirator.abizbest.app.logic.phone.home.activity.MainActivity;
import com.prirator.abizbest.app.logic.phone.home.activity.StartupActivity;
import com.prirator.abizbest.app.moblie.R;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs: start, login, first sync, demo login (issue 5). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    private static long count(String table, java.util.function.Predicate<Map<String, Object>> rule) {
        return server.rows(100001, table).stream().filter(rule).count();
    }

    private static double num(Map<String, Object> row, String column) {
        return ((Number) row.get(column)).doubleValue();
    }

    @Test
    public void loginSyncsAndHomeShowsTheSeedCounts() {
        MainActivity home = login("huaxin", "huaxin123");

        java.util.Set<Object> live = new java.util.HashSet<>();
        server.rows(100001, "product").stream().filter(r -> num(r, "isDeleted") == 0).forEach(r -> live.add(r.get("code")));
        long low = count("product_inventory", r -> num(r, "isDeleted") == 0 && live.contains(r.get("productCode"))
                && num(r, "minQuantity") > -1 && num(r, "currentQuantity") < num(r, "minQuantity"));
        long overdue = count("order_", r -> num(r, "isDeleted") == 0 && num(r, "state") != 1
                && String.valueOf(r.get("deliveryDeadlineDate")).compareTo(String.format("%tF", new java.util.Date())) < 0);
        assertEquals(String.valueOf(low), ((TextView) view(home, R.id.tv_home_main_home_waring)).getText().toString());
        assertEquals(String.valueOf(overdue), ((TextView) view(home, R.id.tv_home_main_home_waring_2)).getText().toString());
        assertEquals("华信机电设备有限公司", ((TextView) view(home, R.id.tv_name)).getText().toString());
        assertNotNull(SessionManager.INSTANCE.getSession().getLastSyncDate());
    }

    @Test
    public void wrongPasswordIsRefused() {
        StartupActivity startup = launch();
        typeLogin(startup, "huaxin", "wrong");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_login_error_usernameorpassword_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(startup.isFinishing());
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
        assertEquals("2", ((TextView) view(home, R.id.tv_home_main_home_waring)).getText().toString());
    }
}
