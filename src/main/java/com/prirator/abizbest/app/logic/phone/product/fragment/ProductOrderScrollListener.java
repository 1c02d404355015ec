package com.prirator.abizbest.app.logic.phone.product.fragment;

import android.support.v4.app.Fragment;
import android.widget.AbsListView;

import com.prirator.abizbest.app.EventBusHolder;

/**
 * 详情页列表滚动检查 (产品和供应商的采购单、供应商、产品列表): posts whether the list is at its top, so the
 * drag layout takes drags only then.
 */
public class ProductOrderScrollListener implements AbsListView.OnScrollListener {

	/**
	 * The fragment is not kept; the events carry only the list's state.
	 */
	public ProductOrderScrollListener(Fragment fragment) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Posts on every onScroll call, so subscribers get many events with the same value during
		// one scroll.
		EventBusHolder.getEventBus().post(thirdparty.github.chenupt.dragtoplayout.a.a(view));
	}
}
