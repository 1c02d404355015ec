/*
 * Shows a list of arbitrary objects as single-line text rows, using each item's toString() as the
 * row text. A row is inflated only when no recycled view is passed in. Its TextView is cached in a
 * holder stored under the first_tag key. Every bind also stores the shown string under second_tag,
 * so code holding only the row view can read its text back.
 */
package com.prirator.abizbest.app.logic.phone.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirator.abizbest.app.moblie.R;

import java.util.ArrayList;
import java.util.List;

/**
 * adapter 
 * 
 */
public class HomeSearchAdapter extends BaseAdapter {

    private List<? extends Object> list = new ArrayList<Object>();

    private LayoutInflater mInflater;

    private class HomeSearchHolder {

        TextView text;
    }

    public HomeSearchAdapter(Context context, List<? extends Object> list) {
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Swaps the backing list reference only and sends no change notification, so the caller must
     * call notifyDataSetChanged for the list to redraw.
     */
    public void setData(List<? extends Object> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.fragment_home_search_listitem, parent, false);
        }
        HomeSearchHolder holder = (HomeSearchHolder) convertView.getTag(R.id.first_tag);
        if (holder == null) {
            holder = new HomeSearchHolder();
            holder.text = (TextView) convertView.findViewById(R.id.home_search_item);
            convertView.setTag(R.id.first_tag, holder);
        }
        // 绑定数据
        Object dataItem = list.get(position);
        String key = dataItem.toString();
        convertView.setTag(R.id.second_tag, key);
        holder.text.setText(key);
        return convertView;
    }
}
