/*
 * ApiCall that registers a push token for the current user with the sync service.
 * SessionManager.registerPushToken starts it and hands its results to RegisterObserver.
 */
package com.prirator.abizbest.app;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.ApiCall;
import com.prirator.abizbest.api.ApiException;
import com.prirator.abizbest.api.json.NullResult;

class RegisterCall implements ApiCall {
    final SessionManager sessionManager;
    final String pushToken;

    RegisterCall(SessionManager sessionManager, String pushToken) {
        this.sessionManager = sessionManager;
        this.pushToken = pushToken;
    }

    @Override
    public Object call(Api api) throws ApiException {
        return registerRequest(api);
    }

    public NullResult registerRequest(Api api) throws ApiException {
        // Reads the user id from the open session's profile, so a session must exist when this
        // runs. The id is sent as text, with a fixed third argument of "0".
        return api.createSyncApi(Api.ServiceApi.class).register(String.valueOf(sessionManager.session.getProfile().getUserId()), pushToken, "0");
    }
}
