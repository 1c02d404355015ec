/*
 * Subscriber for the client-log posts fired by reportEvent. It adds no overrides, so all handling
 * comes from ApiObserver.
 */
package com.prirator.abizbest.app;

import com.prirator.abizbest.api.ApiObserver;

class ClientLogSubscriber extends ApiObserver<String> {
    final SessionManager sessionManager;

    ClientLogSubscriber(SessionManager sessionManager) {
        super();
        this.sessionManager = sessionManager;
    }
}
