package com.prirator.abizbest.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import com.prirator.abizbest.app.background.DatabaseSyncTask;
import com.prirator.abizbest.app.logic.phone.home.activity.MainActivity;
import com.prirator.abizbest.app.logic.phone.home.activity.StartupActivity;
import com.prirator.abizbest.app.moblie.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * The host's part in tests: the stub server, the launcher, started activities and services.
 * Call {@link #startServer()} from @BeforeClass (the app reads the server setting when it starts).
 */
public final class AppHost {

    public static StubServer server;

    public static void startServer() throws Exception {
        startServer(new StubServer());
    }

    /** Starts this server (on its own seed) in place of the last one. */
    public static void startServer(StubServer stub) throws Exception {
        if (server != null) {
            server.stop();
        }
        server = stub.start(0);
        System.setProperty(AppModule.SERVER_PROPERTY, server.getBaseUrl());
    }

    /** The rows of huaxin's table (account 100001) on the server that are not deleted. */
    public static List<JSONObject> live(String table) {
        return server.rows(100001, table).stream().filter(r -> r.getIntValue("isDeleted") == 0).collect(Collectors.toList());
    }

    /** Runs the main looper until the condition holds, letting background threads work. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // time passes for the main looper as it does for the background threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            runStartedServices();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the services the app asked for, as Android would. */
    @SuppressWarnings("unchecked")
    private static void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                Robolectric.buildService(cls, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The activity the app started last, created and resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startedActivity(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertTrue(intent.toString(), intent.getComponent().getClassName().equals(cls.getName()));
        return show(Robolectric.buildActivity(cls, intent));
    }

    private static ActivityController<? extends Activity> shown;

    /** Creates and resumes the screen, kept for {@link #rotate()}. */
    public static <T extends Activity> T show(ActivityController<T> controller) {
        shown = controller.setup();
        return controller.get();
    }

    /** The last shown screen saved and built anew, as a rotation does. */
    public static Activity rotate() {
        Activity rebuilt = shown.recreate().get();
        waitFor(() -> true);
        return rebuilt;
    }

    /**
     * Each start is a new process: the app's static state left by an earlier test (the session,
     * its cached preferences, the files directory, a sync task) goes.
     */
    private static void freshProcess() {
        SessionManager.INSTANCE.closeSession();
        set(SessionManager.class, SessionManager.INSTANCE, "session", null);
        set(SessionManager.class, SessionManager.INSTANCE, "sessionPreferences", null);
        set(SessionManager.class, SessionManager.INSTANCE, "pushToken", null);
        set(SessionManager.class, SessionManager.INSTANCE, "updateAvailable", false);
        set(UserSession.class, null, "app", RuntimeEnvironment.getApplication());
        set(UserSession.class, null, "dataDir", RuntimeEnvironment.getApplication().getFilesDir());
        set(DatabaseSyncTask.class, null, "instance", null);
    }

    private static void set(Class<?> cls, Object owner, String field, Object value) {
        try {
            java.lang.reflect.Field f = cls.getDeclaredField(field);
            f.setAccessible(true);
            f.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Launches the app, passes the welcome page and shows the login form. */
    public static StartupActivity launch() {
        freshProcess();
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        // the welcome page shows on the first run only
        waitFor(() -> startup.findViewById(R.id.btn_home_login) != null || startup.findViewById(R.id.btn_confirm) != null);
        if (startup.findViewById(R.id.btn_home_login) != null) {
            startup.findViewById(R.id.btn_home_login).performClick();
        }
        waitFor(() -> startup.findViewById(R.id.btn_confirm) != null);
        return startup;
    }

    public static void typeLogin(Activity startup, String name, String password) {
        ((EditText) startup.findViewById(R.id.editText1)).setText(name);
        ((EditText) startup.findViewById(R.id.editText2)).setText(password);
        startup.findViewById(R.id.editText2).requestFocus();
        startup.findViewById(R.id.btn_confirm).performClick();
    }

    /** Logs in through the login form and returns the home screen after the first sync. */
    public static MainActivity login(String name, String password) {
        StartupActivity startup = launch();
        typeLogin(startup, name, password);
        waitFor(startup::isFinishing);
        MainActivity home = startedActivity(MainActivity.class);
        // the sync has run and finished
        waitFor(() -> SessionManager.INSTANCE.getSession().getLastSyncDate() != null && DatabaseSyncTask.getInstance() == null);
        return home;
    }

    public static View view(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        return view;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /** The rows a list shows, without its headers and footers. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> rows(ListView list) {
        Adapter adapter = list.getAdapter() instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
        List<T> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add((T) adapter.getItem(i));
        }
        return rows;
    }

    /** The first fragment of this class among these fragments and, depth first, their children. */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            T found = cls.isInstance(f) ? cls.cast(f) : find(f.getChildFragmentManager(), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
