/*
 * Binds supplier items into list rows with a view holder in each row's tag. Each row shows name,
 * display code, contact, the last order price, and a call button wired to the supplier currently
 * bound to that row.
 */
package com.prirator.abizbest.app.logic.phone.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prirator.abizbest.app.data.product.ProductSupplierItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.TextFormat;
import com.prirator.support.v1.util.StringUtils;

import java.text.MessageFormat;

public class ProductSupplierAdapter extends DataPagerAdapter<ProductSupplierItem>{
	private LayoutInflater inflater;
	/**
	 * Left package-private so SupplierCallListener can pass it to App.makeCall.
	 */
	Context context;
	
	private static class SupplierViewHolder {
		TextView nameView,codeView,contactsView,orderPriceView;
		ImageButton callButton;
	}

	public ProductSupplierAdapter(Context context){
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public long getItemId(int position) {
		return getDataItem(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_home_product_supplier_item, parent, false);
		}
		SupplierViewHolder holder = (SupplierViewHolder) convertView.getTag();
		if (holder == null) {
			holder = new SupplierViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_supplier_main_name);
			holder.codeView = (TextView) convertView.findViewById(R.id.supplier_num_content);
			holder.contactsView = (TextView) convertView.findViewById(R.id.tv_supplier_contacts_name);
			holder.orderPriceView = (TextView) convertView.findViewById(R.id.tv_supplier_product_orderprice_content);
			holder.callButton = (ImageButton) convertView.findViewById(R.id.iv_supplier_main_call);
			convertView.setTag(holder);
		}
		
		ProductSupplierItem supplierItem = getDataItem(position);

		holder.nameView.setText("" + supplierItem.getName());
		holder.codeView.setText(supplierItem.getDisplayCode());
		holder.contactsView.setText(supplierItem.getContacterName());
		// A supplier with no orders shows a blank price; otherwise the last price is grouped and
		// put into the shared price format string.
		if(supplierItem.getOrderCount() == 0){
			holder.orderPriceView.setText("");
		}else{
			holder.orderPriceView.setText(MessageFormat.format(context.getString(R.string.order_main_price),TextFormat.formatGrouped(supplierItem.getLastPrice())));
		}
		// The call button is enabled only when the mobile number is neither null nor empty.
		holder.callButton.setEnabled(!StringUtils.isNullOrEmpty(supplierItem.getMobie()));
		// A new listener is attached on every bind because recycled rows change supplier, so the
		// click must capture the item bound now.
		holder.callButton.setOnClickListener(new SupplierCallListener(this,supplierItem));
		
		return convertView;
	}

}
