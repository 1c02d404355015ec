/*
 * Receives products picked for a warehouse-out bill and adds one row per new product to the form
 * of a WarehouseOutEditFragment. Each row pairs a ProductItemElement for display and editing with
 * a ProductInfo sent on submit, kept in fragment.items by product code. Each row's remove and edit
 * listeners, ProductRemoveListener2 and ProductAmountChangeListener, then keep outData's aggregate
 * amount and the footer total in step.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import android.view.View;

import com.prirator.abizbest.api.json.AddInventoryWarehouseData;
import com.prirator.abizbest.app.data.product.ProductListItem;
import com.prirator.abizbest.app.element.NullItem;
import com.prirator.abizbest.app.element.SeparatorItem2;
import com.prirator.abizbest.app.logic.phone.inventory.ProductItemElement;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.TextFormat;
import sunset.gitcore.android.ui.DialogBuilder;

import java.text.MessageFormat;
import java.util.List;

class OutProductLoadListener implements NullItem.ListCallback<ProductListItem> {
    final WarehouseOutEditFragment fragment;

    OutProductLoadListener(WarehouseOutEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onList(List<ProductListItem> list) {
        // Every call shows the OK button, even for an empty list; ProductRemoveListener2 hides it
        // again when the last row is removed.
        if (fragment.okButton != null) {
            fragment.okButton.setVisibility(View.VISIBLE);
        }
        for (ProductListItem pli : list) {
            // Products already in the form are skipped, so picking the same product twice keeps
            // one row with its entered values.
            if (!fragment.items.containsKey(pli.getCode())) {
                // ProductRow is an inner class, so it is created through the fragment instance.
                WarehouseOutEditFragment.ProductRow row = fragment.new ProductRow();
                row.productListItem = pli;
                // A missing reference price is stored as -1.0 in both the element and ProductInfo;
                // the submit and edit paths read -1 back as a price of 0.0.
                row.itemElement = new ProductItemElement(fragment.getFragmentManager())
                        .setType("出库")
                        .setTitle(pli.getName())
                        .setQrCode(pli.getProBarcode())
                        .setPrice(pli.getReferencePrice() == null ? -1.0 : pli.getReferencePrice().doubleValue())
                        .setPriceHint("填写单价")
                        .setRemoveListener(new ProductRemoveListener2(this, row))
                        .setEditListener(new ProductAmountChangeListener(this));

                row.productInfo = new AddInventoryWarehouseData.ProductInfo();
                row.productInfo.setProdNo(pli.getCode());
                row.productInfo.setProdName(pli.getName());
                row.productInfo.setProdCustomNo(pli.getDisplayCode());
                row.productInfo.setUnit(pli.getUnit());
                row.productInfo.setUnitPrice(pli.getReferencePrice() == null ? -1.0 : pli.getReferencePrice().doubleValue());
                row.productInfo.setDescItem(pli.getDescription());

                // product rows follow the fixed leading elements of the form
                fragment.elementList.insertItem(4 + fragment.items.size(), row.itemElement);
                fragment.items.put(row.productInfo.getProdNo(), row);
            }
        }

        // The out form elements are rebuilt for the selected type whenever at least one row
        // exists, and the total shown is outData's stored aggregate amount.
        if (fragment.items.size() > 0) {
            fragment.buildOutFormElements(fragment.elementList, fragment.typeElement.getSelected().getLabel());

            fragment.titleElement = new SeparatorItem2().setHtmlText(MessageFormat.format(
                    fragment.getString(R.string.amount_format),
                    TextFormat.formatMoney(fragment.outData.getAggregateAmount())));
            // The total line is loaded into the footer, in place of an earlier pick's; the remove
            // listener clears it when the last row goes.
            fragment.getFooter().removeAllChildren();
            DialogBuilder.with(fragment.getActivity())
                    .load(fragment.titleElement)
                    .into(fragment.getFooter().getContainer());
        }
    }
}
