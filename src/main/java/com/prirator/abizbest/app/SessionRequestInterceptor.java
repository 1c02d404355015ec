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
        session = SessionManager.INSTANCE.getSession();
        request.addQueryParam("_cw_", "1");
        request.addQueryParam("_sub_system_id_", "tradeapp.logon");
        request.addQueryParam("_token_", session != null && session.getLoginKeyHash() != null ? session.getLoginKeyHash() : "DEFAULT_TOKEN_PLACEHOLDER");
        request.addQueryParam("_un_", session != null && session.getProfile() != null
                && !StringUtils.isNullOrEmpty(session.getProfile().getLoginName()) ?
                session.getProfile().getLoginName() : "admin");
    }
}
