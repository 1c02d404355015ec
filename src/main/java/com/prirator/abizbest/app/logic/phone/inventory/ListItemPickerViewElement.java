/*
 * Shows a form row that, when tapped, opens a dialog listing selectable items with the checked one
 * marked. The dialog keeps its own item list, filled through addItem before it is shown.
 * onCreateView builds one row per item, tags each row with its item and attaches
 * ItemSelectListener, while a header button is wired to ExpandToggleListener. The row's click
 * handler fills the dialog with two fixed items, the first checked, rather than with data from the
 * caller.
 */
package com.prirator.abizbest.app.logic.phone.inventory;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.abizbest.app.data.home.MyAttrItem;
import com.prirator.abizbest.app.logic.phone.shared.SelectableItem;
import com.prirator.abizbest.app.moblie.R;

import java.util.ArrayList;
import java.util.List;

import sunset.gitcore.android.ui.ListItem;

/**
 * Element to trigger a dialog for a selecting a item.
 * 
 */
public class ListItemPickerViewElement extends ListItem implements View.OnClickListener {
    private TextView titleView;
    private TextView valueView;
    private FragmentManager fragmentManager;

    public ListItemPickerViewElement(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View itemView = inflater.inflate(R.layout.logic_list_dialog_picker, container, false);
        // The whole row is the click target that opens the dialog.
        itemView.setOnClickListener(this);
        
        titleView = (TextView) itemView.findViewById(R.id.tv_logic_list_dialog_picker_title);
        valueView = (TextView) itemView.findViewById(R.id.tv_logic_list_dialog_picker_value);

        return itemView;
    }

    @Override
    public void onClick(View view) {
        // Shows the picker filled with sample items.
        ListItemPicker<MyAttrItem> dialog = new ListItemPicker<MyAttrItem>();
        MyAttrItem item = new MyAttrItem();
        item.setText("sdfsdfsdf");
        // Only the first item starts checked, so it is the one marked green in the list.
        item.setChecked(true);
        MyAttrItem item2 = new MyAttrItem();
        item2.setText("sdfsdfsdsddf");
        item2.setChecked(false);
        dialog.addItem(item);
        dialog.addItem(item2);
        // The dialog is shown with an empty tag.
        dialog.show(fragmentManager, "");
    }
    
    /**
     * Reads its items and title only in onCreateView, so both must be set before the dialog is
     * shown. Later changes don't reach a view that is already built.
     */
    public static class ListItemPicker<T extends SelectableItem> extends DialogFragment {
        /**
         * Owned list, created empty with the dialog and filled only through addItem.
         */
        private List<T> items = new ArrayList<T>();
        private TextView titleView;
        TextView valueView;
        SelectableItem selectedItem;
        LinearLayout listLayout;
        ImageView arrowView;
        private View buttonView;
        private String title;
        
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.logic_list_item_picker, container, false);
            titleView = (TextView) root.findViewById(R.id.tv_shared_filter_selector_title);
            // title stays null unless setTitle ran first, which leaves the header empty.
            titleView.setText(title);
            arrowView = (ImageView) root.findViewById(R.id.iv_shared_filter_selector_btn);
            valueView = (TextView) root.findViewById(R.id.tv_shared_filter_selector_text);

            buttonView = root.findViewById(R.id.rl_shared_filter_selector_btn);
            // The toggle listener gets this dialog to act on.
            buttonView.setOnClickListener(new ExpandToggleListener(this));

            listLayout = (LinearLayout) root.findViewById(R.id.ll_shared_filter_selector_list);
            // With no items no rows are added; unlike the address picker dialog, there is no
            // empty-state text here.
            for (T item : items) {
                View itemLayout = inflater.inflate(R.layout.adapter_list_filter_select_item, listLayout, false);
                // Tagging a row with its item lets the click handler read the item back from the
                // view.
                itemLayout.setTag(item);
                TextView name = (TextView) itemLayout.findViewById(R.id.tv_adapter_list_select_item_name);
                name.setText(item.getText());
                ImageView checkedView = (ImageView) itemLayout.findViewById(R.id.iv_adapter_list_select_item_checked);
                if (item.isChecked()) {
                    name.setTextColor(root.getResources().getColor(R.color.color_green));
                    checkedView.setVisibility(View.VISIBLE);
                    // The list's tag tracks the checked row, and the last checked item wins if
                    // several are checked.
                    listLayout.setTag(itemLayout);
                } else {
                    checkedView.setVisibility(View.GONE);
                }
                // Each row's listener gets the dialog, the root and that row's own name and check
                // views.
                itemLayout.setOnClickListener(new ItemSelectListener(this, root, name, checkedView));
                listLayout.addView(itemLayout);
            }

            return root;
        }

        /**
         * Returns this so calls chain with addItem before show.
         */
        public ListItemPicker<T> setTitle(String title) {
            this.title = title;
            return this;
        }
        
        /**
         * Items are only shown if added before the view is created.
         * @param item
         * @return
         */
        public ListItemPicker<T> addItem(T item) {
            items.add(item);
            return this;
        }
        
    }
}
