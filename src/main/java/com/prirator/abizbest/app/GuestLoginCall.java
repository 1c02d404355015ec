/*
 * Builds a successful login result for the guest account locally, with no network call.
 * SessionManager.login wraps it in Timeouts.timeoutCallable when the logon name is "guest", and
 * ProfileUpdater then copies it into the profile.
 */
package com.prirator.abizbest.app;

import com.prirator.abizbest.api.json.LoginResult;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.app.App;

import rx.functions.Func0;

class GuestLoginCall implements Func0 {
    final SessionManager sessionManager;
    final String logonName;
    final App app;

    GuestLoginCall(SessionManager sessionManager, String logonName, App app) {
        this.sessionManager = sessionManager;
        this.logonName = logonName;
        this.app = app;
    }

    @Override
    public Object call() {
        return buildGuestResult();
    }

    public LoginResult.ResultData buildGuestResult() {

        LoginResult.ResultData data = new LoginResult.ResultData();
        // ProfileUpdater treats return code "0" as success, so the guest profile gets filled in;
        // the company name comes from string resources.
        data.setRetCode("0");
        data.setUserId(1560669L);
        data.setMemberId(0L);
        data.setLogonName(logonName);
        data.setLoginStatus("1");
        data.setComStatus("1");
        data.setBusinessFlag("1");
        data.setComName(app.getResources().getString(R.string.guest_company_name));
        return data;
    }
}
