/*
 * Backs a list of search-history keywords. Each string is one row, shown in the shared search row
 * layout.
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
 * 搜索历史 adapter, one keyword a row
 */
public class HistoryAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount is 0 before any data arrives. A list passed to setData must not be
     * null, because getCount reads its size.
     */
    private List<String> list = new ArrayList<String>();

    private LayoutInflater mInflater;

    public HistoryAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself, so later changes to it show up in the rows. This method does
     * not call notifyDataSetChanged, so the caller must refresh the view.
     */
    public void setData(List<String> list) {
        this.list = list;
    }

    public String getDataItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return getDataItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a row only when the list view has none to recycle. A recycled row just gets new
        // text.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.fragment_home_search_listitem, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.home_search_item);
        text.setText(getDataItem(position));
        return convertView;
    }
}
