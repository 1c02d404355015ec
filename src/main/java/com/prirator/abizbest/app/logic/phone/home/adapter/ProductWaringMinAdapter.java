/*
 * Binds product items from the home screen's minimum-stock warning to rows of a paged list whose
 * rows can be checked. It uses the same layout and the same logic as ProductWaringMaxAdapter; only
 * the item type, holder and listener classes differ. getView reuses rows through a
 * ProductMinViewHolder tag, shows the name, code and current quantity, then sorts the stock into
 * none, below the minimum, above the maximum or normal and styles the inventory text to match. In
 * checked mode, the checkboxes and row taps tie each row's product to selectedItems, which this
 * adapter owns and clears in clearAllData.
 */
package com.prirator.abizbest.app.logic.phone.home.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirator.abizbest.app.data.home.ProductWaringMinListItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.util.FormatUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class ProductWaringMinAdapter extends DataPagerAdapter<ProductWaringMinListItem>
{
    private Context context;

    /**
     * Only stored by setCheckedMode, with no redraw, so rows already shown keep their old checkbox
     * visibility until they are bound again.
     */
    private boolean checkedMode = false;

    /** 所有选中ITEM的集合 */
    ArrayList<ProductWaringMinListItem> selectedItems;

    public ProductWaringMinAdapter(Context context) {
        this.context = context;
        this.selectedItems = new ArrayList<ProductWaringMinListItem>();
    }

    public void setCheckedMode(boolean checkedMode) {
        this.checkedMode = checkedMode;
    }

    /**
     * Hands out the adapter's own list rather than a copy, so changes made through it affect which
     * boxes appear checked.
     */
    public List<ProductWaringMinListItem> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public void clearAllData() {
        super.clearAllData();
        // Empties the selections together with the data, so no selection remains for a product
        // that is gone.
        this.selectedItems.clear();
    }

    @Override
    public long getItemId(int position) {
        // Each row id comes from the product's id, so ids follow the product and not its position
        // in the list.
        return getDataItem(position).getId();
    }

    /**
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getView(int, android.view.View,
     *      android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With nothing to reuse, a new row is inflated without attaching it, because the list adds
        // the row itself.
        if (convertView == null) {
            convertView =
                    LayoutInflater.from(context).inflate(
                            R.layout.adapter_home_main_waring_product_item, parent, false);
        }

        // If we have set holder, then we get it
        ProductMinViewHolder holder = (ProductMinViewHolder) convertView.getTag();

        // Only a newly inflated row has no holder, so the lookups and the checkbox's change
        // listener, which receives this adapter, are set up once per row.
        if (holder == null) {
            holder = new ProductMinViewHolder();
            holder.rowView = convertView.findViewById(R.id.rl_adapter_home_main_product);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_product_name);
            holder.codeText = (TextView) convertView.findViewById(R.id.tv_product_property_1);
            holder.capacityText = (TextView) convertView.findViewById(R.id.tv_product_property_2);
            holder.inventoryMinMaxText =
                    (TextView) convertView.findViewById(R.id.tv_product_property_3);
            holder.inventoryText = (TextView) convertView.findViewById(R.id.tv_home_main_product_filter_inventory);
            holder.warningText = (TextView) convertView.findViewById(R.id.tv_product_waring);
            holder.hasImageView = (ImageView) convertView.findViewById(R.id.iv_product_hasimg);
            holder.warningImageView = (ImageView) convertView.findViewById(R.id.iv_product_waringimg);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_product_checked);
            holder.checkBox.setOnCheckedChangeListener(new ProductWaringMinCheckListener(this));
            convertView.setTag(holder);
        }

        // get object
        final ProductWaringMinListItem product = getDataItem(position);

        holder.nameText.setText(product.getName());
        holder.codeText.setText(FormatUtils.concat(context,
                context.getString(R.string.product_item_thing_code), product.getDisplayCode()));
        holder.capacityText.setText(FormatUtils.concat(
                context,
                context.getString(R.string.product_main_basicinfo_current_capacity) + "：",
                product.getCurrentQuantity(), product.getUnit()));
        
        holder.inventoryMinMaxText.setText("");

        // No stock means a zero inventory count or a null current quantity. Handling null here
        // keeps the numeric comparisons below from unboxing null.
        if (product.getInventoryCount() == 0 || product.getCurrentQuantity() == null) {
            // 当前库存为0 即为无库存
            holder.inventoryText.setVisibility(View.VISIBLE);
            holder.inventoryText.setTextColor(context.getResources().getColor(R.color.black_10p));
            holder.inventoryText.setText(context.getString(R.string.home_main_product_no_inv));
            holder.warningText.setVisibility(View.GONE);
            holder.warningImageView.setVisibility(View.GONE);
        }
        else {
            holder.inventoryText.setVisibility(View.VISIBLE);
            // Plain quantity-and-unit text. It stays as is for normal stock and is replaced by an
            // HTML message for a shortage or an excess.
            holder.inventoryText.setText(MessageFormat.format("{0}{1}",
                    FormatUtils.formatNumber(product.getCurrentQuantity()), product.getUnit()));
            
            // A null or -1 minimum skips the shortage case. The minimum is tested first, so stock
            // below it is never also tested against the maximum. Example: a minimum of 8 and a
            // current quantity of 5 give a shortage of 3, shown between 短缺 and the unit.
            if (product.getMinQuantity() != null && product.getMinQuantity() != -1
                    && product.getCurrentQuantity() < product.getMinQuantity()) {
                // 预警下限不为空而且当前库存小于预警下限 即为少库存
                holder.inventoryText.setTextColor(context.getResources().getColor(R.color.red));
                holder.warningText.setVisibility(View.GONE);
                holder.warningImageView.setVisibility(View.GONE);
                holder.warningText.setText(context.getString(R.string.home_main_product_min_waring));
                holder.inventoryText.setText(Html.fromHtml(FormatUtils.concat(
                        context,
                        MessageFormat.format(
                                context.getString(R.string.common_format_black_background), "短缺"),
                        MessageFormat.format(
                                context.getString(R.string.common_format_red_background),
                                FormatUtils.formatNumber(Math.abs(product.getMinQuantity()
                                        - product.getCurrentQuantity()))),
                        MessageFormat.format(
                                context.getString(R.string.common_format_black_background),
                                product.getUnit()))));
                // The third property line shows the minimum that was crossed, with its unit.
                holder.inventoryMinMaxText.setText(FormatUtils.concat(context,
                        context.getString(R.string.product_main_inventory_min) + "：",
                        product.getMinQuantity(), product.getUnit()));
            }
            else if (product.getMaxQuantity() != null && product.getMaxQuantity() != -1
                    && product.getCurrentQuantity() > product.getMaxQuantity()) {
                // 最大库存不为空而且当前库存大于最大库存 即为超额库存
                holder.inventoryText.setTextColor(context.getResources().getColor(R.color.red));
                holder.warningText.setVisibility(View.GONE);
                holder.warningImageView.setVisibility(View.GONE);
                holder.warningText.setText(context.getString(R.string.home_main_product_max_waring));
                // Excess equals the current quantity minus the maximum. With a maximum of 50 and a
                // current quantity of 65, the red part reads 15. A null or -1 maximum skips this
                // case.
                holder.inventoryText.setText(Html.fromHtml(FormatUtils.concat(context,
                        MessageFormat.format(
                                context.getString(R.string.common_format_black_background), "超额"),
                        MessageFormat.format(
                                context.getString(R.string.common_format_red_background),
                                FormatUtils.formatNumber(product.getCurrentQuantity()
                                        - product.getMaxQuantity())),
                        MessageFormat.format(
                                context.getString(R.string.common_format_black_background),
                                product.getUnit()))));
                // The third property line shows the maximum that was exceeded, with its unit.
                holder.inventoryMinMaxText.setText(FormatUtils.concat(context,
                        context.getString(R.string.product_main_inventory_max) + "：",
                        product.getMaxQuantity(), product.getUnit()));
            } else {
                // inventoryMinMaxText is cleared before the branches, so a recycled row does not
                // show a minimum or maximum line from the last product bound to it.
                holder.inventoryText.setTextColor(context.getResources().getColor(R.color.green));
                // 正常属性隐藏预警
                holder.warningText.setVisibility(View.GONE);
                holder.warningImageView.setVisibility(View.GONE);
            }
        }

        // The has-image icon is hidden for every row in this list.
        holder.hasImageView.setVisibility(View.GONE);

        // The checkbox is shown or hidden from checkedMode on every bind, so rows pick up a mode
        // change as they are rebound.
        holder.checkBox.setVisibility(checkedMode ? View.VISIBLE : View.GONE);

        if (holder.checkBox.getVisibility() == View.VISIBLE) {
            // In checked mode, a fresh click listener holding this row's checkbox is attached on
            // each bind, and the row is painted white.
            holder.rowView.setOnClickListener(new ProductWaringMinClickListener(this, holder.checkBox));
            holder.rowView.setBackgroundColor(context.getResources().getColor(R.color.white));
            // The product is put in the tag before setChecked runs. A change callback raised by
            // setChecked can then read the current row's product from the tag instead of the one
            // previously bound to this reused row.
            holder.checkBox.setTag(product);
            holder.checkBox.setChecked(selectedItems.contains(product));
        }

        return convertView;
    }

    // Buffer of view in order to optimize view loading
    private class ProductMinViewHolder
    {
        View rowView;
        TextView nameText;
        TextView codeText;
        TextView capacityText;
        TextView inventoryMinMaxText;
        TextView inventoryText;
        TextView warningText;
        ImageView hasImageView;
        ImageView warningImageView;
        CheckBox checkBox;
    }

}
