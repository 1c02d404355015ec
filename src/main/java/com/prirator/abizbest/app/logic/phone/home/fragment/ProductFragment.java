/*
 * Lists products from the local database, one page at a time. Two inputs narrow the list: a search
 * fragment fills searchWhere and searchArgs through onSearch, and the filter dialog or applyExtras
 * fills filterWhere and filterArgs through apply. Each of those sets reloadPending and resets
 * paging. The next getItems then empties the adapter and joins both conditions into one WHERE
 * clause for getList. hideSearch and disableFilter take effect only if called before setupLayout
 * runs.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.json.ProductListResult;
import com.prirator.abizbest.app.data.product.ProductListItem;
import com.prirator.abizbest.app.data.product.ProductTip;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataFilterFragment;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataListFragment;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataSearchFragment;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表: a search box and a filter dialog each build a SQL condition, and getItems combines the
 * two, as in SupplierFragment.
 */
public class ProductFragment extends LogicFragment implements View.OnClickListener, DataFilterFragment.FilterCallback,
                                                       DataListFragment.ListCallback<ProductListItem>, DataSearchFragment.SearchCallback {

    /**
     * The detail page a clicked product opens on (0 = basic info, 1 = inventory).
     */
    static class PagerLocation {
        /**
         * Defaults to 0, so clicks open the basic-info page unless setMode changes it.
         */
        private int locationIndex;

        int getLocationIndex() {
            return locationIndex;
        }
    }

    /**
     * Package-private and final; setMode writes into this one shared object.
     */
    final PagerLocation pagerLocation = new PagerLocation();

    /**
     * When true, the next getItems empties the adapter before loading.
     */
    private boolean reloadPending = true;

    /**
     * Both flags are read only when the body is built, so they are set before it.
     */
    private boolean searchHidden = false;
    private boolean filterDisabled = false;

    private DataSearchFragment<ProductTip> searchFragment;

    private DataListFragment<ProductListItem> listFragment;

    /**
     * Stays null when disableFilter was called before the body was built.
     */
    ProductFilterFragment filterDialog;

    /**
     * Each condition string uses ? placeholders, and its list holds the values in the same order.
     */
    private String searchWhere;
    private ArrayList<Object> searchArgs = new ArrayList<Object>();

    private String filterWhere;
    private ArrayList<Object> filterArgs = new ArrayList<Object>();

    /**
     * 隐藏搜索
     */
    public void hideSearch() {
        searchHidden = true;
    }

    /**
     * 关闭筛选
     */
    public void disableFilter() {
        filterDisabled = true;
    }

    /**
     * Mode 1 opens a clicked product on its inventory page.
     */
    public void setMode(int mode) {
        // Any int is stored as it is; only 0 and 1 are described above.
        pagerLocation.locationIndex = mode;
    }

    /**
     * Filters the list by the extras ("category", "inventory") as the filter dialog does.
     */
    public void applyExtras(Bundle extras) {
        apply(extras);
    }

    /**
     * A subclass can override this to supply a different list fragment; setupLayout uses it.
     */
    protected DataListFragment<ProductListItem> createListFragment() {
        return new ProductListFragment(this, getString(R.string.list_count));
    }

    @Override
    protected void onBodyReady(LayoutHelper body) {
        setupLayout(body);
    }

    protected void setupLayout(LayoutHelper body) {
        body.inflateChild(R.layout.fragment_home_main_product);

        ImageButton backButton = (ImageButton) body.findChild(R.id.btn_actionbar_back);
        backButton.setOnClickListener(this);

        TextView titleView = (TextView) body.findChild(R.id.tv_actionbar_title);
        titleView.setText("选择产品");

        searchFragment = new ProductSearchFragment(this);
        listFragment = createListFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                .add(R.id.layout_searcher, searchFragment).add(R.id.layout_list, listFragment);
        if (searchHidden) {
            // The search fragment is still added, only hidden, so it exists even with searchHidden
            // set.
            transaction.hide(searchFragment);
        }
        transaction.commit();

        if (!filterDisabled) {
            filterDialog = new ProductFilterFragment();
            filterDialog.setFilterListener(this);
        }
    }

    /**
     * Does nothing here; subclasses decide what the back button means.
     */
    protected void onClose() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_actionbar_back:
            onClose();
            break;
        }
    }

    @Override
    public List<ProductListItem> getItems(DataPagerAdapter<ProductListItem> adapter) {
        // The flag is cleared here, so only the first load after a change empties the adapter.
        // Later pages append.
        if (reloadPending) {
            adapter.clearAllData();
            reloadPending = false;
        }

        // When neither condition is set, where stays null and params is empty, so getList gets no
        // condition and every product is listed.
        String where = null;
        ArrayList<Object> params = new ArrayList<Object>();
        // The search condition uses OR, so both are wrapped before the AND; search args go first.
        if (!StringUtils.isNullOrEmpty(searchWhere) && !StringUtils.isNullOrEmpty(filterWhere)) {
            where = "(" + searchWhere + ") and (" + filterWhere + ")";
            params.addAll(searchArgs);
            params.addAll(filterArgs);
        } else if (!StringUtils.isNullOrEmpty(searchWhere)) {
            where = searchWhere;
            params.addAll(searchArgs);
        } else if (!StringUtils.isNullOrEmpty(filterWhere)) {
            where = filterWhere;
            params.addAll(filterArgs);
        }

        ProductListResult result = Api.getInstance().createDbApi(Api.ProductManagerApi.class)
                .getList(adapter.pageIndex(), adapter.pageSize(), where, params.toArray());
        // Only the first page carries the total count.
        if (adapter.pageIndex() == 0) {
            adapter.setCount(result.getCount());
        }
        return result.getList();
    }

    @Override
    public void onSearch(int option, String words) {
        reloadPending = true;
        // An empty string counts the same as null for isNullOrEmpty, so clearing the search drops
        // the search condition.
        searchWhere = "";
        searchArgs.clear();
        if (!StringUtils.isNullOrEmpty(words)) {
            searchWhere = "a.name like ? or a.displayCode like ? or a.description like ? or a.proBarcode like ?";
            // Adds four copies, one for each ? in the condition above.
            for (int i = 0; i < 4; i++) {
                searchArgs.add("%" + words + "%");
            }
        }
        // Before the body is built listFragment is null. The stored condition still applies at the
        // first load, because reloadPending is already set.
        if (listFragment != null) {
            listFragment.resetPaging();
        }
    }

    @Override
    public void apply(Bundle args) {
        reloadPending = true;
        filterWhere = "";
        filterArgs.clear();
        String category = args.getString("category");
        if (!StringUtils.isNullOrEmpty(category)) {
            filterWhere = "a.categoryCode = ?";
            filterArgs.add(category);
        }
        // The inventory choice is a whole SQL condition (ProductFilterInventoryCheckListener, HomeFragment).
        String inventory = args.getString("inventory");
        if (!StringUtils.isNullOrEmpty(inventory)) {
            // For example, category C1 with inventory X gives "a.categoryCode = ? and (X)" with
            // args [C1]. The inventory text adds no args, so it must contain no ? placeholders.
            filterWhere = StringUtils.isNullOrEmpty(filterWhere) ? inventory : filterWhere + " and (" + inventory + ")";
        }
        if (listFragment != null) {
            listFragment.resetPaging();
        }
    }
}
