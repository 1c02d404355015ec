/*
 * Recomputes the warehouse-out total after any product row is edited, writing each row's current
 * values into its ProductInfo and refreshing the footer total text.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import com.prirator.abizbest.app.logic.phone.inventory.ProductItemElement;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.TextFormat;

import java.text.MessageFormat;

class ProductAmountChangeListener implements ProductItemElement.OnEditListener {

    final OutProductLoadListener outer;

    ProductAmountChangeListener(OutProductLoadListener outer) {
        this.outer = outer;
    }

    @Override
    public void onEdited() {
        double totalAmount = 0;
        for (WarehouseOutEditFragment.ProductRow row : outer.fragment.items.values()) {
            row.productInfo.setQuantity(Double.valueOf(row.itemElement.getQuantity()));
            row.productInfo.setUnitPrice(row.itemElement.getPrice() == -1 ? 0.0 : row.itemElement.getPrice());
            row.productInfo.setDeductAmount(Double.valueOf(row.itemElement.getDiscount()));

            // Each row's amount is unit price times quantity, and the total sums amount minus
            // discount; for example quantity 3 at 2.5 with discount 1 gives amount 7.5 and adds
            // 6.5.
            row.productInfo.setAmount(row.productInfo.getUnitPrice() * row.productInfo.getQuantity());

            totalAmount += (row.productInfo.getAmount() - row.productInfo.getDeductAmount());
        }
        // All rows are recomputed on every edit, so the total does not carry over from earlier
        // running sums.
        outer.fragment.outData.setAggregateAmount(totalAmount);
        outer.fragment.titleElement.setHtmlText(MessageFormat.format(
                outer.fragment.getString(R.string.amount_format),
                TextFormat.formatMoney(outer.fragment.outData.getAggregateAmount())));
    }
}
