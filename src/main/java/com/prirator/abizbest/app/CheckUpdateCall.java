/*
 * ApiCall that asks the update service about a newer build for the session's channel.
 * SessionManager.checkForUpdate runs it through Api.observeWithDefaults and maps the raw result
 * with UpdateResultMapper.
 */
package com.prirator.abizbest.app;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.ApiCall;
import com.prirator.abizbest.api.ApiException;
import com.prirator.abizbest.api.json.CheckUpdateResult;

class CheckUpdateCall implements ApiCall {
    final SessionManager sessionManager;

    CheckUpdateCall(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public Object call(Api api) throws ApiException {
        return checkUpdateRequest(api);
    }

    public CheckUpdateResult checkUpdateRequest(Api api) throws ApiException {
        // channel is null until one of SessionManager's openSession methods has run.
        return api.createUpdateApi(Api.UpdateApi.class).checkUpdate(sessionManager.channel);
    }
}
