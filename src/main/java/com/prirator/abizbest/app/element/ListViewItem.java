/*
 * Hosts child list items in a ListView through an inner adapter that keeps them in an ArrayList
 * and builds each row by calling the child's createView. The inflater saved in createView is
 * reused for the rows, so rows are only built after createView has run. addItem, insertItem and
 * removeItem edit the adapter's list, and the last two also notify the adapter.
 */
package com.prirator.abizbest.app.element;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.prirator.abizbest.app.moblie.R;

import java.util.ArrayList;
import java.util.List;

import sunset.gitcore.android.ui.ListItem;

public class ListViewItem extends ListItem {

    private ItemAdapter adapter;
    private LayoutInflater inflater;

    public ListViewItem(){

        // The adapter exists from construction, so items can be added before any view is created.
        adapter = new ItemAdapter();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        // The inflater is stored for the adapter's getView, which runs after this method returns.
        this.inflater = inflater;

        ListView rootView = (ListView)inflater.inflate(R.layout.element_listview,parent,false);

        rootView.setAdapter(adapter);
        return rootView;
    }
    public ListViewItem addItem(ListItem item){
        adapter.add(item);
        return this;
    }

    /**
     * The position must be between 0 and the current size, or ArrayList throws
     * IndexOutOfBoundsException. With two items, for example, position 2 appends at the end.
     */
    public ListViewItem insertItem(int position, ListItem item){

        adapter.insert(position, item);
        adapter.notifyDataSetChanged();
        return this;
    }

    public ListViewItem removeItem(ListItem item){
        adapter.remove(item);
        adapter.notifyDataSetChanged();
        return this;
    }


    private class ItemAdapter extends BaseAdapter {


        private List<ListItem> items = new ArrayList<ListItem>();

        public void add(ListItem item){
            items.add(item);
        }
        public void insert(int index,ListItem item){
            items.add(index,item);
        }
        public void remove(ListItem item){
            // Removes only the first matching item; an item that is not in the list leaves it
            // unchanged.
            items.remove(item);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row id is the position, so ids shift after an insert or a remove.
            return i;
        }


        @Override
        public View getView(int i, View view, ViewGroup parent) {


            // A fresh view is created on each call; the recycled view argument is not reused.
            ListItem item = items.get(i);

            // pass this item's host on to the child before building its view
            item.setHost(ListViewItem.this.getHost());

            return item.createView(inflater,parent);
        }
    }

}
