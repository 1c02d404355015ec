/*
 * Converts the sync service's LoginResult2 into the LoginResult.ResultData type that guest logins
 * also produce, so ProfileUpdater handles both paths the same way.
 */
package com.prirator.abizbest.app;

import com.prirator.abizbest.api.json.LoginResult;
import com.prirator.abizbest.api.json.LoginResult2;

import rx.functions.Func1;

class LoginResultMapper implements Func1 {
    final SessionManager sessionManager;
    final String logonName;

    LoginResultMapper(SessionManager sessionManager, String logonName) {
        this.sessionManager = sessionManager;
        this.logonName = logonName;
    }

    @Override
    public Object call(Object logonResultObj) {
        return toResultData((LoginResult2) logonResultObj);
    }

    public LoginResult.ResultData toResultData(LoginResult2 r) {
        LoginResult.ResultData data = new LoginResult.ResultData();
        data.setRetCode(r.getRetCode());
        data.setUserId(r.getUserId());
        // The logon name is the one the user entered, not a value from the response.
        data.setLogonName(logonName);
        data.setComName(r.getComName());
        data.setComStatus(r.getComStatus());
        data.setMemberId(r.getMemberId());

        // Login status and business flag stay unset here, unlike in the guest result.
        return data;
    }

}
