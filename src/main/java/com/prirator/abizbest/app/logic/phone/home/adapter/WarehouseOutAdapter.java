/*
 * Binds warehouse-out list items into inventory rows with bill number, amount, product summary, a
 * counterpart name and contact chosen by out type, out date and a separator line. Each inflated
 * row gets a holder of its child views, stored as the view tag, and each bind fills it from the
 * item at that position. Rows whose out date equals the previous item's hide the date and line,
 * giving one date header per run of same-day records.
 */
package com.prirator.abizbest.app.logic.phone.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirator.abizbest.app.data.inventory.WarehouseOutListItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.TextFormat;
import com.prirator.support.v1.util.DateUtils;

import java.text.MessageFormat;

/**
 * 主页 库存中的出库单的适配器
 * 
 *
 */
public class WarehouseOutAdapter extends DataPagerAdapter<WarehouseOutListItem> {

    private Context context;

    private LayoutInflater inflater;

    public WarehouseOutAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the record's own id, not its position.
        return getDataItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_home_inventory_warehouseout_item, parent, false);
        }
        WarehouseOutHolder holder = (WarehouseOutHolder) convertView.getTag();
        if (holder == null) {
            holder = new WarehouseOutHolder();
            holder.billNo = (TextView) convertView.findViewById(R.id.tv_billno);
            holder.date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.department = (TextView) convertView.findViewById(R.id.tv_usedepartment);
            holder.person = (TextView) convertView.findViewById(R.id.tv_usedeperson);
            holder.prodAbstract = (TextView) convertView.findViewById(R.id.tv_abstract);
            holder.line = convertView.findViewById(R.id.v_order_main_line_1);
            holder.amount = (TextView) convertView.findViewById(R.id.tv_amount);
            convertView.setTag(holder);
        }

        WarehouseOutListItem dataItem = getDataItem(position);
        holder.billNo.setText(dataItem.getBillNo());
        holder.amount.setText(MessageFormat.format(context.getString(R.string.order_main_price),
                TextFormat.formatMoney(dataItem.getAggregateAmount())));
        holder.prodAbstract.setText(dataItem.getProdAbstract());
        // The two counterpart views are shared between types: 0 and 4 show the using department
        // and person, 2 shows the customer and its contact, and 3 shows the supplier and its
        // contact.
        int outType = dataItem.getOutType();
        // 出库部门 和 出库人
        if(0 == outType || 4 == outType){
            holder.department.setText(dataItem.getUseDepartment()); 
            holder.person.setText(dataItem.getUsePerson());
        }else if(2 == outType){
            holder.department.setText(dataItem.getCustomerName());
            holder.person.setText(dataItem.getCustomerContacterName());
        }else if(3 == outType){
            holder.department.setText(dataItem.getSupplierName());
            holder.person.setText(dataItem.getSupplierContacterName());
        }

        // 同一日期的出库单只显示一次日期和分隔线
        holder.line.setVisibility(View.VISIBLE);
        // Both views are made visible before the check because a recycled row may have had them
        // hidden.
        holder.date.setVisibility(View.VISIBLE);
        // Example: out dates [D1, D2, D2] show D1 on row 0, D2 on row 1 because it differs from
        // D1, and nothing on row 2. Only the previous item is compared, so data must be ordered by
        // date for each day to appear once.
        if (position > 0) {
            WarehouseOutListItem prev = getDataItem(position - 1);
            if (prev.getOutDate().equals(dataItem.getOutDate())) {
                holder.line.setVisibility(View.GONE);
                holder.date.setVisibility(View.GONE);
            } else {
                holder.date.setText(DateUtils.formatDate(dataItem.getOutDate(), "yyyy-MM-dd"));
            }
        } else {
            holder.date.setText(DateUtils.formatDate(dataItem.getOutDate(), "yyyy-MM-dd"));
        }

        return convertView;
    }

    private class WarehouseOutHolder {
        
        TextView billNo;  //出库单号
        
        TextView date;  //出库日期
        
        TextView department;  //出库部门
        
        TextView person;  //出库人名称
        
        TextView prodAbstract;  //摘要
        
        TextView amount;  //总金额
        
        /**
         * Separator line, hidden together with the date on rows that continue the previous row's
         * date.
         */
        View line;
    }

}
