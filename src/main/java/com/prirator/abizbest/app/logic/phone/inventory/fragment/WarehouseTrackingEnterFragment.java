/*
 * Lists the products of a stock-check record and lets the user filter them by text. A search child
 * fragment and a list child fragment are created with this fragment as their callback. The list
 * pulls rows through getItems, which filters by the last search text and puts unchecked products
 * first. When an input screen returns a counted quantity, the matching product is updated in place
 * and the list is paged again. The header button opens the basic-info fragment on top of this one.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prirator.abizbest.app.data.DataTip;
import com.prirator.abizbest.app.data.inventory.WarehouseTrackingItem;
import com.prirator.abizbest.app.data.inventory.WarehouseTrackingProductItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.logic.phone.inventory.activity.WarehouseTrackingMainActivity;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataListFragment;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataSearchFragment;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class WarehouseTrackingEnterFragment extends LogicFragment implements View.OnClickListener,
        DataListFragment.ListCallback<WarehouseTrackingProductItem>, DataSearchFragment.SearchCallback {
    /**
     * Request code for the input screen. Results with this code are handled here, and all other
     * codes go to the search fragment.
     */
    private static final int ENTER_INPUT_FRAGMENT = 321;
    private ImageButton backButton;
    private TextView titleView, enterButton;

    private DataSearchFragment<DataTip> searchFragment;
    private DataListFragment<WarehouseTrackingProductItem> listFragment;
    /**
     * Set by a search or an input result; getItems then clears the host's data once before
     * supplying new rows.
     */
    private boolean needsReload = true;

    private String searchText;
    WarehouseTrackingItem trackingItem;
    private WarehouseTrackingMainActivity mainActivity;
    /**
     * Cleared on every search.
     */
    private ArrayList<Object> selectedItems = new ArrayList<Object>();

    @Override
    public void onActivityResult(int rc, int fc, Intent r) {
        // The result names the product by CheckNo and ProdNo, and only a product matching both is
        // updated.
        if (rc == ENTER_INPUT_FRAGMENT) {
            if (fc == Activity.RESULT_OK) {
                for (WarehouseTrackingProductItem item : trackingItem.getProducts()) {
                    if (item.getCheckNo().equals(r.getStringExtra("CheckNo"))
                            && item.getProdNo().equals(r.getStringExtra("ProdNo"))) {
                        // A missing ActualNum extra is stored as 0.0.
                        item.setActualNum(r.getDoubleExtra("ActualNum", 0.0));
                        item.setRemark(r.getStringExtra("Remark"));
                        // The loop stops at the first match, so any later duplicates are left as
                        // they were.
                        break;
                    }
                }
                // Resetting paging makes the list ask getItems again, so the new count and the
                // unchecked-first order show up.
                needsReload = true;
                if (listFragment != null) {
                    listFragment.resetPaging();
                }
            }
        } else if (searchFragment != null) {
            searchFragment.onActivityResult(rc, fc, r);
        }
    }

    @Override
    protected void onActionBarReady(final LayoutHelper actions) {
        actions.inflateChild(R.layout.actionbar_inventory_tracking_enter);
        backButton = (ImageButton) actions.findChild(R.id.btn_actionbar_back);
        backButton.setOnClickListener(this);

        titleView = (TextView) actions.findChild(R.id.tv_actionbar_title);
        titleView.setText(R.string.warehouse_tracking_enter_title);
        enterButton = (TextView) actions.findChild(R.id.tv_actionbar_inventory_tracking_enter);
        enterButton.setOnClickListener(this);
    }

    @Override
    protected void onBodyReady(final LayoutHelper body) {
        mainActivity = (WarehouseTrackingMainActivity) getActivity();
        trackingItem = mainActivity.getTrackingItem();
        // Both child fragments receive this fragment as the callback for search and list loading.
        searchFragment = new TipSearchFragment(this);
        listFragment = new WarehouseTrackingProductListFragment(this);

        body.inflateChild(R.layout.fragment_home_main_order);
        getChildFragmentManager().beginTransaction().add(R.id.layout_searcher, searchFragment)
                .add(R.id.layout_list, listFragment).commit();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public List<WarehouseTrackingProductItem> getItems(DataPagerAdapter<WarehouseTrackingProductItem> host) {
        // The flag is cleared here, so the host's data is cleared only once per search or input
        // result.
        if (needsReload) {
            host.clearAllData();
            needsReload = false;
        }
        List<WarehouseTrackingProductItem> objects = new ArrayList<WarehouseTrackingProductItem>();
        // With no search text, objects is the record's own product list, not a copy.
        if (StringUtils.isNullOrEmpty(searchText)) {
            objects = trackingItem.getProducts();
        }

        // This filter runs only when search text is set and objects is still empty. With no search
        // text and no products, the loop has nothing to iterate, so the null search text is never
        // read.
        if (objects.size() == 0) {
            // Matching is a case-insensitive substring test on custom number, name, description
            // and barcode, in that order. The else-if chain adds each item at most once. For
            // example, "ab" matches a name of "XABY".
            for (WarehouseTrackingProductItem item : trackingItem.getProducts()) {
                if (!StringUtils.isNullOrEmpty(item.getProdCustomNo())
                        && item.getProdCustomNo().toUpperCase().indexOf(searchText.toUpperCase()) > -1) {
                    objects.add(item);
                } else if (!StringUtils.isNullOrEmpty(item.getProdName())
                        && item.getProdName().toUpperCase().indexOf(searchText.toUpperCase()) > -1) {
                    objects.add(item);
                } else if (!StringUtils.isNullOrEmpty(item.getDescItem())
                        && item.getDescItem().toUpperCase().indexOf(searchText.toUpperCase()) > -1) {
                    objects.add(item);
                } else if (!StringUtils.isNullOrEmpty(item.getProBarcode())
                        && item.getProBarcode().toUpperCase().indexOf(searchText.toUpperCase()) > -1) {
                    objects.add(item);
                }
            }
        }

        // 把未点检的放前面
        List<WarehouseTrackingProductItem> targetList = new ArrayList<WarehouseTrackingProductItem>();
        // Two passes keep each group in its original order: [A(5), B(null), C(null)] becomes [B,
        // C, A].
        for (WarehouseTrackingProductItem item : objects) {
            if (item.getActualNum() == null) {
                targetList.add(item);
            }
        }

        for (WarehouseTrackingProductItem item : objects) {
            if (item.getActualNum() != null)
                targetList.add(item);
        }
        return targetList;
    }

    @Override
    public void onSearch(int mode, String queryText) {
        // A new query clears the old rows and selection, then restarts paging so getItems runs
        // with the new text.
        needsReload = true;
        searchText = queryText;
        selectedItems.clear();
        if (listFragment != null) {
            listFragment.resetPaging();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.btn_actionbar_back:
            // Back closes the whole activity, not just this fragment.
            getActivity().finish();
            break;
        case R.id.tv_actionbar_inventory_tracking_enter:
            // The basic-info fragment is added to the container and this one is hidden rather than
            // removed. The back stack entry lets that fragment's back button pop straight back
            // here.
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left, R.anim.slide_out_to_right)
                    .add(R.id.container, new WarehouseTrackingEnterBasicInfoFragment()).hide(this)
                    .addToBackStack(null).commit();
            break;
        default:
            break;
        }
    }
}
