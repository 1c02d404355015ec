/*
 * Removes one product row from a warehouse-out form, subtracting its share from the aggregate
 * amount and tearing down the form when no rows remain.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import android.view.View;

import com.prirator.abizbest.app.logic.phone.inventory.ProductItemElement;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.TextFormat;

import java.text.MessageFormat;

class ProductRemoveListener2 implements ProductItemElement.OnRemoveListener {

    final OutProductLoadListener outer;
    final WarehouseOutEditFragment.ProductRow row;

    ProductRemoveListener2(OutProductLoadListener outer, WarehouseOutEditFragment.ProductRow row) {
        this.outer = outer;
        this.row = row;
    }

    @Override
    public void onRemoved() {
        // The share subtracted is the row's last stored amount minus discount, as computed by
        // ProductAmountChangeListener; for a row with amount 7.5 and discount 1 the total drops by
        // 6.5.
        outer.fragment.outData.setAggregateAmount(outer.fragment.outData.getAggregateAmount()
                - (row.productInfo.getAmount() - row.productInfo.getDeductAmount()));
        outer.fragment.titleElement.setHtmlText(MessageFormat.format(
                outer.fragment.getString(R.string.amount_format),
                TextFormat.formatMoney(outer.fragment.outData.getAggregateAmount())));

        outer.fragment.items.remove(row.productInfo.getProdNo());
        outer.fragment.elementList.removeItem(row.itemElement);

        // With the last row gone, the form elements and footer total are cleared and the OK button
        // is hidden, undoing what OutProductLoadListener showed.
        if (outer.fragment.items.size() == 0) {
            outer.fragment.clearElements(outer.fragment.elementList);
            outer.fragment.getFooter().removeAllChildren();
            if (outer.fragment.okButton != null) {
                outer.fragment.okButton.setVisibility(View.GONE);
            }
        }
    }
}
