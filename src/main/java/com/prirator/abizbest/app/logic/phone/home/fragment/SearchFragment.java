/*
 * Runs a search screen over six record kinds (product, supplier, order, warehouse entry, warehouse
 * exit, warehouse tracking), selected by the `category` field. Each kind has its own list
 * fragment; all six share one container and are shown or hidden as needed. Tapping the title
 * builds a SQL filter in `whereClause`/`whereArgs`, resets that list's paging, shows it and saves
 * the keyword to a per-kind history. Histories are JSON string arrays kept in the user session's
 * preferences. `getItems` reads the shared filter fields to serve pages for the product list.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.app.Activity;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.json.ProductListResult;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.UserSession;
import com.prirator.abizbest.app.data.inventory.WarehouseEnterListItem;
import com.prirator.abizbest.app.data.inventory.WarehouseOutListItem;
import com.prirator.abizbest.app.data.inventory.WarehouseTrackingListItem;
import com.prirator.abizbest.app.data.order.OrderListItem;
import com.prirator.abizbest.app.data.product.ProductListItem;
import com.prirator.abizbest.app.data.supplier.SupplierListItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.logic.phone.home.adapter.HistoryAdapter;
import com.prirator.abizbest.app.logic.phone.home.adapter.HomeSearchCategoryAdapter;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataListFragment;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.DialogHelper;
import com.prirator.support.v1.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the page source for the product list, so the product query reads the filter fields
 * this class sets in `onClick`.
 */
public class SearchFragment extends LogicFragment implements View.OnClickListener, DataListFragment.ListCallback<ProductListItem> {

    /**
     * Preference keys under which each category's search history is stored as a JSON array of
     * strings; exactly one key is used per category.
     */
    public static final String PRODUCT_HISTORY_KEY = "CATEGORY_PRODUCT_HISTORY_STORE_KEY";
    public static final String SUPPLIER_HISTORY_KEY = "CATEGORY_SUPPLIER_HISTORY_STORE_KEY";
    public static final String ORDER_HISTORY_KEY = "CATEGORY_ORDER_HISTORY_STORE_KEY";
    public static final String WAREHOUSE_ENTER_HISTORY_KEY = "CATEGORY_WAREHOUSE_ENTER_HISTORY_STORE_KEY";
    public static final String WAREHOUSE_OUT_HISTORY_KEY = "CATEGORY_WAREHOUSE_OUT_HISTORY_STORE_KEY";
    public static final String WAREHOUSE_TRACK_HISTORY_KEY = "CATEGORY_WAREHOUSE_TRACK_HISTORY_STORE_KEY";

    /**
     * Created in `initActionBar` and attached to `searchEdit` in `onResume`, so it must exist
     * before the fragment resumes.
     */
    private TextWatcher textWatcher;

    /**
     * Child fragments created in `initSections`; the six typed lists all live in the
     * `layout_list_product` container, and only one is shown at a time.
     */
    SearchListFragment searchListFragment;
    DataListFragment<ProductListItem> productListFragment;
    DataListFragment<SupplierListItem> supplierListFragment;
    DataListFragment<OrderListItem> orderListFragment;
    DataListFragment<WarehouseEnterListItem> warehouseEnterFragment;
    DataListFragment<WarehouseOutListItem> warehouseOutFragment;
    DataListFragment<WarehouseTrackingListItem> warehouseTrackFragment;

    // 自动搜索
    FrameLayout searchContainer;
    // 产品列表框架
    FrameLayout productListContainer;
    // 历史记录框架
    RelativeLayout historyLayout;

    // 历史记录列表
    private ListView historyListView;

    HistoryAdapter historyAdapter;
    // 清空历史
    private TextView clearHistoryView;

    View noHistoryView;

    // 查询sql语句
    String whereClause;
    /**
     * Filled in step with `whereClause`: it holds one `%keyword%` entry per `?` placeholder, and
     * `getItems` passes it to the query as an array.
     */
    ArrayList<Object> whereArgs;

    FragmentManager childFragmentManager;
    // 返回键
    private ImageButton backButton;

    // 过滤文本
    TextView searchTypeView;

    // 标题文本
    TextView titleText;

