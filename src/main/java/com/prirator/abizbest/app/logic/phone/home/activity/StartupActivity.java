/*
 * Runs the startup flow: a splash fragment first, then a logon dialog in the same container. When
 * logon finishes, onFinished either returns RESULT_OK to a caller that used startActivityForResult
 * or opens the main screen. dismiss closes the activity without setting a result.
 */
package com.prirator.abizbest.app.logic.phone.home.activity;

import android.os.Bundle;

import com.prirator.abizbest.app.logic.LogicActivity;
import com.prirator.abizbest.app.logic.phone.home.dialog.Dismissable;
import com.prirator.abizbest.app.logic.phone.home.dialog.LogonDialog;
import com.prirator.abizbest.app.logic.phone.home.fragment.SplashScreenFragment;
import com.prirator.abizbest.app.moblie.R;

/**
 * 启动界面: 闪屏、欢迎页和登录, 登录完成后进入主界面(或返回调用者)
 */
public class StartupActivity extends LogicActivity implements Dismissable {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after a restore the fragment manager restores whichever step was
        // showing.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new SplashScreenFragment().setFinishRunnable(new Runnable() {
                        @Override
                        public void run() {
                            getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.container, new LogonDialog(), null).commit();
                        }
                    })).commit();
        }
    }

    @Override
    public void onFinished() {
        // 由通知等界面以startActivityForResult打开时返回结果, 否则进入主界面
        if (getCallingActivity() != null) {
            setResult(RESULT_OK);
            finish();
        } else {
            // startMainActivity is inherited from LogicActivity. This activity does not finish
            // itself here.
            startMainActivity();
        }
    }

    @Override
    public void dismiss() {
        // Closes without calling setResult, so a caller waiting for a result gets the default
        // cancel code.
        finish();
    }
}
