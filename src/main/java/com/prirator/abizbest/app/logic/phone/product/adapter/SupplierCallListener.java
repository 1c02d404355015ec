/*
 * Handles a click on a supplier row's call button by placing a call to that supplier's mobile
 * number with the adapter's context.
 */
package com.prirator.abizbest.app.logic.phone.product.adapter;

import android.view.View;

import com.prirator.abizbest.app.data.product.ProductSupplierItem;
import com.prirator.support.v1.app.App;

class SupplierCallListener implements View.OnClickListener{
	final ProductSupplierAdapter adapter ;
	final ProductSupplierItem item;
	
	SupplierCallListener(ProductSupplierAdapter adapter,ProductSupplierItem supplierItem){
		this.adapter = adapter;
		this.item = supplierItem;
	}

	@Override
	public void onClick(View v) {
		String phone = item.getMobie();
		// A null number skips the call.
		if(phone != null){
			App.makeCall(adapter.context, phone);
		}
	}
	
}
