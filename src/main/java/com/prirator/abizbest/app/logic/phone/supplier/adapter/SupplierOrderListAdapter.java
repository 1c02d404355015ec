/*
 * Binds supplier order items from DataPagerAdapter's getDataItem into rows inflated from one
 * layout. Each row's subviews are cached in an OrderViewHolder kept as the view tag. Rows show the
 * bill number, product name, unit price, quantity with unit, and a line total after discount. A
 * date header with a divider tops each row unless the previous item has an equal purchase order
 * date.
 */
package com.prirator.abizbest.app.logic.phone.supplier.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirator.abizbest.app.data.supplier.SupplierOrderItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.TextFormat;
import com.prirator.support.v1.util.DateUtils;

import java.text.MessageFormat;

public class SupplierOrderListAdapter extends DataPagerAdapter<SupplierOrderItem>
{
	
	private Context context;
	
	private LayoutInflater inflater;
	
	public SupplierOrderListAdapter(final Context context)
	{
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Returns the item's own id, so ids follow the data rather than the row position.
	 */
	@Override
	public long getItemId(int position)
	{
		return getDataItem(position).getId();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A recycled row arrives as convertView. A new one is inflated only when that is null, and
		// attachToRoot false leaves attaching the row to the list view.
		if (convertView == null)
			convertView =
					inflater.inflate(R.layout.adapter_home_product_order_item, parent,
							false);
		
		// A recycled row already carries its holder in the tag, so findViewById runs once per
		// inflated row.
		OrderViewHolder holder = (OrderViewHolder)convertView.getTag();
		if (holder == null)
		{
			holder = new OrderViewHolder();
			holder.orderNumber =
					(TextView)convertView.findViewById(R.id.tv_order_num_content);
			holder.orderDate =
					(TextView)convertView.findViewById(R.id.tv_order_main_adddate);
			holder.supplierName =
					(TextView)convertView.findViewById(R.id.tv_order_supplier);
			holder.unitPrice =
					(TextView)convertView.findViewById(R.id.tv_order_price_content);
			holder.divider = convertView.findViewById(R.id.v_order_main_line_1);
			holder.totalPrice =
					(TextView)convertView.findViewById(R.id.tv_order_totalprice);
			holder.quantity =
					(TextView)convertView.findViewById(R.id.tv_order_amount_content);
			convertView.setTag(holder);
		}
		
		SupplierOrderItem item = getDataItem(position);
		
		// The supplierName view displays the product name.
		holder.supplierName.setText(item.getProductName());
		holder.orderNumber.setText(item.getBillNo());
		holder.unitPrice.setText(MessageFormat.format(
				context.getString(R.string.order_main_price),
				TextFormat.formatMoney(item.getUnitPrice())));
		
		// The quantity string is parsed as HTML, so any markup in the resource styles the quantity
		// and unit.
		holder.quantity.setText(Html.fromHtml(MessageFormat.format(
				context.getString(R.string.order_main_product_quantity),
				item.getQuantity(), item.getUnit())));
		// Line total is unit price times quantity minus discount; for example, 12.5 times 4 minus
		// 5 gives 45 before money formatting.
		holder.totalPrice.setText(MessageFormat.format(
				this.context.getString(R.string.order_main_price),
				TextFormat.formatMoney(item.getUnitPrice() * item.getQuantity()
						- item.getDiscountAmount())));
		// Resets to visible first, because a recycled row may have had its header hidden for an
		// earlier position.
		holder.divider.setVisibility(View.VISIBLE);
		holder.orderDate.setVisibility(View.VISIBLE);
		holder.orderDate.setText(DateUtils.formatDate(item.getPurchaseOrderDate(),
				"yyyy-MM-dd"));
		// Show the date header only on the first order of each day
		if (position > 0)
		{
			// Only the item directly before is compared, so grouping depends on the list arriving
			// ordered by date.
			SupplierOrderItem preItem = getDataItem(position - 1);
			if (preItem.getPurchaseOrderDate().equals(item.getPurchaseOrderDate()))
			{
				holder.divider.setVisibility(View.GONE);
				holder.orderDate.setVisibility(View.GONE);
			}
			else
			{
				holder.orderDate.setText(DateUtils.formatDate(
						item.getPurchaseOrderDate(), "yyyy-MM-dd"));
			}
		}
		else
			holder.orderDate.setText(DateUtils.formatDate(item.getPurchaseOrderDate(),
					"yyyy-MM-dd"));
		return convertView;
	}
	
	private class OrderViewHolder
	{
		TextView orderNumber;
		
		TextView orderDate;
		
		View divider;
		
		TextView supplierName;
		
		TextView unitPrice;
		
		TextView totalPrice;
		
		TextView quantity;
	}
}
