/*
 * Recomputes the stock-entry total each time a product row is edited. It copies every row's
 * quantity, price and discount from its ProductItemElement into that row's ProductInfo. It then
 * sums unit price times quantity minus discount over all entries and shows the sum in the
 * fragment's footer item. The fragment is reached through the ProductListLoadListener that created
 * this listener.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import com.prirator.abizbest.app.logic.phone.inventory.ProductItemElement;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.TextFormat;

import java.text.MessageFormat;

class AmountRecalcListener implements ProductItemElement.OnEditListener {
    final ProductListLoadListener loader;
    AmountRecalcListener(ProductListLoadListener loader) {
        this.loader = loader;
    }
    @Override public void onEdited() {
        // The total is zeroed first so the loop rebuilds it from scratch instead of adding to the
        // previous result.
        loader.fragment.enterData.setAggregateAmount(0.0);

        for (WarehouseEnterEditFragment.ProductEntry iter : loader.fragment.productEntries.values()) {
            iter.productInfo.setQuantity(iter.element.getQuantity());
            // A price of -1 means the row has no price, as set when the row was loaded; it counts
            // as 0 here. A row with price 12.5, quantity 4 and discount 5 adds 12.5*4-5 = 45.
            iter.productInfo.setUnitPrice(iter.element.getPrice() == -1 ? 0.0 : iter.element
                    .getPrice());
            iter.productInfo.setDeductAmount(iter.element.getDiscount());
            loader.fragment.enterData.setAggregateAmount(loader.fragment.enterData
                    .getAggregateAmount()
                    + (iter.productInfo.getUnitPrice() * iter.productInfo.getQuantity() - iter.productInfo
                            .getDeductAmount()));
        }
        loader.fragment.productPickerItem.setHtmlText(MessageFormat.format(
                loader.fragment.getString(R.string.amount_format),
                TextFormat.formatMoney(loader.fragment.enterData.getAggregateAmount())));
    }
}
