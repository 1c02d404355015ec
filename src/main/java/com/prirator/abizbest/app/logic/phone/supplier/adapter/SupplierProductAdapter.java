/*
 * Binds product list items into rows inflated from one layout, caching the subviews in a
 * ProductViewHolder stored as the view tag. Each row shows name, reference price, display code,
 * description, and an inventory line whose colour and warning reflect the stock limits. An icon
 * marks products that have images. Rows are recycled, so every branch sets visibility, text and
 * colour explicitly, and nothing carries over from an earlier item.
 */
package com.prirator.abizbest.app.logic.phone.supplier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirator.abizbest.app.data.product.ProductListItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.TextFormat;

import java.text.MessageFormat;

public class SupplierProductAdapter extends DataPagerAdapter<ProductListItem>
{
	
	private LayoutInflater inflater;
	
	private Context context;
	
	public SupplierProductAdapter(final Context context)
	{
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Returns the product's id rather than its position.
	 */
	@Override
	public long getItemId(int position)
	{
		return getDataItem(position).getId();
	}
	
	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent)
	{
		// Reuses a recycled row when one is given, otherwise inflates a new one without attaching
		// it to parent.
		View convertViewTemp =
				convertView != null ? convertView : inflater.inflate(
						R.layout.adapter_home_main_product_item, parent, false);
		
		// A null tag marks a freshly inflated row; its views are looked up once and kept in the
		// holder.
		ProductViewHolder holder = (ProductViewHolder)convertViewTemp.getTag();
		if (holder == null)
		{
			holder = new ProductViewHolder();
			holder.nameText =
					(TextView)convertViewTemp.findViewById(R.id.tv_product_name);
			holder.priceText =
					(TextView)convertViewTemp.findViewById(R.id.product_item_price);
			holder.codeText =
					(TextView)convertViewTemp.findViewById(R.id.tv_product_code);
			holder.descriptionText =
					(TextView)convertViewTemp.findViewById(R.id.tv_product_description);
			holder.inventoryText =
					(TextView)convertViewTemp
							.findViewById(R.id.tv_home_main_product_filter_inventory);
			holder.warningText =
					(TextView)convertViewTemp.findViewById(R.id.tv_product_waring);
			holder.imageIcon =
					(ImageView)convertViewTemp.findViewById(R.id.iv_product_hasimg);
			holder.warningIcon =
					(ImageView)convertViewTemp.findViewById(R.id.iv_product_waringimg);
			convertViewTemp.setTag(holder);
		}
		
		ProductListItem productItem = getDataItem(position);
		
		holder.nameText.setText(productItem.getName());
		
		// A null reference price sets empty text, clearing anything left from a recycled row;
		// otherwise TextFormat groups the value and it is placed into the price string.
		holder.priceText
				.setText(productItem.getReferencePrice() == null
						? ""
						: MessageFormat.format(
								this.context.getString(R.string.order_main_price),
								TextFormat.toGroupedString(productItem
										.getReferencePrice().doubleValue())));
		holder.codeText.setText(productItem.getDisplayCode());
		
		holder.descriptionText.setText(productItem.getDescription());
		
		// 设置实际库存
		if (productItem.getInventoryCount() == 0)
		{
			// A zero inventory count shows the no-inventory text in the muted colour and hides
			// both warnings; the stock limits are not checked.
			holder.inventoryText.setVisibility(View.VISIBLE);
			holder.inventoryText.setTextColor(this.context.getResources().getColor(
					R.color.black_10p));
			holder.inventoryText.setText(this.context
					.getString(R.string.home_main_product_no_inv));
			holder.warningText.setVisibility(View.GONE);
			holder.warningIcon.setVisibility(View.GONE);
		}
		else
		{
			holder.inventoryText.setVisibility(View.VISIBLE);
			// The inventory line is the current quantity, formatted through formatMoney, followed
			// directly by the unit with no separator.
			holder.inventoryText.setText(MessageFormat.format("{0}{1}",
					TextFormat.formatMoney(productItem.getCurrentQuantity()),
					productItem.getUnit()));
			// 最低库存 -1无限制
			if ((productItem.getMinQuantity() != -1)
					&& productItem.getCurrentQuantity() < productItem.getMinQuantity())
			{
				// Below a set minimum, for example current 5 against minimum 10, the text turns
				// red and the minimum warning shows; the maximum is then not checked.
				holder.inventoryText.setTextColor(this.context.getResources().getColor(
						R.color.red));
				
				holder.warningText.setVisibility(View.VISIBLE);
				holder.warningIcon.setVisibility(View.VISIBLE);
				holder.warningText.setText(this.context
						.getString(R.string.home_main_product_min_waring));
			}
			else if ((productItem.getMaxQuantity() != -1)
					&& productItem.getCurrentQuantity() > productItem.getMaxQuantity())
			{
				// Above a set maximum, for example current 150 against maximum 100, the text turns
				// red and the maximum warning shows.
				holder.inventoryText.setTextColor(this.context.getResources().getColor(
						R.color.red));
				holder.warningText.setVisibility(View.VISIBLE);
				holder.warningIcon.setVisibility(View.VISIBLE);
				holder.warningText.setText(this.context
						.getString(R.string.home_main_product_max_waring));
			}
			else
			{
				// Within the limits, or with both limits at -1, the text is green and no warning
				// shows.
				holder.inventoryText.setTextColor(this.context.getResources().getColor(
						R.color.green));
				holder.warningText.setVisibility(View.GONE);
				holder.warningIcon.setVisibility(View.GONE);
			}
			
		}
		// The image icon appears only when the product has at least one image.
		if (productItem.getImageCount() > 0)
			holder.imageIcon.setVisibility(View.VISIBLE);
		else
			holder.imageIcon.setVisibility(View.GONE);
		
		return convertViewTemp;
	}
	
	private class ProductViewHolder
	{
		TextView nameText;
		
		TextView priceText;
		
		TextView codeText;
		
		TextView descriptionText;
		
		TextView inventoryText;
		
		TextView warningText;
		
		ImageView imageIcon;
		
		ImageView warningIcon;
	}
}
