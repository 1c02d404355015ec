package com.prirator.abizbest.app.logic.phone.home.activity;

import com.prirator.abizbest.app.logic.phone.report.fragment.MainFragment;

/**
 * 资讯: the page of a news push (the "url" extra), or the news page when opened from the home screen.
 */
public class PushInfomationActivity extends PushMessageActivity {

    @Override
    protected String getUrl() {
        String url = super.getUrl();
        // A push without a "url" extra falls back to the news page, i.e. MainFragment.baseUrl()
        // followed by "/news".
        return url != null ? url : MainFragment.baseUrl() + "/news";
    }
}
