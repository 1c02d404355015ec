/*
 * Checks the intent's action first. For a login or stop event it closes the session and ends
 * itself instead of building the screen. Otherwise it sets up the drawer and MainFragment,
 * forwards activity results to that fragment, and lends the drawer to share callers through
 * ShareHost. Refresh and prepare open the start drawer, and cancel and finish close it.
 */
package com.prirator.abizbest.app.logic.phone.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;

import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.logic.DrawerHelper;
import com.prirator.abizbest.app.logic.LogicActivity;
import com.prirator.abizbest.app.logic.phone.home.ShareHost;
import com.prirator.abizbest.app.logic.phone.home.fragment.MainFragment;
import com.prirator.abizbest.app.moblie.R;

/**
 * 主界面: 侧滑菜单和底部标签页(MainFragment)
 */
public class MainActivity extends LogicActivity implements ShareHost {

    private static final String TAG = "app.phone.home.main";

    private DrawerHelper drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String action = getIntent().getAction();
        if (SessionManager.EVENT_LOGIN.equals(action) || SessionManager.EVENT_STOP.equals(action)) {
            // 注销或切换用户时回到登录, 更新时退出以便安装
            SessionManager.INSTANCE.closeSession();
            if (SessionManager.EVENT_LOGIN.equals(action)) {
                // Only a login event restarts the startup flow; a stop event just finishes.
                startStartupActivity();
            }
            finish();
            // Returning here skips setContentView, so drawer stays null on this path.
            return;
        }

        setContentView(R.layout.activity_home_main);
        // drawer must be set before any ShareHost method is called, because each of them uses it.
        drawer = new DrawerHelper((DrawerLayout) findViewById(R.id.drawer_home_main));
        drawer.setStartView(R.layout.drawer_home_main);
        // The fragment is added only on a fresh start. Recreation restores it under the same TAG,
        // which the lookup in onActivityResult relies on.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_main, new MainFragment(), TAG).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The fragment is looked up by the tag it was added under, so TAG must match the add in
        // onCreate.
        super.onActivityResult(requestCode, resultCode, data);
        // LogicActivity keeps results from the fragments: the tabs' results (new stock bills) go to MainFragment
        getSupportFragmentManager().findFragmentByTag(TAG).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back first pops any back-stack entry. The double-back exit applies only when none is
        // left.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            exitOnDoubleBack(this, null);
        }
    }

    @Override
    public void refreshShare() {
        drawer.openStartDrawer();
    }

    @Override
    public void prepareShare() {
        drawer.openStartDrawer();
    }

    @Override
    public void cancelShare() {
        drawer.closeStartDrawer();
    }

    @Override
    public void finishShare() {
        drawer.closeStartDrawer();
    }

    @Override
    public DrawerHelper getShareContent() {
        // The activity's own helper is handed out, so callers act on the same drawer the other
        // share methods open and close.
        return drawer;
    }
}
