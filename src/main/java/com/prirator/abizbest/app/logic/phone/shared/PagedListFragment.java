/*
 * Shows a paged list backed by a page loader and adapter from the subclass, together with a header
 * count and an empty view. onCreateView must run first, because it builds the views, creates the
 * loader and adapter, and starts the first load. updateList redraws the count, the rows and the
 * load-more state. Item clicks, scrolls and load-more requests go to small listener objects that
 * hold this fragment.
 */
package com.prirator.abizbest.app.logic.phone.shared;

import android.os.Bundle;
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

import sunset.gitcore.android.observable.Timeouts;
import sunset.gitcore.android.ui.ListItem;
import sunset.gitcore.android.widget.LoadMoreListView;

public abstract class PagedListFragment<T> extends ListItem {
    PageLoader<T> pageLoader;
    DataPagerAdapter<T> adapter;
    LoadMoreListView listView;
    View emptyView;
    private TextView countView;
    /**
     * Non-null while a load started by subscribeData is held. onPause nulls it only while the load
     * is still running, so a finished load leaves it non-null.
     */
    private Subscription subscription;

    /**
     * 创建表头视图，可以对表头内容进行扩展.
     */
    protected View createHeaderView(LayoutInflater inflater, ViewGroup container) {
        View headerView = inflater.inflate(R.layout.listview_header, container, false);
        return headerView;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shared_list, container, false);
        emptyView = view.findViewById(R.id.layout_list_nodata);
        emptyView.setVisibility(View.GONE);
        listView = (LoadMoreListView) view.findViewById(R.id.lv_list);
        View headerView = createHeaderView(inflater, listView);
        // The header is added before setAdapter, as older ListView versions require, and the false
        // flag makes the header row unselectable.
        listView.addHeaderView(headerView, null, false);
        countView = (TextView) headerView.findViewById(R.id.list_count);
        listView.setVisibility(View.GONE);
        listView.setOnScrollListener(new HideKeyboardScrollListener(this));
        pageLoader = createPageLoader();
        adapter = createAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new TipItemClickForwarder(this));
        listView.setOnScrollListener(new HideKeyboardScrollListener2(this));
        listView.setOnLoadMoreListener(new LoadMoreListenerAdapter(this));
        subscribeData();
        return view;
    }

    @Override
    public void onResume() {
        // Refreshes only a list already shown. A hidden list whose load was cancelled loads again.
        if (listView.getVisibility() == View.VISIBLE) {
            updateList();
        } else if (subscription == null) {
            subscribeData();
        }
    }

    @Override
    public void onPause() {
        // Cancels an in-flight load so its result is not delivered while paused. The load is
        // restarted on resume.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    /**
     * Position 0 is the header row, so this scrolls to the very top.
     */
    public void scrollToTop() {
        listView.setSelection(0);
    }

    /**
     * 刷新列表信息.
     */
    final void updateList() {
        updateCount(countView, adapter);
        adapter.notifyDataSetChanged();
        // onLoadMoreComplete ends the list's loading state before the code decides whether another
        // page may be requested.
        listView.onLoadMoreComplete();

        // Loading stops when the page count is at or below the page index: with 3 pages, index 3
        // stops it and index 2 keeps it on.
        if (adapter.pageCount() <= adapter.pageIndex()) {
            listView.setCanLoadMore(false);
        } else {
            listView.setCanLoadMore(true);
        }
    }

    /**
     * Afterwards isListVisible returns false, and onResume starts a new load only when no
     * subscription is held.
     */
    public void hideList() {
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
    }

    public boolean isListVisible() {
        return this.listView.getVisibility() == View.VISIBLE;
    }

    /**
     * 刷新列表数据，超时时间为一分钟.
     */
    public void subscribeData() {
        // A load exceeding one minute times out. Data is added to the adapter after the switch to
        // the main thread, so the adapter and the empty-state update both run on the UI thread.
        subscription = Timeouts
                .timeoutCallable(new DataSupplier(this), 1L, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new AddDataAction(this))
                .subscribe(new EmptyStateAction(this));
    }

    /**
     * create page loader.
     */
    protected abstract PageLoader<T> createPageLoader();

    /**
     * create list adapter.
     */
    protected abstract DataPagerAdapter<T> createAdapter();

    /**
     * Called from updateList with the header's count view, before the adapter redraws.
     */
    protected abstract void updateCount(TextView countView, DataPagerAdapter<T> adapter);

    /**
     * Empty by default. A position counts the header row, so the first data row is at 1.
     */
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    public interface PageLoader<T> {
        List<T> loadPage(DataPagerAdapter<T> adapter);
    }
}
