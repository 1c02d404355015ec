/*
 * Displays the user agreement, bundled as HTML in the app's raw resources, in a plain WebView
 * under a fixed action bar title. initSections inflates both sections and loads the page once. The
 * back button pops the fragment back stack instead of closing the activity.
 */
package com.prirator.abizbest.app.logic.phone.settings.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.RawResourceTools;

/**
 * A agreement fragment
 */
public class AgreementFragment extends LogicFragment implements View.OnClickListener  {
    // View of actionbar
    private TextView titleView;
    private ImageButton backButton;
    // View of content
    private WebView webView;
    @Override
    public void initSections() {

        // Initialize the actionbar
        LayoutHelper actionBar = getActionBar();
        actionBar.inflateChild(R.layout.actionbar_common);
        backButton = (ImageButton) actionBar.findChild(R.id.btn_actionbar_back);
        backButton.setOnClickListener(this);
        titleView = (TextView) actionBar.findChild(R.id.tv_actionbar_title);
        // Fixed literal title rather than a string resource.
        titleView.setText("用户协议");

        // Initialize the content
        LayoutHelper body = getBody();
        body.inflateChild(R.layout.fragment_settings_agreement);

        webView = (WebView) body.findChild(R.id.wv_webview);
        // Matches the utf-8 encoding passed to loadDataWithBaseURL below, so the bundled text is
        // decoded consistently.
        webView.getSettings().setDefaultTextEncodingName("utf-8") ;
        String html = RawResourceTools.getRawHtml(R.raw.agreement);
        // Loading with a base URL instead of loadData lets relative references in the HTML resolve
        // against that base, which also serves as the history URL.
        webView.loadDataWithBaseURL("http://www.google.cn", html, "text/html", "utf-8", "http://www.google.cn");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_actionbar_back:
                // Returns to the previous back-stack entry; on an empty back stack this does
                // nothing.
                getFragmentManager().popBackStack();
                break;
        }
    }

}
