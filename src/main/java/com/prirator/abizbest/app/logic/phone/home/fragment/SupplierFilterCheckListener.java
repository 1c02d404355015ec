/*
 * Maps the checked rank radio button to a "rank" entry in SupplierFilterFragment's filterParams,
 * each value being an SQL condition on a.rank.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.widget.RadioGroup;

import com.prirator.abizbest.app.moblie.R;

class SupplierFilterCheckListener implements RadioGroup.OnCheckedChangeListener {
	final SupplierFilterFragment outer;

	SupplierFilterCheckListener(SupplierFilterFragment f) {
		outer = f;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			// The all option removes the entry; an unmatched id leaves filterParams unchanged.
			case R.id.rb_home_main_supplier_filter_all:
				outer.filterParams.remove("rank");
				break;
			case R.id.rb_home_main_product_filter_Good:
				// Each value is a ready where-clause fragment that requires a.rank to be non-null
				// and equal to a fixed literal.
				outer.filterParams.putString("rank", "a.rank is not null and a.rank='优秀'");
				break;
			case R.id.rb_home_main_product_filter_fine:
				outer.filterParams.putString("rank", "a.rank is not null and a.rank='良好'");
				break;
			case R.id.rb_home_main_product_filter_kind:
				outer.filterParams.putString("rank", "a.rank is not null and a.rank='一般'");
				break;
			case R.id.rb_home_main_product_filter_bad:
				outer.filterParams.putString("rank", "a.rank is not null and a.rank='差'");
				break;
		}
	}
}
