/*
 * Produces search suggestions from the products of the enter fragment's tracking item. For each
 * product it tests four text fields in a fixed order and makes one suggestion from the first field
 * that contains the typed text, ignoring case.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import android.annotation.SuppressLint;

import com.prirator.abizbest.app.data.DataTip;
import com.prirator.abizbest.app.data.inventory.WarehouseTrackingProductItem;
import com.prirator.abizbest.app.logic.phone.shared.adapter.TipAdapter;
import com.prirator.support.v1.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

class TrackingProductTipFilter implements TipAdapter.TipFilterFunc<DataTip> {
    final TipSearchFragment searchFragment;

    TrackingProductTipFilter(TipSearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public List<DataTip> filterByText(String text) {
        // The result list is rebuilt on every call; no results are cached between keystrokes.
        List<DataTip> list = new ArrayList<DataTip>();

        // Each product adds at most one tip. The fields are tried in order: custom number, name,
        // description, barcode. For the text "ab", a product with custom number "XAB1" and name
        // "Abc" yields only "XAB1". Equal values from different products are not merged, so two
        // products named "Abc" give two tips. With empty text, indexOf returns 0, so every product
        // with a non-empty field contributes its first such field.
        for (WarehouseTrackingProductItem item : searchFragment.enterFragment.trackingItem
                .getProducts()) {
            // 客户货号
            if (!StringUtils.isNullOrEmpty(item.getProdCustomNo())
                    && item.getProdCustomNo().toUpperCase().indexOf(text.toUpperCase()) > -1) {
                DataTip tip = new DataTip();
                tip.setText(item.getProdCustomNo());
                list.add(tip);
            }
            // 产品名称
            else if (!StringUtils.isNullOrEmpty(item.getProdName())
                    && item.getProdName().toUpperCase().indexOf(text.toUpperCase()) > -1) {
                DataTip tip = new DataTip();
                tip.setText(item.getProdName());
                list.add(tip);
            }
            // 货号描述
            else if (!StringUtils.isNullOrEmpty(item.getDescItem())
                    && item.getDescItem().toUpperCase().indexOf(text.toUpperCase()) > -1) {
                DataTip tip = new DataTip();
                tip.setText(item.getDescItem());
                list.add(tip);
            }
            // 货品条码
            else if (!StringUtils.isNullOrEmpty(item.getProBarcode())
                    && item.getProBarcode().toUpperCase().indexOf(text.toUpperCase()) > -1) {
                DataTip tip = new DataTip();
                tip.setText(item.getProBarcode());
                list.add(tip);
            }
        }

        return list;
    }

}
