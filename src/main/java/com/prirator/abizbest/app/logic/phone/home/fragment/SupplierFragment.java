/*
 * Shows the supplier picker screen, which hosts a search child and a paged list child and also
 * creates a SupplierFilterFragment that reports back through apply. Search and filter each keep
 * their own SQL WHERE fragment with positional arguments. getItems joins the two fragments and
 * asks the DB API for one page at a time. onSearch and apply both set reloadPending and reset
 * paging, so the next getItems clears the adapter before loading page 0 with the new conditions.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.json.SupplierListResult;
import com.prirator.abizbest.app.data.supplier.SupplierListItem;
import com.prirator.abizbest.app.data.supplier.SupplierTip;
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
 * This instance is passed to the search and list children, and registered with the filter dialog,
 * as their callback.
 */
public class SupplierFragment extends LogicFragment implements View.OnClickListener, DataFilterFragment.FilterCallback,
                                                        DataListFragment.ListCallback<SupplierListItem>, DataSearchFragment.SearchCallback {

    /**
     * Starts true so the first load begins from an empty adapter; onSearch and apply set it, and
     * getItems consumes it.
     */
    private boolean reloadPending = true;

    private ImageButton backButton;
    private TextView titleView;

    private DataSearchFragment<SupplierTip> searchFragment;

    private DataListFragment<SupplierListItem> listFragment;

    /**
     * Built in onBodyReady with this fragment as its listener; nothing in this class shows it.
     */
    SupplierFilterFragment filterFragment;

    /**
     * Protected so a subclass can supply a different list fragment; the list's count text format
     * comes from resources.
     */
    protected DataListFragment<SupplierListItem> createListFragment() {
        String listItemTextFormat = getString(R.string.list_count);
        return new SupplierListPageFragment(this, listItemTextFormat);
    }

    @Override
    protected void onBodyReady(LayoutHelper body) {
        body.inflateChild(R.layout.fragment_home_main_supplier);

        backButton = (ImageButton) body.findChild(R.id.btn_actionbar_back);
        backButton.setOnClickListener(this);

        titleView = (TextView) body.findChild(R.id.tv_actionbar_title);
        titleView.setText("选择供应商");

        searchFragment = new SupplierSearchFragment(this);
        listFragment = createListFragment();
        // Both children are added in a single transaction into the searcher and list containers.
        getChildFragmentManager().beginTransaction().add(R.id.layout_searcher, searchFragment).add(R.id.layout_list, listFragment)
                .commit();

        filterFragment = new SupplierFilterFragment();
        filterFragment.setFilterListener(this);
    }

    /**
     * The back button calls this hook, which does nothing here; subclasses override it.
     */
    protected void handleBack() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_actionbar_back:
            handleBack();
            break;
        }
    }

    @Override
    public List<SupplierListItem> getItems(final DataPagerAdapter<SupplierListItem> dataAdapter) {
        // The adapter is cleared once per new search or filter, not on every page load.
        if (reloadPending) {
            dataAdapter.clearAllData();
            reloadPending = false;
        }

        String where = null;
        ArrayList<Object> paramList = new ArrayList<Object>();
        // When both parts exist they are parenthesized so the search's "or" cannot escape the AND.
        // For example, "name like ? or displayCode like ?" with "groupCode = ?" gives "(name like
        // ? or displayCode like ?) and (groupCode = ?)" with args [%q%, %q%, code]. Search args
        // come first to match placeholder order.
        if (!StringUtils.isNullOrEmpty(searchWhere) && !StringUtils.isNullOrEmpty(filterWhere)) {
            where = "(" + searchWhere + ") and (" + filterWhere + ")";
            paramList.addAll(searchArgs);
            paramList.addAll(filterArgs);
        } else {
            // Here at most one part is non-empty; if both are empty, where stays null with no args
            // and the query is unfiltered.
            if (!StringUtils.isNullOrEmpty(searchWhere)) {
                where = searchWhere;
                paramList.addAll(searchArgs);
            }
            if (!StringUtils.isNullOrEmpty(filterWhere)) {
                where = filterWhere;
                paramList.addAll(filterArgs);
            }
        }

        Api.SupplierManagerApi api = Api.getInstance().createDbApi(Api.SupplierManagerApi.class);
        SupplierListResult result = api.getList(dataAdapter.pageIndex(), dataAdapter.pageSize(), where, paramList.toArray());
        // The total count is taken only from the first page's result.
        if (dataAdapter.pageIndex() == 0) {
            dataAdapter.setCount(result.getCount());
        }
        return result.getList();
    }

    @Override
    public void onSearch(int id, String query) {
        // An empty query clears the search condition. Otherwise the same "%query%" pattern is
        // added once for each of the two placeholders.
        this.reloadPending = true;
        searchWhere = "";
        searchArgs.clear();
        if (!StringUtils.isNullOrEmpty(query)) {
            searchWhere = "name like ? or displayCode like ?";
            searchArgs.add("%" + query + "%");
            searchArgs.add("%" + query + "%");
        }
        if (listFragment != null) {
            listFragment.resetPaging();
        }
    }

    /**
     * searchWhere and filterWhere start null, which isNullOrEmpty treats the same as empty.
     */
    private ArrayList<Object> searchArgs = new ArrayList<Object>();
    private String searchWhere;

    private ArrayList<Object> filterArgs = new ArrayList<Object>();
    private String filterWhere;

    @Override
    public void apply(Bundle bundle) {
        // The filter condition is rebuilt from scratch on every apply. Each non-empty key adds one
        // clause, joined with "and". Args are added in clause order: category, product, province,
        // attribute, with rank contributing no argument.
        this.reloadPending = true;

        filterWhere = "";
        filterArgs.clear();
        if (bundle.containsKey("category")) {
            String category = bundle.getString("category");
            if (!StringUtils.isNullOrEmpty(category)) {
                if (StringUtils.isNullOrEmpty(filterWhere)) {
                    filterWhere = "groupCode = ?";
                } else {
                    filterWhere += " and groupCode = ?";
                }
                filterArgs.add(category);
            }
        }
        // The rank value is itself a condition and is appended as SQL text, with no placeholder or
        // argument.
        if (bundle.containsKey("rank")) {
            String rank = bundle.getString("rank");
            if (!StringUtils.isNullOrEmpty(rank)) {
                if (StringUtils.isNullOrEmpty(filterWhere)) {
                    filterWhere = rank;
                } else {
                    filterWhere += " and " + rank;
                }
            }
        }
        if (bundle.containsKey("product")) {
            String product = bundle.getString("product");
            if (!StringUtils.isNullOrEmpty(product)) {
                if (StringUtils.isNullOrEmpty(filterWhere)) {
                    // This matches suppliers linked through product_supplier to any product whose
                    // name matches the bound pattern.
                    filterWhere = "a.code in (select supplierCode from product_supplier where productCode in (select code from product where name like ?))";
                } else {
                    filterWhere += " and a.code in (select supplierCode from product_supplier where productCode in (select code from product where name like ?))";
                }

                filterArgs.add("%" + product + "%");
            }
        }
        if (bundle.containsKey("province")) {
            String provinceCode = bundle.getString("province");
            if (!StringUtils.isNullOrEmpty(provinceCode)) {
                if (StringUtils.isNullOrEmpty(filterWhere)) {
                    filterWhere = "provinceCode = ?";
                } else {
                    filterWhere += " and provinceCode = ?";
                }
                filterArgs.add(provinceCode);
            }
        }
        // Both keys must be present. The attribute name is inserted as the column name, and only
        // the value is bound; it already carries its % wildcards from the filter dialog.
        if (bundle.containsKey("myattr_name") && bundle.containsKey("myattr_value")) {
            String myAttrName = bundle.getString("myattr_name");
            String myAttrValue = bundle.getString("myattr_value");
            if (!StringUtils.isNullOrEmpty(myAttrValue)) {
                if (StringUtils.isNullOrEmpty(filterWhere)) {
                    filterWhere = myAttrName + " like ?";
                } else {
                    filterWhere += " and " + myAttrName + " like ?";
                }
                filterArgs.add(myAttrValue);
            }
        }
        // listFragment is null before onBodyReady; in that case only the stored condition changes.
        if (listFragment != null) {
            listFragment.resetPaging();
        }
    }
}
