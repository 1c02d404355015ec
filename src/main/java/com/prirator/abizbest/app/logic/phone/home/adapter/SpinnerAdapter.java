/*
 * Feeds SelectableItem entries into a dropdown, each row showing the item's getText() in a single
 * TextView. The backing list is replaced through setData and read by position through getDataItem,
 * which both getItem and getView use. getItem returns the text rather than the item, and ids are
 * simply positions.
 */
package com.prirator.abizbest.app.logic.phone.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirator.abizbest.app.logic.phone.shared.SelectableItem;
import com.prirator.abizbest.app.moblie.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉列表适配器
 * 
 */
public class SpinnerAdapter<T extends SelectableItem> extends BaseAdapter {

    private LayoutInflater inflater;

    private Context context;

    private List<T> list = new ArrayList<T>();

    public SpinnerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * Replaces the list reference without notifying observers, so call notifyDataSetChanged
     * afterwards. The list must not be null, because getCount calls size on it.
     */
    public void setData(List<T> data) {
        list = data;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return getDataItem(position).getText();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_spinner_item, parent, false);
        }
        SpinnerHolder holder = (SpinnerHolder) convertView.getTag();
        if (holder == null) {
            holder = new SpinnerHolder();
            holder.text = (TextView) convertView.findViewById(R.id.tv_spinner_item_name);
            convertView.setTag(holder);
        }
        T dataItem = getDataItem(position);
        holder.text.setText(dataItem.getText());
        return convertView;

    }

    /**
     * Typed access to the backing list; an index outside 0..getCount()-1 throws from List.get.
     */
    @SuppressWarnings("unchecked")
    public T getDataItem(int position) {
        return (T) list.get(position);
    }

    private static class SpinnerHolder {

        TextView text;
    }
}
