package com.prirator.abizbest.app.logic.phone.supplier.fragment;

import android.widget.AbsListView;

import com.prirator.abizbest.app.EventBusHolder;

/**
 * 采购单列表滚动检查: posts whether the list is at its top, so the drag layout takes drags only then.
 */
class SupplierOrderScrollListener implements AbsListView.OnScrollListener {
	final SupplierOrderListFragment fragment;

	SupplierOrderScrollListener(SupplierOrderListFragment fragment) {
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
