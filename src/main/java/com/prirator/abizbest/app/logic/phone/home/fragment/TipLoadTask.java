/*
 * Builds the search suggestion list off the UI thread: doInBackground asks the data service for
 * tips matching SearchListFragment's keyword and searchType, and onPostExecute shows them or hides
 * the suggestion layout. Each tip type is reduced to its text, so the adapter always receives a
 * list of strings.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.prirator.abizbest.app.data.inventory.WarehouseEnterTip;
import com.prirator.abizbest.app.data.inventory.WarehouseOutTip;
import com.prirator.abizbest.app.data.inventory.WarehouseTrackingTip;
import com.prirator.abizbest.app.data.order.OrderTip;
import com.prirator.abizbest.app.data.product.ProductTip;
import com.prirator.abizbest.app.data.supplier.SupplierTip;

import java.util.ArrayList;
import java.util.List;

class TipLoadTask extends AsyncTask<Void, Void, ArrayList<? extends Object>> {
	/**
	 * outer's keyword and searchType are read on the background thread, so they reflect whatever
	 * the fragment holds when the task runs.
	 */
	final SearchListFragment outer;

	TipLoadTask(SearchListFragment f) {
		outer = f;
	}

	protected ArrayList<? extends Object> doInBackground(Void... params) {
		return loadTips(params);
	}

	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(ArrayList<? extends Object> datas) {
		showTips(datas);
	}

	protected void showTips(ArrayList<? extends Object> datas) {
		// AsyncTask's own onPostExecute is empty, so this call leaves the result untouched.
		super.onPostExecute(datas);
		// A null or empty list hides searchLayout, so no stale suggestions stay visible when
		// nothing matches.
		if (datas != null && datas.size() > 0) {
			outer.searchLayout.setVisibility(View.VISIBLE);
			outer.searchAdapter.setData(datas);
			outer.searchAdapter.notifyDataSetChanged();
		} else {
			outer.searchLayout.setVisibility(View.GONE);
		}
	}

	protected ArrayList<? extends Object> loadTips(Void... params) {
		ArrayList<String> strDatas = new ArrayList<String>();
		// searchType 0 to 5 selects product, supplier, order, warehouse enter, warehouse out or
		// warehouse tracking tips; any other value returns an empty list, which hides the layout.
		if (outer.searchType == 0) {
			List<ProductTip> tips = outer.dataService.getTips(ProductTip.class, outer.keyword);
			for (ProductTip tip : tips) {
				strDatas.add(tip.getText());
			}

		} else if (1 == outer.searchType) {
			List<SupplierTip> tips = outer.dataService.getTips(SupplierTip.class, outer.keyword);
			for (SupplierTip tip : tips) {
				strDatas.add(tip.getText());
			}
		} else if (2 == outer.searchType) {
			List<OrderTip> tips = outer.dataService.getTips(OrderTip.class, outer.keyword);
			for (OrderTip tip : tips) {
				strDatas.add(tip.getText());
			}
		} else if (3 == outer.searchType) {
			List<WarehouseEnterTip> tips = outer.dataService.getTips(WarehouseEnterTip.class, outer.keyword);
			for (WarehouseEnterTip tip : tips) {
				strDatas.add(tip.getText());
			}
		} else if (4 == outer.searchType) {
			List<WarehouseOutTip> tips = outer.dataService.getTips(WarehouseOutTip.class, outer.keyword);
			for (WarehouseOutTip tip : tips) {
				strDatas.add(tip.getText());
			}
		} else if (5 == outer.searchType) {
			List<WarehouseTrackingTip> tips = outer.dataService.getTips(WarehouseTrackingTip.class, outer.keyword);
			for (WarehouseTrackingTip tip : tips) {
				strDatas.add(tip.getText());
			}
		}

		return strDatas;
	}
}
