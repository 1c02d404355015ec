/*
 * Runs the order list screen: a search bar child fragment, a paged list child fragment and an
 * optional filter dialog, with this fragment acting as the callback for all three. onSearch turns
 * keywords into searchClause/searchArgs, and apply turns a filter bundle into
 * filterClause/filterArgs. Both are SQL where-fragments with positional ? arguments. Each call
 * sets reloadPending and resets the list's paging. The list then asks getItems for each page;
 * getItems joins the two fragments with "and", queries the local order database, and on page 0
 * stores the total count and amount that MyListFragment shows in its summary line.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.json.NotificationCountResult;
import com.prirator.abizbest.api.json.OrderListResult;
import com.prirator.abizbest.app.data.order.OrderListItem;
import com.prirator.abizbest.app.data.order.OrderTip;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.logic.phone.home.ShareHost;
import com.prirator.abizbest.app.logic.phone.home.adapter.OrderAdapter;
import com.prirator.abizbest.app.logic.phone.order.activity.MainActivity;
import com.prirator.abizbest.app.logic.phone.shared.adapter.TipAdapter;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataFilterFragment;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataListFragment;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataSearchFragment;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.common.TextFormat;
import com.prirator.support.v1.util.StringUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the filter, list and search callback at once. The child fragments reach it through
 * getParentFragment.
 */
