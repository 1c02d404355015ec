/*
 * Retrofit interceptor for the soa adapter. It adds fixed client query parameters to every
 * request, plus the login token hash and login name when the current session has them.
 */
package com.prirator.abizbest.app;

import com.prirator.support.v1.util.StringUtils;

import retrofit.RequestInterceptor;

class SessionRequestInterceptor implements RequestInterceptor {

    final AppModule module;

    SessionRequestInterceptor(AppModule module) {
        this.module = module;
    }

    @Override
    public void intercept(RequestFacade request) {
        UserSession session;
        // Looks up the session on every request, not once at construction, so a login or logout
        // applies to the next call.
        session = SessionManager.INSTANCE.getSession();
        request.addQueryParam("_cw_", "1");
        request.addQueryParam("_sub_system_id_", "tradeapp.logon");
        // With no session, only the two fixed parameters are sent.
        if (session != null && session.getLoginKeyHash() != null) {
            request.addQueryParam("_token_", session.getLoginKeyHash());
        }
        // An empty login name is omitted, just like a missing one.
        if (session != null && session.getProfile() != null
                && !StringUtils.isNullOrEmpty(session.getProfile().getLoginName())) {
            request.addQueryParam("_un_", session.getProfile().getLoginName());
        }
    }
}
