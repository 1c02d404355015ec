/*
 * Listener handed to each direct share started from SharePopupWindow; when a share completes it
 * closes the popup whatever the result code, and that close restores the window's opacity.
 */
package com.prirator.abizbest.app.logic.phone.home;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class SharePopupPostListener implements SocializeListeners.SnsPostListener {

	final SharePopupWindow popup;

	SharePopupPostListener(SharePopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int eCode,SocializeEntity entity) {
		popup.dismiss();
  }
}