    // 过滤按钮布局
    private RelativeLayout filterLayout;

    // 清空搜索框按钮
    RelativeLayout clearSearchLayout;

    // 搜索框
    EditText searchEdit;

    private Activity activity;

    // 过滤列表框
    PopupWindow filterPopup;

    private View searchContainerView;

    // 异步消息处理
    Handler handler;

    /**
     * Category codes 0 to 5; the filter popup lists its rows in this same order, product through
     * tracking.
     */
    public final int CATEGORY_PRODUCT = 0;
    public final int CATEGORY_SUPPLIER = 1;
    public final int CATEGORY_ORDER = 2;
    public final int CATEGORY_WAREHOUSE_ENTER = 3;
    public final int CATEGORY_WAREHOUSE_OUT = 4;
    public final int CATEGORY_WAREHOUSE_TRACK = 5;

    /**
     * Selected category; it chooses the history key, the SQL filter and which list fragment is
     * shown.
     */
    int category = CATEGORY_PRODUCT;

    private final int requestCode = 101;

    /**
     * Set to true before each new search so that the next `getItems` call clears the old rows once
     * before loading page 0.
     */
    boolean firstLoad = true;

    /**
     * Prepends a keyword to one category's stored history and writes it back with a synchronous
     * `commit`.
     */
    private void addToHistory(UserSession userSession, String keyword, String historyKey) {
        String productJson = userSession.getPrefs().getString(historyKey, "");
        ArrayList<String> products;
        // An absent or empty value starts a fresh list rather than being parsed.
        if (!StringUtils.isNullOrEmpty(productJson)) {
            products = JSON.parseObject(productJson, new StringListTypeReference(this));
        } else {
            products = new ArrayList<>();
        }

        // Duplicates are not moved. With stored `["a","b"]`, keyword "c" gives `["c","a","b"]`,
        // but keyword "a" leaves the list unchanged.
        if (products.contains(keyword) || StringUtils.isNullOrEmpty(keyword)) {
            return;
        }

        // Inserting at index 0 keeps the newest search first.
        products.add(0, keyword);

        userSession.getPrefs().edit().putString(historyKey, JSON.toJSONString(products)).commit();
    }

    /**
     * Returns an empty list when nothing is stored under the key, so callers can read `size()`
     * directly.
     */
    private List<String> loadHistory(UserSession userSession, String historyKey) {
        String productJson = userSession.getPrefs().getString(historyKey, "");
        ArrayList<String> products = new ArrayList<>();
        if (!StringUtils.isNullOrEmpty(productJson)) {
            products = JSON.parseObject(productJson, new StringListTypeReference2(this));
        }

        return products;
    }

