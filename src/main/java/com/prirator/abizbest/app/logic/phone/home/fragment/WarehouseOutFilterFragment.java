/*
 * Builds the filter panel for the warehouse-out list. The panel has an out-type radio group keyed
 * "outType", a project selector keyed "project", a separator and a date filter keyed
 * "warehouseoutdate". The type options, project list and date item live in fields and are built
 * once, so selections persist when the panel is rebuilt. Filter events go to the parent
 * `WarehouseOutFragment`.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.app.data.inventory.WarehouseOutProjectItem;
import com.prirator.abizbest.app.logic.phone.shared.FilterOption;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataFilterFragment;
import com.prirator.abizbest.app.moblie.R;

import java.util.ArrayList;
import java.util.List;

public class WarehouseOutFilterFragment extends DataFilterFragment {
	final WarehouseOutFragment fragment;
	/**
	 * Starts empty. The first call to `createFilterItems` fills it, and later calls reuse it.
	 */
	private ArrayList<FilterOption> typeItems=new ArrayList<FilterOption>();
	private List<WarehouseOutProjectItem> projects;
	private FilterItem dateFilter;
	
	WarehouseOutFilterFragment(WarehouseOutFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected FilterCallback createCallback() {
		return fragment;
	}

	@Override
	protected List<FilterItem> createFilterItems() {
		List<FilterItem> items = new ArrayList<FilterItem>();
		//bulid type filter items
		if(typeItems.size()<=0){
			typeItems.add(new FilterOption());
			typeItems.add(new FilterOption());
			typeItems.add(new FilterOption());
			typeItems.add(new FilterOption());
			typeItems.add(new FilterOption());
			typeItems.add(new FilterOption());
			
			// The first option is checked by default and ends with code "-1".
			typeItems.get(0).setChecked(true);
			typeItems.get(0).setCode("");
			typeItems.get(0).setText(getActivity().getString(R.string.outType_All));
			typeItems.get(0).setCode("-1");
			
			// The display order does not follow code order: positions 1 to 5 carry codes "0", "2",
			// "3", "1", "4".
			typeItems.get(1).setText(getActivity().getString(R.string.outType_0));
			typeItems.get(1).setCode("0"); 
			typeItems.get(2).setText(getActivity().getString(R.string.outType_2)); 
			typeItems.get(2).setCode("2"); 
			
			typeItems.get(3).setText(getActivity().getString(R.string.outType_3));
			typeItems.get(3).setCode("3"); 
			typeItems.get(4).setText(getActivity().getString(R.string.outType_1)); 
			typeItems.get(4).setCode("1"); 
			
			typeItems.get(5).setText(getActivity().getString(R.string.outType_4));
			typeItems.get(5).setCode("4"); 
		}
		RadioGroupItem typeHolder = new RadioGroupItem().setTitle("出库类型")
				.setOptions(typeItems).setKey("outType");
		items.add(typeHolder);
		
		// build project filter items.
		if(projects==null || projects.size()==0){
			// Projects are fetched only while the cache is null or empty. The entry added at index
			// 0 keeps the list non-empty afterward, even for an empty API result.
			projects=Api.getInstance().<Api.WarehouseOutManagerApi>createDbApi(Api.WarehouseOutManagerApi.class).getProjects();
			WarehouseOutProjectItem allItem=new WarehouseOutProjectItem();
			allItem.setChecked(true);
			allItem.setCode("");
			// The project "all" entry reuses the out-type "all" text, has an empty code and starts
			// checked.
			allItem.setText(getActivity().getString(R.string.outType_All));
			
			projects.add(0,allItem);
		}
		
		SelectorItem holder = new SelectorItem().setTitle("所属项目")
				.setItems(projects).setKey("project");

		items.add(holder);

		items.add(new SeparatorItem());
		
		// build date filter item.
		if (dateFilter == null) {
			// Built once, so the chosen dates are kept across rebuilds.
			dateFilter = new DataFilterHolder().setTitle("出库日期")
					.setKey("warehouseoutdate");
		}
		
		items.add(dateFilter);

		return items;
	}

	@Override
	protected void onConfirm() {
		// Confirm and cancel both only dismiss the dialog here.
		dismiss();
	}

	@Override
	protected void onCancel() {
		dismiss();
	}
}
