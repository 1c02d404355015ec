/*
 * Maps a ClientLogResult to its inner data string for postClientLog subscribers.
 */
package com.prirator.abizbest.app;

import com.prirator.abizbest.api.json.ClientLogResult;

import rx.functions.Func1;

class ClientLogResultMapper implements Func1 {
    final SessionManager sessionManager;

    ClientLogResultMapper(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public Object call(Object clientLogResult) {
        return extractData((ClientLogResult) clientLogResult);
    }

    public String extractData(ClientLogResult r) {
        String d = r.getResult().getData();
        // The literal text "null" becomes Java null, so both reach the subscriber as null; any
        // other value, empty included, passes through.
        if ("null".equals(d)) {
            d = null;
        }
        return d;
    }

}
