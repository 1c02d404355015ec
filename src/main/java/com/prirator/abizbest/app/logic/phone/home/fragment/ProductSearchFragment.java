/*
 * Product search box built on DataSearchFragment: the owning ProductFragment receives search
 * callbacks, tips come from a TipAdapter of ProductTip, and the filter button shows the
 * ProductFragment's filter dialog.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.widget.ListView;

import com.prirator.abizbest.app.data.product.ProductTip;
import com.prirator.abizbest.app.logic.phone.shared.adapter.TipAdapter;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataSearchFragment;
import com.prirator.abizbest.app.moblie.R;

public class ProductSearchFragment extends DataSearchFragment<ProductTip> {

    final ProductFragment fragment;

    ProductSearchFragment(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected SearchCallback createCallback() {
        return this.fragment;
    }

    @Override
    protected TipAdapter<ProductTip> createTipAdapter(ListView list) {
        return new TipAdapter<ProductTip>(getActivity(), ProductTip.class, list);
    }

    @Override
    protected String getSearchHint() {
        return getString(R.string.home_main_product_search_hint);
    }

    @Override
    protected void onFilterClick() {
        // The dialog is shown through the child fragment manager with no tag, so it is attached
        // under this fragment.
        this.fragment.filterDialog.show(getChildFragmentManager(), null);
    }

}
