/*
 * Product list shown inside the product picker dialog. It reuses ProductFragment but passes the
 * list_count format string to a ProductCountFragment as its list. It makes the action bar visible
 * and closes the picker dialog when the fragment is closed.
 */
package com.prirator.abizbest.app.logic.phone.inventory;

import android.view.View;

import com.prirator.abizbest.app.data.product.ProductListItem;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.phone.home.fragment.ProductFragment;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataListFragment;
import com.prirator.abizbest.app.moblie.R;

public class ProductListFragment extends ProductFragment {
    final ProductPickerElement.ProductPickerDialog dialog;

    ProductListFragment(ProductPickerElement.ProductPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    protected DataListFragment<ProductListItem> createListFragment() {
        String format = getString(R.string.list_count);
        return new ProductCountFragment(ProductListFragment.this, format);
    }

    @Override
    protected void setupLayout(LayoutHelper helper) {
        // The base layout is set up first, and only then is the action bar forced visible over
        // whatever the base did.
        super.setupLayout(helper);

        View actionbar = helper.findChild(R.id.layout_actionbar);
        actionbar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onClose() {
        // Closing dismisses the whole picker dialog, not just this fragment.
        dialog.dismiss();
    }
}
