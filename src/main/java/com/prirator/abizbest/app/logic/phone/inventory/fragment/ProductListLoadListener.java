/*
 * Receives the products the user picked and turns each new one into a row of the stock-entry list.
 * For each product code not yet in the fragment's productEntries map, it builds a
 * ProductItemElement for the screen and a ProductInfo for the request. It wires a remove listener
 * and a recalc listener to that row, inserts it into the adapter and records it in the map. After
 * that, while any entries exist, it rebuilds the type-dependent elements and replaces the footer
 * with a new total item. The listeners it creates keep this loader and reach the fragment and
 * adapter through it.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import android.view.View;

import com.prirator.abizbest.api.json.AddInventoryWarehouseData;
import com.prirator.abizbest.app.data.product.ProductListItem;
import com.prirator.abizbest.app.element.ListViewItem;
import com.prirator.abizbest.app.element.NullItem;
import com.prirator.abizbest.app.element.SeparatorItem2;
import com.prirator.abizbest.app.logic.phone.inventory.ProductItemElement;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.TextFormat;

import sunset.gitcore.android.ui.DialogBuilder;

import java.text.MessageFormat;
import java.util.List;

class ProductListLoadListener implements NullItem.ListCallback<ProductListItem> {
    final WarehouseEnterEditFragment fragment;
    final ListViewItem adapter;
    ProductListLoadListener(WarehouseEnterEditFragment fragment, ListViewItem adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }
    @Override
    public void onList(final List<ProductListItem> productList) {
        // okButton may be null, so it is checked before being shown.
        if (fragment.okButton != null) {
            fragment.okButton.setVisibility(View.VISIBLE);
        }
        for (ProductListItem product : productList) {
            // Entries are keyed by product code, so picking a product that is already listed adds
            // nothing.
            if (!fragment.productEntries.containsKey(product.getCode())) {
                WarehouseEnterEditFragment.ProductEntry entry = fragment.new ProductEntry();
                entry.element = new ProductItemElement(fragment.getFragmentManager())
                        .setType("入库")
                        .setTitle(product.getName())
                        .setQrCode(product.getProBarcode())
                        .setPrice(product.getReferencePrice() == null ? -1 : product
                                .getReferencePrice())
                                .setPriceHint(
                                        fragment.enterTypeItem.getSelected().getLabel().equals("0") ? "填写单价（必填）"
                                                : "填写单价")
                                                .setRemoveListener(new ProductRemoveListener(this, entry))
                                                .setEditListener(new AmountRecalcListener(this));
                entry.productInfo = new AddInventoryWarehouseData.ProductInfo();
                entry.productInfo.setProdNo(product.getCode());
                entry.productInfo.setProdName(product.getName());
                entry.productInfo.setProdCustomNo(product.getDisplayCode());
                entry.productInfo.setUnit(product.getUnit());
                // ProductInfo keeps the same -1 for a missing price until the next edit copies the
                // row's values over it.
                entry.productInfo.setUnitPrice(product.getReferencePrice() == null ? -1.0 : product
                        .getReferencePrice());
                entry.productInfo.setDescItem(product.getDescription());
                // The row goes after four leading list items plus the rows already added. The size
                // is read before the put below, so with two rows already present the new one lands
                // at position 6.
                adapter.insertItem(fragment.productEntries.size() + 4, entry.element);
                // The map key is the same product code checked above, and it is the one
                // ProductRemoveListener uses to take the row out again.
                fragment.productEntries.put(entry.productInfo.getProdNo(), entry);
            }
        }
        if (fragment.productEntries.size() > 0) {
            // Elements are rebuilt for the entry type that is currently selected.
            fragment.buildElements(adapter, fragment.enterTypeItem.getSelected().getLabel());
            // A fresh total item replaces the one held in productPickerItem, which the edit and
            // remove listeners later update in place.
            fragment.productPickerItem =
                    new SeparatorItem2()
            .setHtmlText(MessageFormat.format(fragment.getString(R.string.amount_format),
                    TextFormat.formatMoney(fragment.enterData.getAggregateAmount())));
            // The footer holds one total: the one of an earlier pick gives way to this one.
            fragment.getFooter().removeAllChildren();
            DialogBuilder.with(fragment.getActivity()).load(fragment.productPickerItem)
            .into(fragment.getFooter().getContainer());
        }

    }

}
