/*
 * Handles clicks on the three tabs of MainFragment. Each click resets every label to the normal
 * color, highlights the clicked label, moves the ViewPager to the matching page, and slides the
 * indicator from its stored offset to the new one.
 */
package com.prirator.abizbest.app.logic.phone.supplier.fragment;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.prirator.abizbest.app.moblie.R;

class MainTabClickListener implements View.OnClickListener {

	final MainFragment fragment;
	
	MainTabClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// All three labels are reset first so that only the clicked tab keeps the selected color.
		fragment.baseInfoTabText.setTextColor(fragment.getResources().getColor(R.color.supplier_detail_tab_font_color));
		fragment.productTabText.setTextColor(fragment.getResources().getColor(R.color.supplier_detail_tab_font_color));
		fragment.orderTabText.setTextColor(fragment.getResources().getColor(R.color.supplier_detail_tab_font_color));
		
		// Defaults to page 0; a view with any other id also goes to page 0, with no label
		// highlighted.
		int id = 0;
		switch (view.getId()){
			case R.id.tab_supplier_main_baseinfo:
				fragment.baseInfoTabText.setTextColor(fragment.getResources().getColor(R.color.supplier_detail_tab_font_selected_color));
				fragment.viewPager.setCurrentItem(id, true);
				break;
			case R.id.tab_supplier_main_productlist:
				id = 1;
				fragment.productTabText.setTextColor(fragment.getResources().getColor(R.color.supplier_detail_tab_font_selected_color));
				break;
			case R.id.tab_supplier_main_orderlist:
				id = 2;
				fragment.orderTabText.setTextColor(fragment.getResources().getColor(R.color.supplier_detail_tab_font_selected_color));
				break;
		}
		fragment.viewPager.setCurrentItem(id, true);
		// Animates from the stored offset to tabWidth times the page index. Example: with tabWidth
		// 360, going from tab 0 to tab 2 moves x from 0 to 720.
		TranslateAnimation tran = new TranslateAnimation(fragment.currentTabOffset, fragment.tabWidth*id,0,0);
		tran.setInterpolator(new LinearInterpolator());
		tran.setDuration(100);
		// setFillAfter keeps the indicator at its end position, since a TranslateAnimation does
		// not move the view's layout.
		tran.setFillAfter(true);
		fragment.tabIndicator.startAnimation(tran);
		// Stored so that the next click starts its animation where this one ends.
		fragment.currentTabOffset = fragment.tabWidth*id;
	}

}
