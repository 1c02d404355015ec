/*
 * Reuses the supplier list screen inside the picker dialog: it supplies a counting list fragment
 * bound to the dialog, makes the action bar visible once the body is ready, and turns back
 * navigation into dismissing the dialog.
 */
package com.prirator.abizbest.app.logic.phone.inventory;

import android.view.View;

import com.prirator.abizbest.app.data.supplier.SupplierListItem;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.phone.home.fragment.SupplierFragment;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataListFragment;
import com.prirator.abizbest.app.moblie.R;

public class SupplierPickerListFragment extends SupplierFragment {

	final SupplierPickerElement.SupplierPickerDialog pickerDialog;

	SupplierPickerListFragment(SupplierPickerElement.SupplierPickerDialog dialog) {
		this.pickerDialog = dialog;
	}

	@Override protected DataListFragment<SupplierListItem> createListFragment() {
		// The pattern comes from resources here, so getString needs the fragment attached when the
		// list fragment is created.
		String countFormat = getString(R.string.list_count);
		return new SupplierCountFragment(this, countFormat);
	}

	@Override protected void onBodyReady(LayoutHelper layoutHelper) {
		super.onBodyReady(layoutHelper);
		((View) layoutHelper.findChild(R.id.layout_actionbar)).setVisibility(View.VISIBLE);
	}

	@Override protected void handleBack() {
		pickerDialog.dismiss();
	}
}
