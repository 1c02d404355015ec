/*
 * Turns the product filter's inventory radio choice into a condition string on product_inventory
 * columns, stored as the inventory filter argument; the all choice removes it. Every condition
 * requires a non-null currentQuantity, so rows with no quantity match only the all choice.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.widget.RadioGroup;

import com.prirator.abizbest.app.moblie.R;

class ProductFilterInventoryCheckListener implements RadioGroup.OnCheckedChangeListener {

    final ProductFilterFragment fragment;

    ProductFilterInventoryCheckListener(ProductFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int radioId) {
        // An id matching none of the cases leaves the argument as it was.
        switch (radioId) {
            case R.id.rb_home_main_product_filter_inventory_0: //所有
                fragment.filterArgs.remove("inventory");
                break;
            // Example: quantity 10 with minQuantity 5 and maxQuantity -1 counts as normal, because
            // -1 skips the upper check.
            case R.id.rb_home_main_product_filter_inventory_1: //正常
                // Normal: quantity above zero and strictly inside any limits that are set, so a
                // quantity exactly equal to a limit matches none of these choices.
                fragment.filterArgs.putString("inventory",
                        "product_inventory.currentQuantity is not null and product_inventory.currentQuantity > 0 and ((product_inventory.maxQuantity = -1 or product_inventory.currentQuantity < product_inventory.maxQuantity) and (product_inventory.minQuantity = -1 or product_inventory.currentQuantity > product_inventory.minQuantity))");
                break;
            // A limit of -1 means none is set, so this case needs a real maxQuantity; e.g. 120
            // against a maximum of 100 matches.
            case R.id.rb_home_main_product_filter_inventory_2: //超安全库存
                fragment.filterArgs.putString("inventory",
                        "product_inventory.currentQuantity is not null and product_inventory.maxQuantity > -1 and product_inventory.currentQuantity > product_inventory.maxQuantity");
                break;
            // Likewise needs a set minQuantity; e.g. 3 against a minimum of 5 matches.
            case R.id.rb_home_main_product_filter_inventory_3: //低于安全库存
                fragment.filterArgs.putString("inventory",
                        "product_inventory.currentQuantity is not null and product_inventory.minQuantity > -1 and product_inventory.currentQuantity < product_inventory.minQuantity");
                break;
            case R.id.rb_home_main_product_filter_inventory_4: //无库存
                // Out of stock is a quantity of zero or below.
                fragment.filterArgs.putString("inventory",
                        "product_inventory.currentQuantity is not null and product_inventory.currentQuantity <= 0");
                break;
        }
    }
}
