/*
 * ApiCall that posts one ClientLogData record to the client-log endpoint.
 * SessionManager.postClientLog builds it, and ClientLogResultMapper turns the reply into a string.
 */
package com.prirator.abizbest.app;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.ApiCall;
import com.prirator.abizbest.api.ApiException;
import com.prirator.abizbest.api.JsonBody;
import com.prirator.abizbest.api.json.ClientLogData;
import com.prirator.abizbest.api.json.ClientLogResult;

class ClientLogCall implements ApiCall {
    final SessionManager sessionManager;
    final ClientLogData logData;

    ClientLogCall(SessionManager sessionManager, ClientLogData logData) {
        this.sessionManager = sessionManager;
        this.logData = logData;
    }

    @Override
    public Object call(Api api) throws ApiException {
        return clientLogRequest(api);
    }

    public ClientLogResult clientLogRequest(Api api) throws ApiException {
        // Goes through the update API factory, not the sync service API used by login and
        // register, so log records reach the same service as update checks.
        return api.createUpdateApi(Api.UpdateApi.class).clientLog(new JsonBody(logData, true));
    }
}