    /**
     * Reloads the history for the current category and switches the body to either the history
     * list or the no-history view, hiding the suggestion container.
     */
    final void refreshHistory() {
        List<String> history = null;
        if (this.category == CATEGORY_PRODUCT) {
            history = loadHistory(SessionManager.INSTANCE.getSession(), PRODUCT_HISTORY_KEY);
        } else if (this.category == CATEGORY_SUPPLIER) {
            history = loadHistory(SessionManager.INSTANCE.getSession(), SUPPLIER_HISTORY_KEY);
        } else if (this.category == CATEGORY_ORDER) {
            history = loadHistory(SessionManager.INSTANCE.getSession(), ORDER_HISTORY_KEY);
        } else if (this.category == CATEGORY_WAREHOUSE_ENTER) {
            history = loadHistory(SessionManager.INSTANCE.getSession(), WAREHOUSE_ENTER_HISTORY_KEY);
        } else if (this.category == CATEGORY_WAREHOUSE_OUT) {
            history = loadHistory(SessionManager.INSTANCE.getSession(), WAREHOUSE_OUT_HISTORY_KEY);
        } else if (this.category == CATEGORY_WAREHOUSE_TRACK) {
            history = loadHistory(SessionManager.INSTANCE.getSession(), WAREHOUSE_TRACK_HISTORY_KEY);
        }

        // The two views are mutually exclusive: an empty history shows only `noHistoryView`.
        noHistoryView.setVisibility(history.size() > 0 ? View.GONE : View.VISIBLE);
        historyLayout.setVisibility(history.size() > 0 ? View.VISIBLE : View.GONE);
        searchContainer.setVisibility(View.GONE);

        // 显示历史搜索记录
        historyAdapter = new HistoryAdapter(getActivity());
        // A new adapter is created on every refresh, so the list always shows the freshly loaded
        // data for the current category.
        historyListView.setAdapter(historyAdapter);
        historyAdapter.setData(history);
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void initSections() {
        // This format string is passed to the order, warehouse-entry and warehouse-exit list
        // fragments.
        String productRangFormat = getString(R.string.order_home_main_amount_format);
        childFragmentManager = getChildFragmentManager();

        // 设置ActionBar
        LayoutHelper actionbar = getActionBar();
        actionbar.inflateChild(R.layout.actionbar_search);
        backButton = (ImageButton) actionbar.findChild(R.id.btn_actionbar_back);
        backButton.setOnClickListener(this);

        // 设置Body
        LayoutHelper body = getBody();
        body.inflateChild(R.layout.fragment_home_search);

        // 3个布局
        searchContainer = (FrameLayout) body.findChild(R.id.search_listview_container);//自动搜索框架
        productListContainer = (FrameLayout) body.findChild(R.id.layout_list_product);//产品列表框架
        //历史记录布局
        historyLayout = (RelativeLayout) body.findChild(R.id.layout_home_search_history);
        historyListView = (ListView) body.findChild(R.id.lv_home_search_history);
        historyListView.setOnItemClickListener(new SearchItemClickListener(this));
        historyListView.setOnScrollListener(new SearchScrollListener(this));
        clearHistoryView = (TextView) body.findChild(R.id.tv_home_search_history_clear);
        clearHistoryView.setOnClickListener(this);
        noHistoryView = (View) body.findChild(R.id.layout_list_nohistory);

        // `activity` must be set before `createFilterPopup`, which inflates the popup with it.
        // `initActionBar` must also run before the `searchEdit` listener is set on the last line,
        // because it assigns `searchEdit`.
        activity = getActivity();

        //设置actionBar
        initActionBar(actionbar);
        createFilterPopup();

        // The suggestion fragment always starts in the product category, whatever `category`
        // holds.
        searchListFragment = new SearchListFragment();
        Bundle searchBundle = new Bundle();
        searchBundle.putInt("category", CATEGORY_PRODUCT);
        searchListFragment.setArguments(searchBundle);
        searchListFragment.setCallback(new SearchTipCallback(this));

        // These list fragments are given this fragment as their owner; only the product list's
        // data comes from `getItems` here.
        productListFragment = new ProductSearchListFragment(this);
        supplierListFragment = new SupplierSearchListFragment(this);
        orderListFragment = new OrderSearchListFragment(this, productRangFormat);
        warehouseEnterFragment = new WarehouseEnterSearchListFragment(this, productRangFormat);
        warehouseOutFragment = new WarehouseOutListFragment(this, productRangFormat);
        warehouseTrackFragment = new WarehouseTrackingListFragment(this);
        // All six lists are added to one container and hidden at once, so later switching only
        // toggles visibility and never re-adds fragments.
        childFragmentManager
                .beginTransaction()
                .add(R.id.search_listview_container, searchListFragment)
                .add(R.id.layout_list_product, productListFragment)
                .hide(productListFragment)
                .add(R.id.layout_list_product, supplierListFragment)
                .hide(supplierListFragment)
                .add(R.id.layout_list_product, orderListFragment)
                .hide(orderListFragment)
                .add(R.id.layout_list_product, warehouseEnterFragment)
                .hide(warehouseEnterFragment)
                .add(R.id.layout_list_product, warehouseOutFragment)
                .hide(warehouseOutFragment)
                .add(R.id.layout_list_product, warehouseTrackFragment)
                .hide(warehouseTrackFragment)
                .commit();

        // Sets the first visible state: the history for the default product category, with the
        // suggestion container hidden.
        refreshHistory();

        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    /**
     * Builds the category popup once; later calls return early because `filterPopup` is no longer
     * null.
     */
    private void createFilterPopup() {
        if (null == filterPopup) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            View view = inflater.inflate(R.layout.fragment_home_search_popwindow, null);
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);

            ListView popListView = (ListView) view.findViewById(R.id.popWindow_lsv);

            List<HashMap<String, Object>> data = new ArrayList<>();
            HashMap<String, Object> item0 = new HashMap<String, Object>();
            item0.put("category", getString(R.string.home_main_search_product));
            HashMap<String, Object> item1 = new HashMap<String, Object>();
            item1.put("category", getString(R.string.home_main_search_supplier));
            HashMap<String, Object> item2 = new HashMap<>();
            item2.put("category", getString(R.string.home_main_tab_order));
            HashMap<String, Object> item3 = new HashMap<>();
            item3.put("category", getString(R.string.home_main_search_in));
            HashMap<String, Object> item4 = new HashMap<>();
            item4.put("category", getString(R.string.home_main_search_out));
            HashMap<String, Object> item5 = new HashMap<>();
            item5.put("category", getString(R.string.home_main_search_tracking));

            data.add(item0);
            data.add(item1);
            data.add(item2);
            data.add(item3);
            data.add(item4);
            data.add(item5);

            //初始化listview
            popListView.setAdapter(new HomeSearchCategoryAdapter(activity, data));

            popListView.setOnItemClickListener(new SearchTypeItemClickListener(this));

            // The popup sizes itself to its content and is shown below `searchContainerView` when
            // the filter button is tapped.
            filterPopup = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            //点击窗口外关闭窗口
            filterPopup.setBackgroundDrawable(new PaintDrawable());
            //设置弹窗内可点击
            filterPopup.setFocusable(true);
            filterPopup.setTouchable(true);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Removed first so that each resume leaves exactly one listener attached.
        searchEdit.removeTextChangedListener(this.textWatcher);
        searchEdit.addTextChangedListener(this.textWatcher);
    }

    /**
     * Binds the action-bar views and listeners, and creates the message handler and the text
     * watcher.
     */
    private void initActionBar(LayoutHelper actionbar) {
        searchTypeView = (TextView) actionbar.findChild(R.id.tv_actionbar_filter);
        filterLayout = (RelativeLayout) actionbar.findChild(R.id.rl_actionbar_filter);
        titleText = (TextView) actionbar.findChild(R.id.tv_actionbar_title);
        titleText.setOnClickListener(this);
        searchEdit = (EditText) actionbar.findChild(R.id.edit_actionbar_search);
        clearSearchLayout = (RelativeLayout) actionbar.findChild(R.id.rl_actionbar_search_clear);
        clearSearchLayout.setOnClickListener(this);
        searchEdit.setOnClickListener(this);
        searchContainerView = (View) actionbar.findChild(R.id.rel_actionbar_search_container);
        filterLayout.setOnClickListener(this);

        handler = new SearchMessageHandler(this);
        textWatcher = new SearchTextWatcher(this);
    }

    /**
     * Routes clicks on the back button, the title (run a search), the filter button, the
     * clear-text button and the clear-history link.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_actionbar_back:
                // 推出页面
                getActivity().finish();
                break;
            case R.id.tv_actionbar_title: {
                // 搜索列表
                historyLayout.setVisibility(View.GONE);
                noHistoryView.setVisibility(View.GONE);
                searchContainer.setVisibility(View.GONE);
                UserSession userSession = SessionManager.INSTANCE.getSession();
                String keyword = searchEdit.getText().toString().trim();
                // Resetting `firstLoad` and replacing `whereArgs` ensures the new search does not
                // mix with rows or arguments from an earlier one.
                firstLoad = true;
                whereArgs = new ArrayList<>();
                // Each branch must add exactly as many arguments as its clause has `?` marks:
                // product 4, supplier 2, order 3, entry 3, exit 4, tracking 3. For keyword "tea",
                // every argument is "%tea%". An empty keyword gives "%%", which matches any
                // non-null column value.
                if (category == CATEGORY_PRODUCT) {
                    whereClause = "name like ? or displayCode like ? or description like ? or proBarcode like ?";
                    whereArgs.add("%" + keyword + "%");
                    whereArgs.add("%" + keyword + "%");
                    whereArgs.add("%" + keyword + "%");
                    whereArgs.add("%" + keyword + "%");
                    productListFragment.resetPaging();
                } else if (category == CATEGORY_SUPPLIER) {
                    whereClause = "name like ? or displayCode like ?";
                    whereArgs.add("%" + keyword + "%");
                    whereArgs.add("%" + keyword + "%");
                    supplierListFragment.resetPaging();
                } else if (category == CATEGORY_ORDER) {
                    whereClause = "a.billNo like ? or a.supplierName like ? or a.id in (select orderCode from order_product where productCode in (select code from product where name like ?))";
                    whereArgs.add("%" + keyword + "%");
                    whereArgs.add("%" + keyword + "%");
                    whereArgs.add("%" + keyword + "%");
                    orderListFragment.resetPaging();
                } else if (category == CATEGORY_WAREHOUSE_ENTER) {
                    whereClause = "a.billNo like ? or a.supplierName like ? or  a.billNo in (select enterWarehouseCode from warehouse_enter_product where prodNo in (select code from product where name like ?))";
                    whereArgs.add("%" + keyword + "%");
                    whereArgs.add("%" + keyword + "%");
                    whereArgs.add("%" + keyword + "%");
                    warehouseEnterFragment.resetPaging();
                } else if (category == CATEGORY_WAREHOUSE_OUT) {
                    whereClause = "a.billNo like ? or a.useDepartment like ?  or a.usePerson like ? or  a.billNo in (select outWarehouseCode from warehouse_out_product where prodName like ?)";
                    whereArgs.add("%" + keyword + "%");
                    whereArgs.add("%" + keyword + "%");
                    whereArgs.add("%" + keyword + "%");
                    whereArgs.add("%" + keyword + "%");
                    warehouseOutFragment.resetPaging();
                } else if (category == CATEGORY_WAREHOUSE_TRACK) {
                    whereClause = "a.checkNo like ? or a.checkNo in (select checkNo from check_prod_info where prodNo like ? or prodName like ?)";
                    whereArgs.add("%" + keyword + "%");
                    whereArgs.add("%" + keyword + "%");
                    whereArgs.add("%" + keyword + "%");
                    warehouseTrackFragment.resetPaging();
                }

                // Paging is reset before the list is shown, so the visible list reloads from the
                // first page.
                showCategory(this.category);

                searchContainer.setVisibility(View.GONE);
                productListContainer.setVisibility(View.VISIBLE);
                // Only a non-blank trimmed keyword is recorded. The untrimmed text is what gets
                // stored, so " tea" and "tea" count as different entries.
                if (!StringUtils.isNullOrEmpty(keyword)) {
                    if (category == CATEGORY_PRODUCT) {
                        addToHistory(userSession, searchEdit.getText().toString(), PRODUCT_HISTORY_KEY);
                    } else if (category == CATEGORY_SUPPLIER) {
                        addToHistory(userSession, searchEdit.getText().toString(), SUPPLIER_HISTORY_KEY);
                    } else if (category == CATEGORY_ORDER) {
                        addToHistory(userSession, searchEdit.getText().toString(), ORDER_HISTORY_KEY);
                    } else if (category == CATEGORY_WAREHOUSE_ENTER) {
                        addToHistory(userSession, searchEdit.getText().toString(), WAREHOUSE_ENTER_HISTORY_KEY);
                    } else if (category == CATEGORY_WAREHOUSE_OUT) {
                        addToHistory(userSession, searchEdit.getText().toString(), WAREHOUSE_OUT_HISTORY_KEY);
                    } else if (category == CATEGORY_WAREHOUSE_TRACK) {
                        addToHistory(userSession, searchEdit.getText().toString(), WAREHOUSE_TRACK_HISTORY_KEY);
                    }
                }

                // 隐藏键盘
                DialogHelper.hideKeyboard(getActivity());
                break;
            }
            case R.id.rl_actionbar_filter:
                if (filterPopup != null)
                    filterPopup.showAsDropDown(searchContainerView, 0, 0);
                break;
            case R.id.rl_actionbar_search_clear:
                // Changing the text this way fires the attached text watcher, just as typing does.
                searchEdit.setText("");
                break;
            case R.id.tv_home_search_history_clear:
                // Only the current category's history is removed; the other five keys are left as
                // they are.
                if (category == CATEGORY_PRODUCT) {
                    SessionManager.INSTANCE.getSession().getPrefs().edit().remove(PRODUCT_HISTORY_KEY).commit();
                } else if (category == CATEGORY_SUPPLIER) {
                    SessionManager.INSTANCE.getSession().getPrefs().edit().remove(SUPPLIER_HISTORY_KEY).commit();
                } else if (category == CATEGORY_ORDER) {
                    SessionManager.INSTANCE.getSession().getPrefs().edit().remove(ORDER_HISTORY_KEY).commit();
                } else if (category == CATEGORY_WAREHOUSE_ENTER) {
                    SessionManager.INSTANCE.getSession().getPrefs().edit().remove(WAREHOUSE_ENTER_HISTORY_KEY).commit();
                } else if (category == CATEGORY_WAREHOUSE_OUT) {
                    SessionManager.INSTANCE.getSession().getPrefs().edit().remove(WAREHOUSE_OUT_HISTORY_KEY).commit();
                } else if (category == CATEGORY_WAREHOUSE_TRACK) {
                    SessionManager.INSTANCE.getSession().getPrefs().edit().remove(WAREHOUSE_TRACK_HISTORY_KEY).commit();
                }

                // Redraws the now-empty history, which shows `noHistoryView`.
                refreshHistory();
                break;
            default:
                break;
        }
    }

    /**
     * Detaches the watcher that `onResume` attached, before the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        this.searchEdit.removeTextChangedListener(this.textWatcher);
        super.onDestroy();
    }

    /**
     * Loads one page of products with the current filter. When `whereArgs` is null, null is passed
     * as the argument array.
     */
    @Override
    public List<ProductListItem> getItems(DataPagerAdapter<ProductListItem> adapter) {
        // The first call after a new search clears the adapter; later page loads append to it.
        if (firstLoad) {
            adapter.clearAllData();
            firstLoad = false;
        }

        ProductListResult result = Api.getInstance().createDbApi(Api.ProductManagerApi.class)
                .getList(adapter.pageIndex(), adapter.pageSize(), whereClause, whereArgs != null? whereArgs.toArray(): null);

        // The total count is read only with page 0 and kept for the later pages.
        if (adapter.pageIndex() == 0) {
            adapter.setCount(result.getCount());
        }
        return result.getList();
    }

    /**
     * Hides every list in one transaction (committed inside `hideAllLists`), then shows the
     * requested one in a second transaction. An unknown code leaves all six hidden.
     */
    public void showCategory(int category) {
        // 显示对应分类的列表
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        // 隐藏所有
        this.hideAllLists();
        switch (category) {
            case CATEGORY_PRODUCT:
                fragmentTransaction.show(productListFragment);
                break;
            case CATEGORY_SUPPLIER:
                fragmentTransaction.show(supplierListFragment);
                break;
            case CATEGORY_ORDER:
                fragmentTransaction.show(orderListFragment);
                break;
            case CATEGORY_WAREHOUSE_ENTER:
                fragmentTransaction.show(warehouseEnterFragment);
                break;
            case CATEGORY_WAREHOUSE_OUT:
                fragmentTransaction.show(warehouseOutFragment);
                break;
            case CATEGORY_WAREHOUSE_TRACK:
                fragmentTransaction.show(warehouseTrackFragment);
                break;
            default:
                break;
        }

        fragmentTransaction.commit();
    }

    /**
     * Null checks let this run even before `initSections` has created the list fragments.
     */
    void hideAllLists() {
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        if (productListFragment != null)
            fragmentTransaction.hide(productListFragment);
        if (supplierListFragment != null)
            fragmentTransaction.hide(supplierListFragment);
        if (orderListFragment != null)
            fragmentTransaction.hide(orderListFragment);
        if (warehouseEnterFragment != null)
            fragmentTransaction.hide(warehouseEnterFragment);
        if (warehouseOutFragment != null)
            fragmentTransaction.hide(warehouseOutFragment);
        if (warehouseTrackFragment != null)
            fragmentTransaction.hide(warehouseTrackFragment);

        fragmentTransaction.commit();
    }
}
