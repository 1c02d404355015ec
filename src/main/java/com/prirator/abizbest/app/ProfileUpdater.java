/*
 * Side step in SessionManager.login's chain. After a successful result, guest or real, it writes
 * the user's name, password, ids, company status and company name into the current session's
 * profile. It runs through doOnNext, so the same result still flows on to the subscriber.
 */
package com.prirator.abizbest.app;

import com.prirator.abizbest.api.json.LoginResult;
import com.prirator.abizbest.app.db.UserProfile;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.app.App;
import com.prirator.support.v1.util.StringUtils;

import rx.functions.Action1;

class ProfileUpdater implements Action1 {
    final SessionManager sessionManager;
    final String password;
    final App app;

    ProfileUpdater(SessionManager sessionManager, String password, App app) {
        this.sessionManager = sessionManager;
        this.password = password;

        this.app = app;
    }

    @Override
    public void call(Object logonResultObj) {
        updateProfile((LoginResult.ResultData) logonResultObj);
    }

    public void updateProfile(LoginResult.ResultData data) {
        // Only return code "0" counts as success; a null, empty or other code leaves the profile
        // untouched.
        if(!StringUtils.isNullOrEmpty(data.getRetCode())&& data.getRetCode().equals("0")) {
            UserProfile profile = sessionManager.session.getProfile();
            // An empty logon name also skips the update, so a success without a name changes
            // nothing.
            if (!StringUtils.isNullOrEmpty(data.getLogonName())) {
                profile.setLoginName(data.getLogonName());
                profile.setLoginPassword(password);
                // Guests get the localized guest name instead of their logon name; isGuest is
                // decided by the session, not by this result.
                profile.setName(sessionManager.session.isGuest() ? app.getResources().getString(R.string.guest_name) : data.getLogonName());
                profile.setUserId(data.getUserId());
                profile.setMemberId(data.getMemberId());
                profile.setState(data.getComStatus());
                profile.setComName(data.getComName());
            }
        }
    }
}
