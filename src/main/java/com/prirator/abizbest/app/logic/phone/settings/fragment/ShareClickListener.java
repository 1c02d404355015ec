/*
 * Click handler for the about page share button. Each click builds fresh share content from string
 * resources, the fixed target link and the fragment's icon, then shows the fragment's popup.
 */
package com.prirator.abizbest.app.logic.phone.settings.fragment;

import android.view.View;

import com.prirator.abizbest.app.logic.phone.home.SharePopupWindow;
import com.prirator.abizbest.app.moblie.R;

class ShareClickListener implements View.OnClickListener {

    final MainFragment fragment;

    ShareClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // shareManager and shareIcon must already be set, which initSections does before attaching
        // this listener.
        fragment.shareManager.setShareContent(new SharePopupWindow.ShareContent()
                .setTitle(fragment.getActivity().getString(R.string.share_title))
                .setContent(fragment.getActivity().getString(R.string.share_content))
                .setTargetUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.prirator.abizbest.app.moblie")
                .setImage(fragment.shareIcon)
                );
        fragment.shareManager.show();
    }
}
