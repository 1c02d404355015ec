/*
 * Binds purchase order items from the paged data source into list rows, reusing each row's child
 * views through a holder kept in the view tag. Each row shows supplier, bill number, unit price,
 * quantity with unit and a net total. The date and its divider are shown only when the order date
 * differs from the previous row's.
 */
package com.prirator.abizbest.app.logic.phone.product.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirator.abizbest.app.data.product.ProductOrderItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.TextFormat;
import com.prirator.support.v1.util.DateUtils;

import java.text.MessageFormat;

public class ProductOrderListAdapter extends DataPagerAdapter<ProductOrderItem>{
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Caches the row's child views so findViewById runs once per inflated row rather than on every
	 * bind.
	 */
	private class OrderViewHolder {
		TextView orderNumView,supplierView,priceView,dateView,totalPriceView,amountView;
		View dividerLine;
	}
	
	public ProductOrderListAdapter(Context context){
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
			convertView = inflater.inflate(R.layout.adapter_home_product_order_item, parent, false);
		}
		// A recycled row already carries its holder in the tag; only a freshly inflated row needs
		// its children looked up.
		OrderViewHolder holder = (OrderViewHolder) convertView.getTag();
		if (holder == null) {
			holder = new OrderViewHolder();
			holder.orderNumView = (TextView) convertView.findViewById(R.id.tv_order_num_content);
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_order_main_adddate);
			holder.supplierView = (TextView) convertView.findViewById(R.id.tv_order_supplier);
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_order_price_content);
			holder.dividerLine = convertView.findViewById(R.id.v_order_main_line_1);
			holder.totalPriceView = (TextView) convertView.findViewById(R.id.tv_order_totalprice);
			holder.amountView = (TextView) convertView.findViewById(R.id.tv_order_amount_content);
			convertView.setTag(holder);
		}
		
		ProductOrderItem order = getDataItem(position);
		holder.supplierView.setText(order.getSupplierName());
		holder.orderNumView.setText(order.getBillNo());
		holder.priceView.setText(MessageFormat.format(context.getString(R.string.order_main_price),TextFormat.formatMoney(order.getUnitPrice())));
		holder.amountView.setText(Html.fromHtml(MessageFormat.format(context.getString(R.string.order_main_product_quantity),order.getQuantity(),order.getUnit())));
		// Net total is unit price times quantity minus the discount, e.g. 12.5 × 4 − 5 = 45 before
		// money formatting.
		holder.totalPriceView.setText(MessageFormat.format(context.getString(R.string.order_main_price),TextFormat.formatMoney(order.getUnitPrice()*order.getQuantity()-order.getDiscountAmount())));
		// A recycled row may have had the divider and date hidden for an earlier item, so both are
		// made visible again before the date comparison decides.
		holder.dividerLine.setVisibility(View.VISIBLE);
		holder.dateView.setVisibility(View.VISIBLE);
		holder.dateView.setText(DateUtils.formatDate(order.getPurchaseOrderDate(), "yyyy-MM-dd"));
		// Rows after the first hide the date and divider when the previous item has an equal
		// purchase order date, so consecutive orders with one date share a single visible date.
		if(position > 0){
			if(getDataItem(position-1).getPurchaseOrderDate().equals(order.getPurchaseOrderDate())){
				holder.dividerLine.setVisibility(View.GONE);
				holder.dateView.setVisibility(View.GONE);
			}else{
				holder.dateView.setText(DateUtils.formatDate(order.getPurchaseOrderDate(), "yyyy-MM-dd"));
			}
		}else{
			holder.dateView.setText(DateUtils.formatDate(order.getPurchaseOrderDate(), "yyyy-MM-dd"));
		}
		return convertView;
	}

}
