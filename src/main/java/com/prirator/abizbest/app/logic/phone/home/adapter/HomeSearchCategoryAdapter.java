/*
 * Binds each map's "category" value to the shared search row layout for the category drop-down.
 */
package com.prirator.abizbest.app.logic.phone.home.adapter;

import android.app.Activity;
import android.widget.SimpleAdapter;

import com.prirator.abizbest.app.moblie.R;

import java.util.HashMap;
import java.util.List;

/**
 * 搜索分类下拉列表 adapter: each row shows the item's "category" text
 */
public class HomeSearchCategoryAdapter extends SimpleAdapter {

    public HomeSearchCategoryAdapter(Activity activity, List<HashMap<String, Object>> data) {
        // Only the "category" key is shown. Any other keys in the maps are ignored for display.
        super(activity, data, R.layout.fragment_home_search_listitem, new String[] {"category"}, new int[] {R.id.home_search_item});
    }
}
