/*
 * ApiCall that sends the logon name, password, device IMEI and a login key hash to the sync
 * service's login endpoint and returns the raw LoginResult2. SessionManager.login runs it for
 * every name except "guest", then maps the result with LoginResultMapper.
 */
package com.prirator.abizbest.app;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.ApiCall;
import com.prirator.abizbest.api.ApiException;
import com.prirator.abizbest.api.json.LoginResult2;
import com.prirator.support.v1.app.App;
import com.prirator.support.v1.util.PhoneTools;

class LoginCall implements ApiCall {
    final SessionManager sessionManager;
    final String logonName;
    final String password;
    final App app;

    LoginCall(SessionManager sessionManager, String logonName, String password, App app) {
        this.sessionManager = sessionManager;
        this.logonName = logonName;
        this.password = password;
        this.app = app;
    }

    @Override
    public Object call(Api api) throws ApiException {
        return loginRequest(api);
    }

    public LoginResult2 loginRequest(Api api) throws ApiException {
        // session must be non-null here, which login ensures by calling openSessionByName first.
        // When the session has no login key hash, the constant string is sent in its place.
        return api.createSyncApi(Api.ServiceApi.class).login(this.logonName, this.password, PhoneTools.getIMEI(this.app), sessionManager.session.getLoginKeyHash() != null ? sessionManager.session.getLoginKeyHash() : "YOUR_DEFAULT_LOGIN_KEY");
    }
}
