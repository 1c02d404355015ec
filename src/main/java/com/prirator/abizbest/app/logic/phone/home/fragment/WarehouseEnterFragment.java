/*
 * Shows the warehouse-entry bill list with a search child, a paged list child and a filter
 * fragment, all using this instance as their callback. Search and filter each keep a WHERE
 * fragment with arguments, and getItems combines them the same way as the supplier list. When page
 * 0 loads, the total count and the total amount are stored in the adapter. reloadList lets other
 * code force a fresh load with the current conditions.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.os.Bundle;
import android.widget.Button;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.json.WarehouseEnterListResult;
import com.prirator.abizbest.app.data.inventory.WarehouseEnterListItem;
import com.prirator.abizbest.app.data.inventory.WarehouseEnterTip;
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

public class WarehouseEnterFragment extends LogicFragment implements DataFilterFragment.FilterCallback,
                                                             DataListFragment.ListCallback<WarehouseEnterListItem>, DataSearchFragment.SearchCallback {

    private DataSearchFragment<WarehouseEnterTip> searchFragment;

    private DataListFragment<WarehouseEnterListItem> listFragment;

    /**
     * Package-private; it is built in onBodyReady with this fragment as its callback.
     */
    DataFilterFragment filterFragment;

    @Override
    protected void onBodyReady(LayoutHelper body) {
        // The amount format string is passed to the list fragment for its summary text.
        String listItemTextFormat = getString(R.string.order_home_main_amount_format);
        searchFragment = new WarehouseEnterSearchFragment(this);
        listFragment = new WarehouseEnterListFragment(this, listItemTextFormat);

        body.inflateChild(R.layout.fragment_home_main_warehouse);
        Button addButton = (Button) body.findChild(R.id.layout_add);
        // The add button's listener is built with this fragment.
        addButton.setOnClickListener(new WarehouseEnterAddClickListener(this));

        filterFragment = new WarehouseEnterFilterFragment(this);

        // A null child fragment list is taken to mean a first build, so the children are added.
        // Otherwise replace swaps out whatever already fills the two containers, so the new
        // children do not pile up on top of old ones.
        if (getChildFragmentManager().getFragments() == null) {
            getChildFragmentManager().beginTransaction().add(R.id.layout_searcher, searchFragment).add(R.id.layout_list, listFragment)
                    .commit();
        } else {
            getChildFragmentManager().beginTransaction().replace(R.id.layout_searcher, searchFragment)
                    .replace(R.id.layout_list, listFragment).commit();
        }
    }

    /**
     * Set by onSearch, apply and reloadList; getItems consumes it and clears the adapter once.
     */
    private boolean reloadPending = true;

    @Override
    public List<WarehouseEnterListItem> getItems(DataPagerAdapter<WarehouseEnterListItem> dataAdapter) {
        if (reloadPending) {
            dataAdapter.clearAllData();
            reloadPending = false;
        }

        String where = null;
        ArrayList<Object> paramList = new ArrayList<Object>();
        // Same joining rule as the supplier list: both parts are parenthesized and ANDed, and
        // search args come before filter args.
        if (!StringUtils.isNullOrEmpty(searchWhere) && !StringUtils.isNullOrEmpty(filterWhere)) {
            where = " (" + searchWhere + ") and (" + filterWhere + ")";
            paramList.addAll(searchArgs);
            paramList.addAll(filterArgs);
        } else {
            if (!StringUtils.isNullOrEmpty(searchWhere)) {
                where = searchWhere;
                paramList.addAll(searchArgs);
            }
            if (!StringUtils.isNullOrEmpty(filterWhere)) {
                where = filterWhere;
                paramList.addAll(filterArgs);
            }
        }

        WarehouseEnterListResult result = Api.getInstance().createDbApi(Api.WarehouseEnterManagerApi.class).getList(dataAdapter.pageIndex(),
                dataAdapter.pageSize(), where, paramList.toArray());
        // The count and the "amount" property are filled only from the first page's result.
        if (dataAdapter.pageIndex() == 0) {
            dataAdapter.setCount(result.getCount());
            dataAdapter.getProperties().putDouble("amount", result.getAmount());
        }
        return result.getList();
    }

    private ArrayList<Object> searchArgs = new ArrayList<Object>();
    private String searchWhere;

    @Override
    public void onSearch(int id, String query) {
        this.reloadPending = true;
        searchWhere = "";
        searchArgs.clear();
        if (!StringUtils.isNullOrEmpty(query)) {
            // This matches bill number, supplier name, or bills that contain a product whose name
            // matches. For "bolt", all three placeholders are bound to "%bolt%".
            searchWhere = "a.billNo like ? or a.supplierName like ? or  a.billNo in (select enterWarehouseCode from warehouse_enter_product where prodNo in (select code from product where name like ?))";
            searchArgs.add("%" + query + "%");
            searchArgs.add("%" + query + "%");
            searchArgs.add("%" + query + "%");
        }

        if (listFragment != null) {
            listFragment.resetPaging();
        }
    }

    private ArrayList<Object> filterArgs = new ArrayList<Object>();
    private String filterWhere;

    @Override
    public void apply(Bundle bundle) {
        this.reloadPending = true;
        // The filter condition is rebuilt from scratch; only the project clause can come before
        // the date clause, hence the " and " checks below.
        filterWhere = "";
        filterArgs.clear();
        if (bundle.containsKey("project")) {
            String project = bundle.getString("project");
            if (!StringUtils.isNullOrEmpty(project)) {
                if (StringUtils.isNullOrEmpty(filterWhere)) {
                    filterWhere = "a.projectName = ?";
                } else {
                    filterWhere += " and a.projectName = ?";
                }
                filterArgs.add(project);
            }
        }
        if (bundle.containsKey("warehouseenterdate")) {
            String[] dates = bundle.getStringArray("warehouseenterdate");
            // The array must hold exactly two entries, [from, to]; any other length adds no date
            // clause. Equal bounds give "a.enterDate = ?" with one arg. Different bounds give an
            // inclusive range with two args. A single bound gives >= or <=, and two empty bounds
            // add nothing.
            if (dates.length == 2) {
                if (!StringUtils.isNullOrEmpty(dates[0]) && !StringUtils.isNullOrEmpty(dates[1])) {
                    if (dates[0].equals(dates[1])) {
                        if (!StringUtils.isNullOrEmpty(filterWhere)) {
                            filterWhere += " and ";
                        }
                        filterWhere += "a.enterDate = ?";
                        filterArgs.add(dates[1]);
                    } else {
                        if (!StringUtils.isNullOrEmpty(filterWhere)) {
                            filterWhere += " and ";
                        }
                        filterWhere += "(a.enterDate >= ?  and a.enterDate <= ?)";
                        filterArgs.add(dates[0]);
                        filterArgs.add(dates[1]);
                    }
                } else if (!StringUtils.isNullOrEmpty(dates[0])) {
                    if (!StringUtils.isNullOrEmpty(filterWhere)) {
                        filterWhere += " and ";
                    }
                    filterWhere += "a.enterDate >= ?";
                    filterArgs.add(dates[0]);
                } else if (!StringUtils.isNullOrEmpty(dates[1])) {
                    if (!StringUtils.isNullOrEmpty(filterWhere)) {
                        filterWhere += " and ";
                    }
                    filterWhere += "a.enterDate <= ?";
                    filterArgs.add(dates[1]);
                }
            }
        }
        if (listFragment != null) {
            listFragment.resetPaging();
        }
    }

    /**
     * Forces a fresh load from page 0 while keeping the current search and filter conditions.
     */
    public void reloadList() {
        this.reloadPending = true;
        if (listFragment != null) {
            listFragment.resetPaging();
        }
    }
}
