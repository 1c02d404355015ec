/*
 * Passes each finished edit of a remarks field to the owning edit dialog so it can update its
 * confirm state; the before and during callbacks do nothing.
 */
package com.prirator.abizbest.app.logic.phone.inventory;

import android.text.Editable;
import android.text.TextWatcher;

class RemarksTextWatcher implements TextWatcher {

	final RemarksEditElement.EditDialog dialog;

	RemarksTextWatcher(RemarksEditElement.EditDialog dialog) {
		this.dialog = dialog;
	}

	@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override public void afterTextChanged(Editable s) {
		dialog.updateConfirmState(s);
	}

}
