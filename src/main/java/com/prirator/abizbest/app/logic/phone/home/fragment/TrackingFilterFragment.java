/*
 * Filter sheet for warehouse tracking data, built from a status radio group, a separator and a
 * date filter. The WarehouseTrackingFragment passed in acts as the callback. The status options
 * and the date item are created once and kept in fields, so each rebuild of the item list reuses
 * the same objects and keeps their checked or chosen state. Confirm and cancel both only dismiss
 * the sheet here.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import com.prirator.abizbest.app.logic.phone.shared.FilterOption;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataFilterFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 盘点数据筛选器.
 */
public class TrackingFilterFragment extends DataFilterFragment {
    /**
     * Filled on the first createFilterItems call with three options, the first of which has an
     * empty code and is checked.
     */
    private ArrayList<FilterOption> statusItems = new ArrayList<>();
    private FilterItem              dateFilter;
    final WarehouseTrackingFragment warehouseFragment;

    TrackingFilterFragment(WarehouseTrackingFragment vwarehouseFragment) {
        super();
        this.warehouseFragment = vwarehouseFragment;
    }

    @Override
    protected FilterCallback createCallback() {
        return warehouseFragment;
    }

    @Override
    protected List<FilterItem> createFilterItems() {
        List<FilterItem> list = new ArrayList<>();
        // status
        if (statusItems.size() == 0) {
            // The options are filled only while the list is empty, so a rebuild does not add
            // duplicates or reset the user's choice.
            statusItems.add(new FilterOption());
            statusItems.add(new FilterOption());
            statusItems.add(new FilterOption());

            statusItems.get(0).setChecked(true);
            // The codes are "" for the first option and "0" and "1" for the other two.
            statusItems.get(0).setCode("");
            statusItems.get(0).setText("全部");
            statusItems.get(1).setCode("0");
            statusItems.get(1).setText("盘点中");
            statusItems.get(2).setCode("1");
            statusItems.get(2).setText("盘点结束");
        }

        list.add(new RadioGroupItem().setTitle("盘点状态").setOptions(statusItems).setKey("status"));
        list.add(new SeparatorItem());
        if (this.dateFilter == null) {
            // The date item is created once, so the chosen date is kept across rebuilds.
            this.dateFilter = new DataFilterHolder().setTitle("盘点日期").setKey("trackingdate");
        }
        list.add(this.dateFilter);
        return list;
    }

    @Override
    protected void onConfirm() {
        dismiss();
    }

    @Override
    protected void onCancel() {
        dismiss();
    }
}
