/*
 * Adds two fixed query parameters to every outgoing request. When a session exists, it also adds
 * the session's token and login name, reading the current UserSession from SessionManager on each
 * call.
 */
package com.prirator.abizbest.app;

import com.prirator.support.v1.util.StringUtils;

import retrofit.RequestInterceptor;

/**
 * 自动登陆现有用户
 */
class AuthInterceptor implements RequestInterceptor{

    final AppModule module;

    AuthInterceptor(AppModule module){
        this.module = module;
    }

    @Override
    public void intercept(RequestFacade request) {
        // The session is read per request, so a login or logout takes effect on the next call
        // without rebuilding the adapter.
        UserSession userSession = SessionManager.INSTANCE.getSession();

        request.addQueryParam("_cw_", "1");
        request.addQueryParam("_sub_system_id_", "abiz.logon");
        // With no session, or a null hash, the request carries only the two fixed parameters.
        if (userSession != null && userSession.getLoginKeyHash() != null) {
            request.addQueryParam("_token_", userSession.getLoginKeyHash());
        }
        // The login name is sent only when the session, its profile and a non-empty name are all
        // present.
        if (userSession != null && userSession.getProfile() != null && !StringUtils.isNullOrEmpty(userSession.getProfile().getLoginName())) {
            request.addQueryParam("_un_", userSession.getProfile().getLoginName());
        }
	}

}
