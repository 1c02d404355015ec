/*
 * Shows a search box and a paged list of warehouse tracking records, turning the search text and
 * the filter bundle into one SQL condition with positional arguments. onSearch and apply each
 * rebuild their own condition and argument list, set firstLoad and reset paging. getItems is
 * called by the list fragment per page: it joins both halves, queries WarehouseTrackingManagerApi
 * and clears the adapter once after a rebuild. The filter fragment is exposed through
 * getFilterFragment.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.json.WarehouseTrackingListResult;
import com.prirator.abizbest.app.data.inventory.WarehouseTrackingListItem;
import com.prirator.abizbest.app.data.inventory.WarehouseTrackingTip;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataFilterFragment;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataListFragment;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataSearchFragment;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class WarehouseTrackingFragment extends LogicFragment implements
		DataFilterFragment.FilterCallback,
		DataListFragment.ListCallback<WarehouseTrackingListItem>,
		DataSearchFragment.SearchCallback {

	DataFilterFragment filterFragment;
	/**
	 * Returns the filter fragment made in onBodyReady, or null before that runs.
	 */
	public Fragment getFilterFragment() {
		return filterFragment;
	}
	
	/**
	 * Null or empty means that half adds no constraint.
	 */
	private String searchCondition;
	private String filterCondition;
	/**
	 * One value per ? in the matching condition, in placeholder order; search values come first
	 * when both halves are joined.
	 */
	private ArrayList<Object> searchArgs = new ArrayList<Object>();
	private ArrayList<Object> filterArgs = new ArrayList<Object>();
	/**
	 * Set by every rebuild so that the next getItems clears rows fetched under the old condition.
	 */
	private boolean firstLoad = true;

	private DataSearchFragment<WarehouseTrackingTip> searchFragment;
	private DataListFragment<WarehouseTrackingListItem> listFragment;

	@Override
	protected void onBodyReady(LayoutHelper helper) {
		// The list_count string is passed to the list fragment as its format.
		String amountFormat = getString(R.string.list_count);
		searchFragment = new WarehouseTrackingSearchFragment(this);
		listFragment = new WarehouseTrackingListFragment2(this, amountFormat);
		helper.inflateChild(R.layout.fragment_home_main_order);

		// Null is read as meaning no children have been added yet. Otherwise replace stops
		// restored copies from stacking up.
		List<Fragment> fragments = getChildFragmentManager().getFragments();
		filterFragment = new TrackingFilterFragment(this);
		if (fragments == null) {
			getChildFragmentManager().beginTransaction()
					.add(R.id.layout_searcher, searchFragment)
					.add(R.id.layout_list, listFragment).commit();
		} else {
			getChildFragmentManager().beginTransaction()
					.replace(R.id.layout_searcher, searchFragment).replace(R.id.layout_list, listFragment)
					.commit();
		}
	}

	@Override
	public List<WarehouseTrackingListItem> getItems(
			DataPagerAdapter<WarehouseTrackingListItem> adapter) {
		if (firstLoad) {
			adapter.clearAllData();
			firstLoad = false;
		}
		String condition = null;
		ArrayList<Object> args = new ArrayList<Object>();
		// The parentheses make the AND apply to the whole OR chain of the search part, not just
		// its last term.
		if (!StringUtils.isNullOrEmpty(searchCondition) && !StringUtils.isNullOrEmpty(filterCondition)) {
			StringBuilder conditionBuilder = new StringBuilder();
			conditionBuilder.append(" (").append(searchCondition).append(") and (").append(filterCondition).append(")");
			condition = conditionBuilder.toString();
			args.addAll(searchArgs);
			args.addAll(filterArgs);
		} else {
			// Both halves are never non-empty here, so at most one branch runs. With neither, the
			// query gets a null condition.
			if(!StringUtils.isNullOrEmpty(searchCondition)) {
				condition = searchCondition;
				args.addAll(searchArgs);
			}
			if(!StringUtils.isNullOrEmpty(filterCondition)) {
				condition = filterCondition;
				args.addAll(filterArgs);
			}
		}
		
		WarehouseTrackingListResult result = Api.getInstance().createDbApi(Api.WarehouseTrackingManagerApi.class)
				.getList(adapter.pageIndex(), adapter.pageSize(),condition,
						args == null ? null : args.toArray());
		// The count and the amount come only with page zero; later pages just add items.
		if (adapter.pageIndex() == 0) {
			adapter.setCount(result.getCount());
			// 增加总金额
			adapter.getProperties().putDouble("amount", result.getAmount());
		}
		return result.getList();
	}
	
	@Override
	public void onSearch(int type, String text) {
		firstLoad = true;
		searchCondition = "";
		searchArgs.clear();
		// Null or empty text clears the search constraint.
		if (!StringUtils.isNullOrEmpty(text)) {
			StringBuilder conditionBuilder = new StringBuilder();
			// Matches the check number directly, or through a product code or product name; the
			// three arguments below fill the three placeholders in order.
			conditionBuilder.append("a.checkNo like ?").
			append(" or a.checkNo in (select checkNo from check_prod_info where prodCustomNo like ? or prodName like ?)");
			searchCondition = conditionBuilder.toString();
			searchArgs.add("%" + text + "%");
			searchArgs.add("%" + text + "%");
			searchArgs.add("%" + text + "%");
		}
		if (listFragment != null) {
			listFragment.resetPaging();
		}
	}

	@Override
	public void apply(Bundle arguments) {
		firstLoad = true;
		filterCondition = "";
		filterArgs.clear();
		
		// A status of 0 filters on 0, and any other value filters on 1. The value is written into
		// the clause, with no argument added.
		if (arguments.containsKey("status")) {
			if(!StringUtils.isNullOrEmpty(filterCondition)) {
				filterCondition = filterCondition + " and ";
			}
			if(arguments.getString("status").equals("0")) {
				filterCondition = filterCondition + "a.checkStatus = 0";
			} else {
				filterCondition = filterCondition + "a.checkStatus= 1";
			}
		}
		
		// A two-element array becomes an equality, a closed range or a one-sided bound, depending
		// on which ends are set; other lengths add nothing.
		if (arguments.containsKey("trackingdate")) {
			String[] array = arguments.getStringArray("trackingdate");
			if (array.length == 2) {
				if (!StringUtils.isNullOrEmpty(array[0])
						&& !StringUtils.isNullOrEmpty(array[1])) {
					if (array[0].equals(array[1])) {
						if (!StringUtils.isNullOrEmpty(filterCondition)) {
							filterCondition = filterCondition + " and ";
						}
						filterCondition = filterCondition + "a.checkDate = ?";
						filterArgs.add(array[1]);
					} else {
						if (!StringUtils.isNullOrEmpty(filterCondition)) {
							filterCondition = filterCondition + " and ";
						}
						filterCondition = filterCondition + "(a.checkDate >= ?  and a.checkDate <= ?)";
						filterArgs.add(array[0]);
						filterArgs.add(array[1]);
					}
				} else if (!StringUtils.isNullOrEmpty(array[0])) {
					if (!StringUtils.isNullOrEmpty(filterCondition)) {
						filterCondition = filterCondition + " and ";
					}
					filterCondition = filterCondition + "a.checkDate >= ?";
					filterArgs.add(array[0]);
				} else if (!StringUtils.isNullOrEmpty(array[1])) {
					if (!StringUtils.isNullOrEmpty(filterCondition)) {
						filterCondition = filterCondition + " and ";
					}
					filterCondition = filterCondition + "a.checkDate <= ?";
					filterArgs.add(array[1]);
				}

			}
		}
		// Null before onBodyReady; until then only the stored state changes.
		if (listFragment != null) {
			listFragment.resetPaging();
		}
		
	}

}
