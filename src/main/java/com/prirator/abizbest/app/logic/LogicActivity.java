/*
 * Base activity for the logic screens. It builds a Dagger component on first use and injects the
 * main, startup and logon activity classes. It restores the signed-in user's profile from saved
 * state and offers helpers that launch those activities and check login. Static helpers restart
 * MainActivity with a login or stop action, and handle press-back-twice-to-exit using a shared
 * timestamp.
 */
package com.prirator.abizbest.app.logic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prirator.abizbest.app.ActivityClassModule;
import com.prirator.abizbest.app.BaseActivity;
import com.prirator.abizbest.app.DaggerLogicComponent;
import com.prirator.abizbest.app.LogicComponent;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.UserSession;
import com.prirator.abizbest.app.db.UserProfile;
import com.prirator.abizbest.app.logic.phone.home.activity.MainActivity;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.diagnostics.android.Log;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.functions.Action0;

public class LogicActivity extends BaseActivity
{
    private static final String TAG = "LogicActivity";
    /**
     * Request code for the logon screen; onActivityResult finishes this activity when that screen
     * returns RESULT_LOGOUT.
     */
    public static final int REQUEST_LOGIN = 5000;
    public static final int REQUEST_RESTART = 5001;
    public static final int RESULT_LOGOUT = 5002;

    @Inject @Named("main") Class<?> mainActivityClass;
    @Inject @Named("startup") Class<?> startupActivityClass;
    @Inject @Named("logon") Class<?> logonActivityClass;

    private LogicComponent component;

    protected LogicComponent getComponent()
    {
        // Built lazily and cached, so onCreate and subclasses share one component per activity
        // instance.
        if (component == null)
        {
            component = DaggerLogicComponent.builder().setAppComponent(getApp().getAppComponent()).setLogicModule(new ActivityClassModule()).build();
        }

        return component;
    }

    protected void startStartupActivity()
    {
        Intent intent = new Intent(this, startupActivityClass);
        intent.putExtra("mode", true);
        startActivity(intent);
    }

    protected void startLogonActivity()
    {
        Intent intent = new Intent(this, logonActivityClass);
        startActivityForResult(intent, REQUEST_LOGIN);
    }

    protected void startMainActivity()
    {
        Intent intent = new Intent(this, mainActivityClass);
        // CLEAR_TOP brings an existing main activity to the front and clears the activities above
        // it; this activity then finishes itself.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    protected boolean isLoggedIn()
    {
        return checkLogin(false);
    }

    protected boolean checkLogin(boolean launchLogin)
    {
        // Both checks must pass. Because && short-circuits, getSession is only called once
        // hasLoggedInUser has returned true.
        boolean loggedIn = SessionManager.INSTANCE.hasLoggedInUser() && SessionManager.INSTANCE.getSession().hasValidUserId();
        if (!loggedIn && launchLogin)
        {
            startLogonActivity();
        }

        return loggedIn;
    }

    protected boolean hasPermissions(List<String> permissions)
    {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (REQUEST_LOGIN == requestCode)
        {
            switch (resultCode)
            {
                case RESULT_LOGOUT:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate, so the activity class fields are set before
        // subclasses use them.
        getComponent().inject(this);

        if (savedInstanceState != null)
        {
            Log.i(TAG, "onCreate with savedInstanceState");

            // Reopens the session from the JSON profile that onSaveInstanceState stored, so a
            // recreated activity keeps the user signed in.
            if (savedInstanceState.containsKey("user"))
            {
                UserProfile user = JSON.parseObject(savedInstanceState.getString("user"), UserProfile.class);
                SessionManager.INSTANCE.openSessionForProfile(user);
            }
        }

        setContentView(R.layout.activity_layout);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        if (outState != null)
        {
            UserSession session = SessionManager.INSTANCE.getSession();
            if (session != null)
            {
                // Stored as a fastjson string so onCreate can parse it back into a UserProfile.
                outState.putString("user", JSON.toJSONString(session.getProfile()));
            }
        }

        Log.i(TAG, "onSaveInstanceState");
    }

    public static void startLoginApp(Activity activity)
    {
        Intent intent = new Intent(activity, MainActivity.class);
        // The action separates a login request from the stop request that startStopApp sends.
        intent.setAction("abizbest.app.phone.login");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void startStopApp(Activity activity)
    {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setAction("abizbest.app.phone.stop");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Static, so the two-press window is shared by every activity that calls exitOnDoubleBack.
     */
    private static long lastBackPressTime;

    public static void exitOnDoubleBack(Activity ctx, Action0 exit)
    {
        // A first press, or one more than 2000 ms after the last one, shows a hint and records the
        // time. A press within 2000 ms runs exit, closes the session and finishes. For example,
        // presses at 10000 and 11500 ms exit, while presses at 10000 and 12500 ms only show the
        // hint again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000)
        {
            Toast.makeText(ctx, ctx.getString(R.string.click_back_again), Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        }
        else
        {
            if (exit != null)
            {
                exit.call();
            }

            SessionManager.INSTANCE.closeSession();
            ctx.finish();
        }
    }
}
