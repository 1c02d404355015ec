/*
 * List adapter that builds up pages of items. Each addData appends a page and advances the page
 * index, and setCount stores the total record count and derives the page count from it.
 * clearAllData resets the index and items for a fresh load. Row views come from an optional
 * OnGetViewListener, and the properties Bundle is free storage for callers.
 */
package com.prirator.abizbest.app.logic;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class DataPagerAdapter<T> extends BaseAdapter
{
    private int pageIndex;
    private int pageSize;
    private int pageCount;
    private int count;
    private List<T> list;
    private Bundle properties;
    private OnGetViewListener onGetView;

    public DataPagerAdapter()
    {
        this(20, null);
    }

    public DataPagerAdapter(int pageSize, OnGetViewListener onGetView)
    {
        this.list = new ArrayList<T>();
        this.pageIndex = 0;
        this.pageSize = pageSize;
        this.count = 0;
        this.properties = new Bundle();
        this.onGetView = onGetView;
    }

    public int pageIndex()
    {
        return pageIndex;
    }

    public int pageSize()
    {
        return pageSize;
    }

    public int pageCount()
    {
        return pageCount;
    }

    public void setCount(int count)
    {
        this.count = count;
        // Ceiling division. With count 45 and pageSize 20, 45/20 gives 2, plus 1 for the remainder
        // of 5, so 3 pages; count 40 gives exactly 2. A pageSize of 0 throws ArithmeticException.
        this.pageCount = this.count % pageSize > 0 ? this.count / pageSize + 1 : this.count / pageSize;
    }

    public void addData(List<T> dataList)
    {
        list.addAll(dataList);
        // pageIndex counts the pages appended, so after the first addData it is 1, even when the
        // list was empty.
        pageIndex++;
    }

    public void clearAllData()
    {
        // Resets only the index and the items; count and pageCount keep their values until
        // setCount is called again.
        pageIndex = 0;
        list.clear();
    }

    public int getRecordCount()
    {
        return count;
    }

    public Bundle getProperties()
    {
        return properties;
    }

    @Override
    public int getCount()
    {
        return list.size();
    }

    @Override
    public Object getItem(int position)
    {
        return list.get(position);
    }

    public T getDataItem(int position)
    {
        return list.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        return onGetView != null ? onGetView.onGetView(position, convertView, parent) : null;
    }

    public interface OnGetViewListener
    {
        View onGetView(int position, View convertView, ViewGroup parent);
    }
}