public class OrderFragment extends LogicFragment implements View.OnClickListener,
        DataFilterFragment.FilterCallback, DataListFragment.ListCallback<OrderListItem>,
        DataSearchFragment.SearchCallback {

    // 标题
    private View titleBar;
    private TextView titleView;
    private ImageView syncButton;
    // 标题栏红点
    private View redPointView;

    /**
     * Starts true so the first getItems clears the adapter. onSearch and apply set it again, so
     * the next page request starts from an empty adapter.
     */
    private boolean reloadPending = true;

    private DataSearchFragment<OrderTip> searchFragment;
    private DataListFragment<OrderListItem> listFragment;
    private OrderFilterFragment filterFragment;

    /**
     * Each clause uses ? placeholders, and its list holds the values in the same order as those
     * placeholders.
     */
    private String searchClause;
    private ArrayList<Object> searchArgs = new ArrayList<>();
    private String filterClause;
    private ArrayList<Object> filterArgs = new ArrayList<>();

    /**
     * Both flags are read only in onBodyReady when the child fragments are first created, so they
     * must be set before the body is built.
     */
    private boolean filterDisabled = false;
    private boolean searchHidden = false;

    /**
     * 隐藏搜索
     */
    public void hideSearch() {
        searchHidden = true;
    }

    /**
     * 关闭查询
     */
    public void disableFilter() {
        filterDisabled = true;
    }

    /**
     * 应用外部传入的过滤条件（如首页逾期交货的 delivery）
     */
    public void applyExtras(Bundle extras) {
        // The bundle uses the same keys as the filter dialog. The delivery key carries a
        // ready-made SQL condition with no arguments.
        apply(extras);
    }

    /**
     * Relies on onActionBarReady having assigned redPointView.
     */
    public void setRedPointVisible(boolean isVisible) {
        redPointView.setVisibility(isVisible ?  View.VISIBLE : View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The red dot shows when an update is available or any cached notification count is above
        // zero. Without a cached result the dot keeps its current state, which onActionBarReady
        // sets to hidden.
        NotificationCountResult result = SessionManager.INSTANCE.getSession().getCachedNotification();
        if (result != null) {
            setRedPointVisible((SessionManager.INSTANCE.isUpdateAvailable())
                            || result.getOrderOverday() > 0
                            || result.getOrderPay() > 0
                            || result.getSys() > 0
                            || result.getWarehouse() > 0);
        }
    }

    @Override
    protected void onActionBarReady(LayoutHelper layouter) {
        layouter.inflateChild(R.layout.actionbar_main);

        titleBar = layouter.findChild(R.id.rl_titlebar);
        titleBar.setVisibility(View.VISIBLE);

        View backBtn = layouter.findChild(R.id.btn_actionbar_back);
        backBtn.setOnClickListener(this);

        titleView = layouter.findChild(R.id.tv_actionbar_title);
        titleView.setText(getString(R.string.home_main_order_title));

        syncButton = layouter.findChild(R.id.btn_sync);
        syncButton.setVisibility(View.GONE);

        redPointView = layouter.findChild(R.id.v_red_point);
        redPointView.setVisibility(View.GONE);
    }

    @Override
    protected void onBodyReady(LayoutHelper layouter) {
        layouter.inflateChild(R.layout.fragment_home_main_order);

        getString(R.string.order_home_main_amount_format);

        // 绑定或创建内部片段
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            searchFragment = (DataSearchFragment) fragments.get(0);
            listFragment = (DataListFragment) fragments.get(1);
        }

        if (fragments == null || fragments.isEmpty()) {
            searchFragment = new MySearchFragment();
            listFragment = new MyListFragment();

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.layout_searcher, searchFragment)
                    .add(R.id.layout_list, listFragment);

            // Hiding the search fragment inside the same transaction means it is never shown on
            // screen.
            if (searchHidden) transaction.hide(searchFragment);

            transaction.commit();

            // When filtering is disabled, filterFragment stays null here, although onFilterClick
            // can still create it.
            if (!filterDisabled) {
                filterFragment = new OrderFilterFragment();
                filterFragment.setFilterListener(this);
            }
        }


    }

    @Override
    public List<OrderListItem> getItems(DataPagerAdapter<OrderListItem> which) {
        DataPagerAdapter<OrderListItem> adapter = which;
        // Clearing happens only on the first page request after a search or filter change, and the
        // flag is reset right away so later pages append.
        if (reloadPending) {
            adapter.clearAllData();

            reloadPending = false;
        }

        String where = null;
        ArrayList<Object> params = new ArrayList<>();

        // When both parts are set they are wrapped in parentheses, because the search clause uses
        // "or". For example, the search clause plus "a.payState = ?" becomes " (search) and
        // (a.payState = ?)". Search arguments are added before filter arguments to match the
        // placeholder order. With neither part set, where stays null.
        if (!StringUtils.isNullOrEmpty(searchClause) && !StringUtils.isNullOrEmpty(filterClause)) {
            where = " (" + searchClause + ") and (" + filterClause + ")";
            params.addAll(searchArgs);
            params.addAll(filterArgs);
        } else if (!StringUtils.isNullOrEmpty(searchClause)) {
            where = searchClause;
            params.addAll(searchArgs);
        } else if (!StringUtils.isNullOrEmpty(filterClause)) {
            where = filterClause;
            params.addAll(filterArgs);
        }

        OrderListResult result = Api.getInstance().createDbApi(Api.OrderManagerApi.class).getList(
                adapter.pageIndex(), adapter.pageSize(), where, params != null ? params.toArray() : null);

        // Count and amount come only with page 0. Later pages keep those values, and
        // MyListFragment.updateCount reads them for the summary.
        if (adapter.pageIndex() == 0) {
            adapter.setCount(result.getCount());
            adapter.getProperties().putDouble("amount", result.getAmount());
        }

        return result.getList();
    }


    public static class MyListFragment extends DataListFragment<OrderListItem> {

        /**
         * Assumes this list is always hosted as a child of OrderFragment.
         */
        private OrderFragment getOrderFragment() {
            return (OrderFragment) getParentFragment();
        }

        @Override
        protected ListCallback<OrderListItem> createCallback() {
            return getOrderFragment();
        }

        @Override
        protected DataPagerAdapter<OrderListItem> createAdapter() {
            return new OrderAdapter(getActivity());
        }

        @Override
        protected void updateCount(TextView which, DataPagerAdapter<OrderListItem> adapter) {
            // Fills the format with the record count and the money-formatted amount that getItems
            // stored on page 0.
            String sumText = MessageFormat.format(getString(R.string.order_home_main_amount_format),
                    String.valueOf(adapter.getRecordCount()),
                    TextFormat.formatMoney(adapter.getProperties().getDouble("amount")));


            which.setText(sumText);
        }

        @Override
        protected void onListItemClick(AdapterView<?> which, View view, int index, long id) {
            // Opens the order detail screen, passing the order's bill number as the "id" extra.
            OrderListItem item = (OrderListItem) which.getAdapter().getItem(index);

            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("id", item.getBillNo());
            startActivity(intent);
        }
    }

    public static class MySearchFragment extends DataSearchFragment<OrderTip> {

        private OrderFragment getOrderFragment() {
            return (OrderFragment) getParentFragment();
        }

        @Override
        protected SearchCallback createCallback() {
            return getOrderFragment();
        }

        @Override
        protected TipAdapter<OrderTip> createTipAdapter(ListView which) {
            return new TipAdapter<>(getActivity(), OrderTip.class, which);
        }

        @Override
        protected String getSearchHint() {
            return getString(R.string.home_main_order_search_hint);
        }

        @Override
        protected void onSearchSubmitted(String keywords) {
            // Only non-empty keywords are saved to the recent list, under the order history key.
            if (!StringUtils.isNullOrEmpty(keywords))
                SessionManager.INSTANCE.addToRecentList(keywords, "CATEGORY_ORDER_HISTORY_STORE_KEY");
        }

        @Override
        protected boolean isFilterHidden() {
            return false;
        }

        @Override
        protected void onFilterClick() {
            // Creates the filter dialog on first use and wires it back to OrderFragment. Later
            // taps reuse the same instance, so its form keeps earlier choices.
            if (getOrderFragment().filterFragment == null) {
                getOrderFragment().filterFragment = new OrderFilterFragment();
                getOrderFragment().filterFragment.setFilterListener(getOrderFragment());
            }

            getOrderFragment().filterFragment.show(getChildFragmentManager(), null);
        }
    }


    @Override
    public void onSearch(int which, String keywords) {
        // The which argument is not used. Empty keywords clear the search part. Otherwise the same
        // wildcard value fills the three placeholders for bill number, supplier name and product
        // name, so "A1" becomes "%A1%" three times.
        reloadPending = true;

        searchClause = "";
        searchArgs.clear();

        if (!StringUtils.isNullOrEmpty(keywords)) {
            searchClause = "a.billNo like ? or a.supplierName like ? or a.id in (select orderCode from order_product where productCode in (select code from product where name like ?))";

            searchArgs.add("%" + keywords + "%");
            searchArgs.add("%" + keywords + "%");
            searchArgs.add("%" + keywords + "%");
        }

        // Resetting paging makes the list request page 0 again, and reloadPending then clears the
        // old rows.
        if (listFragment != null) {
            listFragment.resetPaging();
        }
    }

    @Override
    public void apply(Bundle which) {
        // Rebuilds the filter from scratch on every call. Conditions are joined with "and" in a
        // fixed order: delivery, state, paystate, invoicestate, project, purchase dates, delivery
        // dates, custom attribute. Arguments are added in that same order so they line up with the
        // ? placeholders.
        reloadPending = true;

        // 清除过滤条件
        filterClause = "";
        filterArgs.clear();

        // The delivery value is inserted as raw SQL and adds no argument.
        if (which.containsKey("delivery")) {
            if (!StringUtils.isNullOrEmpty(filterClause)) filterClause += " and ";
            filterClause += which.getString("delivery");
        }
        if (which.containsKey("state")) {
            if (!StringUtils.isNullOrEmpty(filterClause)) filterClause += " and ";
            // State 1 matches only state 1. Any other value matches states 0 and 2.
            if (which.getInt("state") == 1) {
                filterClause += "a.state = 1";
            } else {
                filterClause += "(a.state=0 or a.state=2)";
            }

        }
        if (which.containsKey("paystate")) {
            if (StringUtils.isNullOrEmpty(filterClause)) {
                filterClause = "a.payState = ?";
            } else {
                filterClause += " and a.payState = ?";
            }
            filterArgs.add(which.getInt("paystate"));
        }
        if (which.containsKey("invoicestate")) {
            if (StringUtils.isNullOrEmpty(filterClause)) {
                filterClause = "a.invoiceState = ?";
            } else {
                filterClause += " and a.invoiceState = ?";
            }

            filterArgs.add(which.getInt("invoicestate"));
        }
        if (which.containsKey("project")) {
            String project = which.getString("project");
            // An empty project, such as the "all" row's code, adds no condition.
            if (!StringUtils.isNullOrEmpty(project)) {
                if (StringUtils.isNullOrEmpty(filterClause)) {
                    filterClause = "a.projectName = ?";
                } else {
                    filterClause += " and a.projectName = ?";
                }
                filterArgs.add(project);
            }
        }
        // Both purchase dates present: if they are equal, one equality argument is added;
        // otherwise an inclusive range with start then end is added. A single date gives a
        // one-sided bound. The delivery dates below follow the same rules.
        if (which.containsKey("purchaseorderdatestart") && which.containsKey("purchaseorderdateend")) {
            if (which.getString("purchaseorderdatestart").equals(which.getString("purchaseorderdateend"))) {
                // 日期相等的情况
                if (!StringUtils.isNullOrEmpty(filterClause)) filterClause += " and ";
                filterClause += "a.purchaseOrderDate = ?";
                filterArgs.add(which.getString("purchaseorderdateend"));
            } else {
                if (!StringUtils.isNullOrEmpty(filterClause)) filterClause += " and ";
                filterClause += "(a.purchaseOrderDate >= ?  and a.purchaseOrderDate <= ?)";
                filterArgs.add(which.getString("purchaseorderdatestart"));
                filterArgs.add(which.getString("purchaseorderdateend"));
            }
        } else if (which.containsKey("purchaseorderdatestart")) {
            if (!StringUtils.isNullOrEmpty(filterClause)) filterClause += " and ";
            filterClause += "a.purchaseOrderDate >= ?";
            filterArgs.add(which.getString("purchaseorderdatestart"));
        } else if (which.containsKey("purchaseorderdateend")) {
            if (!StringUtils.isNullOrEmpty(filterClause)) filterClause += " and ";
            filterClause += "a.purchaseOrderDate <= ?";
            filterArgs.add(which.getString("purchaseorderdateend"));
        }

        if (which.containsKey("deliverydeadlinedatestart") && which.containsKey("deliverydeadlinedateend")) {
            if (which.getString("deliverydeadlinedatestart").equals(which.getString("deliverydeadlinedateend"))) {
                // 日期相等的情况
                if (!StringUtils.isNullOrEmpty(filterClause)) filterClause += " and ";
                filterClause += "a.deliveryDeadlineDate = ?";
                filterArgs.add(which.getString("deliverydeadlinedateend"));
            } else {
                if (!StringUtils.isNullOrEmpty(filterClause)) filterClause += " and ";
                filterClause += "(a.deliveryDeadlineDate >= ?  and a.deliveryDeadlineDate <= ?)";
                filterArgs.add(which.getString("deliverydeadlinedatestart"));
                filterArgs.add(which.getString("deliverydeadlinedateend"));
            }
        } else if (which.containsKey("deliverydeadlinedatestart")) {
            if (!StringUtils.isNullOrEmpty(filterClause)) filterClause += " and ";
            filterClause += "a.deliveryDeadlineDate >= ?";
            filterArgs.add(which.getString("deliverydeadlinedatestart"));
        } else if (which.containsKey("deliverydeadlinedateend")) {
            if (!StringUtils.isNullOrEmpty(filterClause)) filterClause += " and ";
            filterClause += "a.deliveryDeadlineDate <= ?";
            filterArgs.add(which.getString("deliverydeadlinedateend"));
        }

        // The attribute name goes into the SQL text as a column expression, while the value is
        // bound as a LIKE argument. An empty value adds nothing.
        if (which.containsKey("myattr_name") && which.containsKey("myattr_value")) {
            String key = which.getString("myattr_name");
            String value = which.getString("myattr_value");

            if (!StringUtils.isNullOrEmpty(value)) {
                if (StringUtils.isNullOrEmpty(filterClause)) {
                    filterClause = key + " like ?";
                } else {
                    filterClause += " and " + key + " like ?";
                }
                filterArgs.add(value);
            }
        }

        if (listFragment != null) {
            listFragment.resetPaging();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_actionbar_back:
                ((ShareHost) getActivity()).prepareShare();
                break;

            default:
                break;
        }
    }

}
