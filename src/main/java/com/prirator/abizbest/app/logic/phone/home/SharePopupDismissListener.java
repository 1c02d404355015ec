/*
 * Restores the activity window to full opacity when the share popup closes, undoing the dimming
 * that show applies.
 */
package com.prirator.abizbest.app.logic.phone.home;

import android.widget.PopupWindow;

class SharePopupDismissListener implements PopupWindow.OnDismissListener {

	final SharePopupWindow popup;

	SharePopupDismissListener(SharePopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onDismiss() {
		popup.backgroundAlpha(1f);
	}
}
