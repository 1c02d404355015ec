/*
 * Handles the removal of a single product row from the stock-entry list. It subtracts that row's
 * contribution from the running total, refreshes the footer text, and drops the row from both the
 * entry map and the adapter. When the last row is gone, it resets the section, empties the footer
 * and hides the ok button.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import android.view.View;

import com.prirator.abizbest.app.logic.phone.inventory.ProductItemElement;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.TextFormat;

import java.text.MessageFormat;

class ProductRemoveListener implements ProductItemElement.OnRemoveListener {
    final ProductListLoadListener loader;
    final WarehouseEnterEditFragment.ProductEntry entry;
    ProductRemoveListener(ProductListLoadListener loader, WarehouseEnterEditFragment.ProductEntry entry) {
        this.loader = loader;
        this.entry = entry;
    }
    @Override public void onRemoved() {
        // The total is not re-summed here. Only this row's price*quantity-discount, as last stored
        // in its ProductInfo, is taken off the total.
        loader.fragment.enterData.setAggregateAmount(loader.fragment.enterData.getAggregateAmount()
                - (entry.productInfo.getUnitPrice() * entry.productInfo.getQuantity() - entry.productInfo
                        .getDeductAmount()));
        loader.fragment.productPickerItem.setHtmlText(MessageFormat.format(
                loader.fragment.getString(R.string.amount_format),
                TextFormat.formatMoney(loader.fragment.enterData.getAggregateAmount())));
        // This uses the same product-code key that ProductListLoadListener put the entry under.
        loader.fragment.productEntries.remove(entry.productInfo.getProdNo());
        loader.adapter.removeItem(entry.element);
        // Emptying the list undoes what onList set up: the section is reset, the footer cleared
        // and the ok button hidden.
        if (loader.fragment.productEntries.size() == 0) {
            loader.fragment.resetSection(loader.adapter);
            loader.fragment.getFooter().removeAllChildren();
            if (loader.fragment.okButton != null) {
                loader.fragment.okButton.setVisibility(View.GONE);
            }
        }
    }
}
