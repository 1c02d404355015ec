/*
 * Builds the filter panel for the warehouse-entry list. The panel has a project selector, a
 * separator and a date filter keyed "warehouseenterdate". The project list and date item are kept
 * in fields so their choices persist each time the panel is rebuilt. Filter events go to the
 * parent `WarehouseEnterFragment`.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.app.data.inventory.WarehouseEnterProjectItem;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataFilterFragment;

import java.util.ArrayList;
import java.util.List;

public class WarehouseEnterFilterFragment extends DataFilterFragment{
	final WarehouseEnterFragment fragment;
	private List<WarehouseEnterProjectItem> projects;
	private FilterItem dateFilter;
	
	WarehouseEnterFilterFragment(WarehouseEnterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected FilterCallback createCallback() {
		return fragment;
	}

	@Override
	protected List<FilterItem> createFilterItems() {
		// A new list is built on every call, but it reuses the cached `projects` and `dateFilter`
		// objects.
		List<FilterItem> items = new ArrayList<FilterItem>();

		// build project filter items.
		if (projects == null || projects.size() == 0) {
			// Projects are fetched only while the cache is null or empty. Because an extra entry
			// is added at index 0, even an empty API result leaves one item, so the fetch is not
			// repeated.
			projects = Api.getInstance()
					.<Api.WarehouseEnterManagerApi>createDbApi(
							Api.WarehouseEnterManagerApi.class).getProjects();
			// append "all" item
			WarehouseEnterProjectItem allItem = new WarehouseEnterProjectItem();
			allItem.setChecked(true);
			allItem.setCode("");
			allItem.setText("全部");

			// The prepended entry has an empty code and starts checked, so it is the default
			// selection.
			projects.add(0, allItem);
		}

		SelectorItem holder = new SelectorItem().setTitle("所属项目")
				.setItems(projects).setKey("project");

		items.add(holder);

		items.add(new SeparatorItem());

		// build date filter item.
		if (dateFilter == null) {
			// Created once, so the chosen dates survive later calls to `createFilterItems`.
			dateFilter = new DataFilterHolder().setTitle("入库日期").setKey(
					"warehouseenterdate");
		}

		items.add(dateFilter);
		return items;
	}

	@Override
	protected void onConfirm() {
		// Both confirm and cancel only close the dialog here.
		dismiss();
	}

	@Override
	protected void onCancel() {
		dismiss();
	}
}
