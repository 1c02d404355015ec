/*
 * Shows a paged list whose data comes from a loader run off the main thread, and lets subclasses
 * supply the adapter, a callback and the count text in the header. loadData starts one load at a
 * time through a shared Subscription. The result is handed to the data and load actions on the
 * main thread. The subscription is cancelled on pause and on resetPaging, and onResume refreshes
 * the list or starts a new load depending on what is visible.
 */
package com.prirator.abizbest.app.logic.phone.shared.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.moblie.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import sunset.gitcore.android.observable.Timeouts;
import sunset.gitcore.android.widget.LoadMoreListView;

/**
 * Base class for data list.
 */
public abstract class DataListFragment<T> extends Fragment {
	private TextView countView;
	LoadMoreListView listView;
	View emptyView;
	private int position;

	ListCallback<T> listCallback;
	DataPagerAdapter<T> adapter;
	/**
	 * Holds the most recent load. It is replaced by each loadData and cancelled on pause and on
	 * resetPaging.
	 */
	private Subscription subscription;

	public static interface ListCallback<T> {
		List<T> getItems(DataPagerAdapter<T> adapter);
	}
	
	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
	protected View createHeaderView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.listview_header, container, false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_shared_list, container, false);

		emptyView = root.findViewById(R.id.layout_list_nodata);
		emptyView.setVisibility(View.GONE);
		
		listView = (LoadMoreListView) root.findViewById(R.id.lv_list);
		View headerView = createHeaderView(inflater, listView);
		// The header is added as a non-selectable row. Whatever createHeaderView returns must
		// contain the list_count view, because the count text is looked up in it.
		listView.addHeaderView(headerView, null, false);
		countView = (TextView) headerView.findViewById(R.id.list_count);
		listView.setVisibility(View.GONE);

		listView.setOnScrollListener(new DataListScrollListener(this));

		// The callback and adapter are created before loadData, so the load can use both.
		listCallback = createCallback();
		adapter = createAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new DataListItemClickListener(this));
		listView.setOnScrollListener(new DataListPagingScrollListener(this));
		listView.setOnLoadMoreListener(new DataListLoadMoreListener(this));

		loadData();

		return root;
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// A visible list only needs redrawing. Otherwise a load starts again only if no empty view
		// is shown, no items are loaded and no load is still running, which covers a load
		// cancelled by onPause.
		if(listView.getVisibility() == View.VISIBLE) {
			refreshList();
		}
		else if(emptyView.getVisibility() != View.VISIBLE && adapter.getCount() == 0
				&& (subscription == null || subscription.isUnsubscribed())) {
			loadData();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		if(subscription != null) {
			// A pending load is dropped on pause and started again on resume.
			subscription.unsubscribe();
		}
	}
	
	public void scrollToTop() {
		listView.setSelection(0);
	}
	
	void refreshList() {
		updateCount(countView, adapter);

		adapter.notifyDataSetChanged();
		listView.onLoadMoreComplete();
		
		// For example, with pageCount 3 and pageIndex 3, load-more is turned off. With pageIndex 2
		// it stays on.
		if(adapter.pageCount() <= adapter.pageIndex()) {
			listView.setCanLoadMore(false);
		}
		else {
			listView.setCanLoadMore(true);
		}
	}

	protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	public void hideContent(){
		emptyView.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
	}
	
	public boolean isListShown() {
		return listView.getVisibility() == View.VISIBLE;
	}
	
	/**
	 * Drops the loaded pages and loads again from the first page.
	 */
	public void resetPaging() {
		if(subscription != null) {
			subscription.unsubscribe();
		}
		// The emptied list would otherwise ask for the next page at once, loading the first twice.
		listView.setCanLoadMore(false);
		adapter.clearAllData();
		adapter.notifyDataSetChanged();
		loadData();
	}

	public void loadData() {
		// The load gives up after one minute; results are added and shown on the main thread.
		subscription = Timeouts.timeoutCallable(new DataSupplier(this), 1L, TimeUnit.MINUTES)
			.observeOn(AndroidSchedulers.mainThread())
			.doOnNext(new AddDataAction(this))
			.subscribe(new DataListLoadAction(this), new Action1<Throwable>() {
				@Override
				public void call(Throwable throwable) {
					// On error or timeout the load-more footer is only stopped, and the list and
					// empty views keep their current visibility.
					listView.onLoadMoreComplete();
				}
			});
	}

	protected abstract ListCallback<T> createCallback();

	protected abstract void updateCount(TextView textView, DataPagerAdapter<T> adapter);

	protected abstract DataPagerAdapter<T> createAdapter();
}
