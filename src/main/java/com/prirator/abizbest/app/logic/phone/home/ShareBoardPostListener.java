/*
 * Listener handed to each direct share started from CustomShareBoardLayout; it holds that board
 * and receives the start and completion events with platform and result code.
 */
package com.prirator.abizbest.app.logic.phone.home;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareBoardPostListener implements SocializeListeners.SnsPostListener{

	final CustomShareBoardLayout layout;

	ShareBoardPostListener(CustomShareBoardLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int eCode,SocializeEntity entity) {
  }
}
