/*
 * Shows a list of search suggestions for one category code, read from the fragment arguments under
 * "category". Suggestions are loaded asynchronously by a `TipLoadTask` when the view is created,
 * and again whenever `reload` or `setKeyword` is called. The `items` list is handed to
 * `HomeSearchAdapter`, and the owning screen receives results through the `SearchCallback` set
 * with `setCallback`.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.app.data.product.ProductListItem;
import com.prirator.abizbest.app.logic.phone.home.callback.SearchCallback;
import com.prirator.abizbest.app.logic.phone.home.adapter.HomeSearchAdapter;
import com.prirator.abizbest.app.moblie.R;

import java.util.ArrayList;
import java.util.List;

public class SearchListFragment extends Fragment {

    Api.CommonApi dataService;

    private Activity activity;

    // 搜索项列表
    private ListView listView;

    // 适配器
    HomeSearchAdapter searchAdapter;

    // 列表项布局
    RelativeLayout searchLayout;

    // 页面传递数据
    SearchCallback callback;

    // 列表数据
    private List<ProductListItem> items = new ArrayList<>();

    /**
     * -1 until `onCreateView` reads the "category" argument; `setCategory` can change it
     * afterwards.
     */
    int searchType = -1;

    /**
     * The current query text; it starts empty and is updated through `setKeyword`.
     */
    String keyword = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_search_listfragment, container, false);
        Bundle bundle = getArguments();
        // Requires arguments containing "category" to have been set before the view is created;
        // the owner does this before adding the fragment.
        this.searchType = bundle.getInt("category");

        this.activity = getActivity();

        // 初始化
        initViews(view);
        return view;
    }

    private void initViews(View view) {

        dataService = Api.getInstance().createDbApi(Api.CommonApi.class);

        listView = (ListView) view.findViewById(R.id.search_listview);
        listView.setOnScrollListener(new SearchListScrollListener(this));

        searchLayout = (RelativeLayout) view.findViewById(R.id.rel_search);

        // The adapter is given `items` itself, so the list it shows is this fragment's list.
        searchAdapter = new HomeSearchAdapter(activity, items);
        listView.setAdapter(searchAdapter);
        listView.setOnItemClickListener(new SearchListItemClickListener(this));

        // 加载提示数据
        loadTips();
    }

    public void setCategory(int category) {
        this.searchType = category;
    }

    // 刷新搜索框提示数据
    public void reload() {
        loadTips();
    }

    // 异步加载提示数据
    private void loadTips() {
        new TipLoadTask(SearchListFragment.this).execute();
    }

    public void setCallback(SearchCallback callback) {
        this.callback = callback;
    }

    // 设置关键字
    public void setKeyword(String keyword) {
        // The keyword is stored before loading, so the task started in `loadTips` can use the new
        // value.
        this.keyword = keyword;
        this.loadTips();
    }

    /**
     * Does nothing until `onCreateView` has bound `searchLayout`.
     */
    public void setLayoutHidden(Boolean hidden) {
        if (searchLayout != null) {
            if (hidden) {
                searchLayout.setVisibility(android.view.View.GONE);
            } else {
                searchLayout.setVisibility(android.view.View.VISIBLE);
            }
        }
    }
}
