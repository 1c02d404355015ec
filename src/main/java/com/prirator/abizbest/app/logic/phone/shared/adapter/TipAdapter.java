/*
 * Holds the current suggestions of type T, shows each one as a text row and refreshes them through
 * its own Filter. filter() calls performFiltering and publishResults directly, taking suggestions
 * from a TipFilterFunc when one is set, or else from the API's getTips for the constructor's
 * class. Publishing replaces the list and notifies observers: as changed when there are results,
 * as invalidated when there are none. TipClickHandler routes row clicks to the ListView's item
 * click listener, using the position stored on each row.
 */
package com.prirator.abizbest.app.logic.phone.shared.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.app.logic.phone.shared.HasText;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TipAdapter<T extends HasText> extends BaseAdapter implements Filterable {

    private LayoutInflater inflater;
    private Context context;
    private List<T> list = new ArrayList<>();
    /**
     * Package-visible so that TipClickHandler can reach the list's item click listener.
     */
    ListView listview;

    private TipFilter tipFilter;
    private TipFilterFunc<T> filterFunc;
    private Class<T> cls;

    public TipAdapter(Context context, Class<T> cls, ListView listview) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        tipFilter = new TipFilter();
        this.cls = cls;
        this.listview = listview;
    }

	public void setFilter(TipFilterFunc<T> filterFunc) {
        this.filterFunc = filterFunc;
    }

    /**
     * Replaces the list without notifying observers, so the view updates only after a later notify
     * or filter call.
     */
    public void setData(List<T> data) {
        this.list = data;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_tip_item, parent, false);
        }
        // The holder, and with it the click handler, is created once per inflated row; the
        // position tag below is renewed on every bind.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        if(viewHolder == null) {
            viewHolder = new ViewHolder();
            viewHolder.textView = (TextView)convertView.findViewById(R.id.tv_tip_text);
            viewHolder.textView.setOnClickListener(new TipClickHandler(TipAdapter.this));
            convertView.setTag(viewHolder);
        }

        T t = getDataItem(position);
        // A new tag on each bind makes a recycled row report its current position when tapped.
        PositionTag tag = new PositionTag();
        tag.position = position;
        viewHolder.textView.setTag(tag);
        viewHolder.textView.setText(t.getText());
        return convertView;
    }

    static class PositionTag {
        int position;

        private PositionTag() {
        }
    }

    @Override
    public int getCount() {
        // A list set to null through setData counts as empty.
        return list!=null?list.size():0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the row's text, not the T item; getDataItem gives the object.
        return getDataItem(position).getText();
    }

    public T getDataItem(int position) {
        return list.get(position);
    }

    @Override
    public Filter getFilter() {
        return tipFilter;
    }

    /**
     * Skips Filter.filter, which would run performFiltering on a worker thread, so the lookup runs
     * on the calling thread.
     */
    public void filter(CharSequence constraint) {
        tipFilter.publishResults(constraint, tipFilter.performFiltering(constraint));
    }

    private static class ViewHolder {
        TextView textView;
    }

    public class TipFilter extends Filter {

		private Api.CommonApi api = Api.getInstance().createDbApi(Api.CommonApi.class);

        @Override
        protected FilterResults performFiltering(CharSequence text) {
            FilterResults filterResults = new FilterResults();
            List<T> list;

            // Null or empty text gives an empty list without calling filterFunc or the API, so
            // clearing the field yields count 0.
            if(text!=null && !StringUtils.isNullOrEmpty(text.toString())) {
                if (filterFunc != null) {
                    list = filterFunc.filterByText(text.toString());
                } else {
                    list = api.getTips(cls, text.toString());
                }
            } else {
                list = new ArrayList<>();
            }

            filterResults.values = list;
            filterResults.count = list.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence text, FilterResults filterResults) {
            list = (List<T>)filterResults.values;
            // Count 0 sends onInvalidated, which TipDataObserver turns into closing the popup.
            if(filterResults.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

    public interface TipFilterFunc<T extends HasText> {

        List<T> filterByText(String filter);
    }
}
