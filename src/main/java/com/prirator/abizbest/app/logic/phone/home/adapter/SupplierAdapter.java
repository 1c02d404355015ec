/*
 * Binds supplier list items into home-screen supplier rows with name, code, contact, mobile, a
 * call button and a selection checkbox. checkedMode switches each bound row between two exclusive
 * layouts: a call button outside checked mode, or a checkbox whose state comes from selectedItems
 * inside it. The call-button and checkbox listeners are created once per inflated row with this
 * adapter and reused across binds. Each bind stores the current item as those views' tag.
 */
package com.prirator.abizbest.app.logic.phone.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirator.abizbest.app.data.supplier.SupplierListItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页 供应商列表的适配器
 * 
 */
public class SupplierAdapter extends DataPagerAdapter<SupplierListItem> {

    Context context;

    private boolean checkedMode = false;

    /**
     * Selected suppliers. Membership is tested with contains, and getSelectedItems hands out this
     * same list.
     */
    ArrayList<SupplierListItem> selectedItems;

    public SupplierAdapter(Context context) {
        this.context = context;
        this.selectedItems = new ArrayList<SupplierListItem>();
    }

    public void setCheckedMode(boolean checkedMode) {
        this.checkedMode = checkedMode;
    }

    public List<SupplierListItem> getSelectedItems() {
        return this.selectedItems;
    }

    @Override
    public long getItemId(int position) {
        return getDataItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 第一次构建并初始化
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_home_main_supplier_item, parent, false);
        }

        SupplierHolder holder = (SupplierHolder) convertView.getTag();
        if (holder == null) {
            holder = new SupplierHolder();
            holder.container = convertView.findViewById(R.id.rl_adapter_home_main_supplier);
            holder.name = (TextView) convertView.findViewById(R.id.tv_supplier_main_name);
            holder.num = (TextView) convertView.findViewById(R.id.supplier_num_content);
            holder.contacts = (TextView) convertView.findViewById(R.id.tv_supplier_contacts_name);
            holder.mobile = (TextView) convertView.findViewById(R.id.tv_supplier_main_mobile);
            holder.callButton = (ImageButton) convertView.findViewById(R.id.iv_supplier_main_call);
            holder.callButton.setOnClickListener(new CallClickListener(this));

            holder.checkbox = (CheckBox) convertView.findViewById(R.id.cb_supplier_checked);
            holder.checkbox.setOnCheckedChangeListener(new SupplierCheckListener(this));
            convertView.setTag(holder);
        }

        // 绑定 数据
        SupplierListItem dataItem = getDataItem(position);

        // The row root is cast to RelativeLayout to set its focusability, so the row layout's root
        // must be a RelativeLayout.
        RelativeLayout layout = (RelativeLayout) convertView;

        holder.name.setText("" + dataItem.getName());
        holder.num.setText(dataItem.getDisplayCode());
        holder.contacts.setText(dataItem.getContacterName());
        holder.mobile.setText(dataItem.getMobie());
        // 勾选模式下隐藏拨号按钮
        holder.callButton.setVisibility(checkedMode ? View.GONE : View.VISIBLE);
        // The button stays shown but is disabled when the mobile number is null or empty.
        holder.callButton.setEnabled(!StringUtils.isNullOrEmpty(dataItem.getMobie()));
        // Blocking focus on descendants keeps the focusable button from taking focus away from the
        // row, so row clicks in the list still register while the button is visible.
        if (holder.callButton.getVisibility() == View.VISIBLE) {
            holder.callButton.setTag(dataItem);
            layout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }

        holder.checkbox.setVisibility(checkedMode ? View.VISIBLE : View.GONE);
        // Call-button and checkbox visibility are always opposite, so exactly one of these two
        // branches runs on each bind, and a recycled row always gets its focusability set afresh.
        if (holder.checkbox.getVisibility() == View.VISIBLE) {
            holder.container.setOnClickListener(new SupplierCheckToggleListener(this, holder.checkbox));
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.white));

            holder.checkbox.setTag(dataItem);
            // As with the call button, the tag is set before setChecked, so a checked-change
            // callback fired here sees this row's item.
            holder.checkbox.setChecked(selectedItems.contains(dataItem));

            layout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        }
        return convertView;
    }

    private static class SupplierHolder {

        TextView num;

        TextView name;

        TextView contacts;

        TextView mobile;

        ImageButton callButton;

        CheckBox checkbox;

        View container;
    }

}
