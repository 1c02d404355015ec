/*
 * Shows a search box and a paged list of warehouse-out records, and turns the search text and the
 * filter bundle into one SQL condition with positional arguments. onSearch and apply each rebuild
 * their own condition and argument list, set firstLoad and reset the list's paging. getItems is
 * called by the list fragment for each page: it joins both halves, queries WarehouseOutManagerApi
 * and clears the adapter once after a rebuild. Argument order must follow placeholder order, with
 * search arguments before filter arguments.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Button;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.json.WarehouseOutListResult;
import com.prirator.abizbest.app.data.inventory.WarehouseOutListItem;
import com.prirator.abizbest.app.data.inventory.WarehouseOutTip;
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

public class WarehouseOutFragment extends LogicFragment implements
		DataFilterFragment.FilterCallback,
		DataListFragment.ListCallback<WarehouseOutListItem>,
		DataSearchFragment.SearchCallback {

	/**
	 * Recreated on every onBodyReady; this class only stores it.
	 */
	DataFilterFragment filterFragment;

	private DataSearchFragment<WarehouseOutTip> searchFragment;
	private DataListFragment<WarehouseOutListItem> listFragment;
	/**
	 * A null or empty condition means that half adds no constraint.
	 */
	private String searchCondition;
	private String filterCondition;
	/**
	 * Each list holds one value per ? in its condition, in the same order.
	 */
	private ArrayList<Object> searchArgs = new ArrayList<Object>();
	private ArrayList<Object> filterArgs = new ArrayList<Object>();
	/**
	 * Set by every rebuild so that the next getItems drops rows loaded under the old condition
	 * before fetching.
	 */
	private boolean firstLoad = true;

	@Override
	protected void onBodyReady(LayoutHelper helper) {
		String formatAmount = getString(R.string.order_home_main_amount_format);
		searchFragment = new WarehouseOutSearchFragment(this);
		listFragment = new WarehouseOutListFragment2(this, formatAmount);
		helper.inflateChild(R.layout.fragment_home_main_warehouse);
		((Button) helper.findChild(R.id.layout_add))
		.setOnClickListener(new WarehouseOutAddClickListener(this));
		// A null list is read as meaning no children have been added yet, so both are added.
		// Otherwise replace keeps restored copies from stacking up in the containers.
		List<Fragment> fragments = getChildFragmentManager().getFragments();
		filterFragment = new WarehouseOutFilterFragment(this);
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
	public List<WarehouseOutListItem> getItems(
			DataPagerAdapter<WarehouseOutListItem> adapter) {
		if (firstLoad) {
			adapter.clearAllData();
			firstLoad = false;
		}
		String condition = null;
		ArrayList<Object> args = new ArrayList<Object>();
		// Both halves are wrapped in parentheses because the search part is a chain of ORs;
		// without them the AND would bind only to its last term.
		if (!StringUtils.isNullOrEmpty(searchCondition)
				&& !StringUtils.isNullOrEmpty(filterCondition)) {
			StringBuilder conditionBuilder = new StringBuilder();
			conditionBuilder.append(" (").append(searchCondition)
					.append(") and (").append(filterCondition).append(")");
			condition = conditionBuilder.toString();
			args.addAll(searchArgs);
			args.addAll(filterArgs);
		} else {
			// Here at most one half is non-empty, so the second branch never overwrites the first.
			// With neither, condition stays null and args stays empty.
			if (!StringUtils.isNullOrEmpty(searchCondition)) {
				condition = searchCondition;
				args.addAll(searchArgs);
			}
			if (!StringUtils.isNullOrEmpty(filterCondition)) {
				condition = filterCondition;
				args.addAll(filterArgs);
			}
		}

		WarehouseOutListResult result = Api
				.getInstance()
				.createDbApi(Api.WarehouseOutManagerApi.class)
				.getList(adapter.pageIndex(), adapter.pageSize(), condition,
						args == null ? null : args.toArray());
		// Only the first page sets the total count and the amount property on the adapter; later
		// pages only return their items.
		if (adapter.pageIndex() == 0) {
			adapter.setCount(result.getCount());
			adapter.getProperties().putDouble("amount", result.getAmount());
		}
		return result.getList();
	}

	@Override
	public void onSearch(int type, String text) {
		firstLoad = true;
		searchCondition = "";
		searchArgs.clear();
		// Null or empty text leaves searchCondition empty, which removes the search constraint.
		if (!StringUtils.isNullOrEmpty(text)) {
			StringBuilder conditionBuilder = new StringBuilder();
			conditionBuilder.append("a.billNo like ?")
					.append(" or a.useDepartment like ? ")
					.append(" or a.usePerson like ?")
					.append(" or a.customerName like ?")
					.append(" or a.customerContacterName like ?")
					.append(" or a.supplierName like ?")
					.append(" or a.supplierContacterName like ?")
        	        .append(" or  a.billNo in (select outWarehouseCode from warehouse_out_product where prodName like ?)");
			searchCondition = conditionBuilder.toString();
			// One argument per placeholder, eight in all and all equal. For the text ab each one
			// is %ab%, which matches ab anywhere in the field.
			searchArgs.add("%" + text + "%");
			searchArgs.add("%" + text + "%");
			searchArgs.add("%" + text + "%");
			searchArgs.add("%" + text + "%");
			searchArgs.add("%" + text + "%");
			searchArgs.add("%" + text + "%");
			searchArgs.add("%" + text + "%");
			searchArgs.add("%" + text + "%");
		}
		// listFragment is null until onBodyReady runs, so earlier calls only update state.
		if (listFragment != null) {
			listFragment.resetPaging();
		}

	}

	@Override
	public void apply(Bundle arguments) {
		firstLoad = true;
		filterCondition = "";
		filterArgs.clear();

		// A missing key or -1 adds nothing. The value goes into the clause text itself, so no
		// argument is added.
		if (arguments.containsKey("outType") && !"-1".equals(arguments.getString("outType"))) {
			if (!StringUtils.isNullOrEmpty(filterCondition)) {
				filterCondition = filterCondition + " and ";
			}
			filterCondition = filterCondition + "a.outType = "+arguments.getString("outType");
		}
		
		// An empty project name adds no clause.
		if(arguments.containsKey("project")) {
			if(!StringUtils.isNullOrEmpty(arguments.getString("project"))) {
				if(StringUtils.isNullOrEmpty(filterCondition)) {
					filterCondition = "a.projectName = ?";
				} else {
					filterCondition = filterCondition + " and " + "a.projectName = ?";
				}
				filterArgs.add(arguments.getString("project"));
			}
		}
		
		// Only a two-element array is used. Equal ends give an equality test, two different ends
		// give a closed range, and one end gives a one-sided bound; other lengths are ignored.
		if (arguments.containsKey("warehouseoutdate")) {
			String[] array = arguments.getStringArray("warehouseoutdate");
			if (array.length == 2) {
				if (!StringUtils.isNullOrEmpty(array[0])
						&& !StringUtils.isNullOrEmpty(array[1])) {
					if (array[0].equals(array[1])) {
						if (!StringUtils.isNullOrEmpty(filterCondition)) {
							filterCondition = filterCondition + " and ";
						}
						filterCondition = filterCondition + "a.outDate = ?";
						filterArgs.add(array[1]);
					} else {
						if (!StringUtils.isNullOrEmpty(filterCondition)) {
							filterCondition = filterCondition + " and ";
						}
						filterCondition = filterCondition
								+ "(a.outDate >= ?  and a.outDate <= ?)";
						filterArgs.add(array[0]);
						filterArgs.add(array[1]);
					}
				} else if (!StringUtils.isNullOrEmpty(array[0])) {
					if (!StringUtils.isNullOrEmpty(filterCondition)) {
						filterCondition = filterCondition + " and ";
					}
					filterCondition = filterCondition + "a.outDate >= ?";
					filterArgs.add(array[0]);
				} else if (!StringUtils.isNullOrEmpty(array[1])) {
					if (!StringUtils.isNullOrEmpty(filterCondition)) {
						filterCondition = filterCondition + " and ";
					}
					filterCondition = filterCondition + "a.outDate <= ?";
					filterArgs.add(array[1]);
				}

			}
		}
		if (listFragment != null) {
			listFragment.resetPaging();
		}
	}
	
	/**
	 * Forces a refetch from the first page with the current conditions unchanged.
	 */
	public void reload() {
		firstLoad = true;
		if (listFragment != null) {
			listFragment.resetPaging();
		}
	}

}
