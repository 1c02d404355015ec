package com.prirator.abizbest.app.logic.phone.product.fragment;

import android.widget.AbsListView;

import com.prirator.abizbest.app.EventBusHolder;

/**
 * 供应商列表滚动检查: posts whether the list is at its top, so the drag layout takes drags only then.
 */
class ProductSupplierScrollListener implements AbsListView.OnScrollListener {
	final ProductSupplierListFragment fragment;

	ProductSupplierScrollListener(ProductSupplierListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		EventBusHolder.getEventBus().post(thirdparty.github.chenupt.dragtoplayout.a.a(view));
	}
}
