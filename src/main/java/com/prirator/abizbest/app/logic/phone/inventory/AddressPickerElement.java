/*
 * Shows a form row with a title and the text of the chosen item, and opens a full-screen list
 * dialog of the element's items when the row is tapped. Callers fill the element through setTitle,
 * setHint and addItems, and the checked item among those added becomes the selection. The dialog
 * gets a direct reference to the element in onClick, before show. It reads the items, the title
 * and the check marks from that element while building its rows, and hands each row to
 * AddressItemClickListener.
 */
package com.prirator.abizbest.app.logic.phone.inventory;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.abizbest.app.logic.phone.shared.SelectableItem;
import com.prirator.abizbest.app.moblie.R;

import java.util.ArrayList;
import java.util.List;

import sunset.gitcore.android.ui.ListItem;

/**
 * Element to trigger a dialog for a selecting a item.
 * 
 */
public class AddressPickerElement<T extends SelectableItem> extends ListItem implements View.OnClickListener {
    /**
     * Owned list created empty in the constructor. addItems appends to it and clear empties it, so
     * items pile up across addItems calls until clear is called.
     */
    private List<T> items;
    private TextView titleView;
    /**
     * Null until createView runs, which is why clear and addItems check it before writing text.
     */
    TextView selectedTextView;
    /**
     * Set by addItems to a checked item and reset to null by clear. createView reads it to fill
     * the row.
     */
    SelectableItem selectedItem;
    private FragmentManager fragmentManager;
    private String title;
    private String hint = "";
    SelectionListener listener;

    public AddressPickerElement(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.items = new ArrayList<T>();
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public AddressPickerElement<T> setHint(String hint) {
        this.hint = hint;
        return this;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View itemView = inflater.inflate(R.layout.logic_inventory_address_picker, container, false);
        itemView.setOnClickListener(this);
        
        titleView = (TextView) itemView.findViewById(R.id.tv_logic_inventory_supplier_picker_title);
        titleView.setText(title);
        selectedTextView = (TextView) itemView.findViewById(R.id.tv_logic_inventory_supplier_picker_text);
        // The text comes from the selection at the time the view is built, so items added before
        // createView already show here.
        selectedTextView.setText(selectedItem == null ? "" : selectedItem.getText());
        selectedTextView.setHint(hint);

        return itemView;
    }

    public String getTitle() {
        return title;
    }

    public AddressPickerElement<T> setTitle(String title) {
        this.title = title;
        return this;
    }

    public SelectableItem getSelectedItem() {
        return selectedItem;
    }

    /**
     * Title and hint stay as they are; only the selection and its text are reset.
     */
    public AddressPickerElement<T> clear() {
        this.selectedItem = null;
        this.items.clear();
        if (selectedTextView != null) {
            selectedTextView.setText("");
        }
        return this;
    }

    public AddressPickerElement<T> addItems(List<T> items) {
        this.items.addAll(items);
        // Each checked item overwrites the selection, so the last checked one wins: adding A
        // (checked), B, C (checked) selects C. A list with no checked item leaves any earlier
        // selection in place.
        for (T item : items) {
            if (item.isChecked()) {
                selectedItem = item;
                if (selectedTextView != null) {
                    selectedTextView.setText(selectedItem.getText());
                }
            }
        }
        return this;
    }

    @Override
    public void onClick(View view) {
        // The element is handed over through a field rather than arguments, so it must be set
        // before show for onCreateView to find it.
        AddressPickerDialog<T> dialog = new AddressPickerDialog<T>();
        dialog.element = this;
        dialog.show(fragmentManager, null);
    }

    /**
     * Reads items and title from the element it is given; it has no state of its own to restore.
     */
    public static class AddressPickerDialog<T extends SelectableItem> extends DialogFragment implements View.OnClickListener {
        private ImageButton backButton;
        private TextView titleView;

        LinearLayout listLayout;
        AddressPickerElement<T> element;

        public AddressPickerDialog() {
            int style = DialogFragment.STYLE_NORMAL;
            setStyle(style, R.style.fullscreen_background_dialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // element is set only by the element's onClick. An instance made any other way, such
            // as one the framework recreates, has none, so it closes at once.
            if (element == null) {
                dismiss();
                return null;
            }
            View root = inflater.inflate(R.layout.logic_inventory_address_picker_dialog, container, false);

            TextView nodata = (TextView) root.findViewById(R.id.tv_nodata);

            backButton = (ImageButton) root.findViewById(R.id.btn_actionbar_back);
            backButton.setOnClickListener(this);

            titleView = (TextView) root.findViewById(R.id.tv_actionbar_title);
            titleView.setText("选择" + element.title);

            listLayout = (LinearLayout) root.findViewById(R.id.ll_shared_filter_selector_list);
            // An empty item list shows the no-data text and adds no rows.
            if (element.items.size() <= 0) {
                nodata.setVisibility(View.VISIBLE);
            } else {
                for (T item : element.items) {
                    View itemLayout = inflater.inflate(R.layout.adapter_logic_address_picker_item, listLayout, false);
                    // Each row is tagged with its item so a click handler can get the item back
                    // from the view.
                    itemLayout.setTag(item);
                    TextView name = (TextView) itemLayout.findViewById(R.id.tv_adapter_list_select_item_name);
                    name.setText(item.getText());
                    ImageView checkedView = (ImageView) itemLayout.findViewById(R.id.iv_adapter_list_select_item_checked);
                    if (item.isChecked()) {
                        name.setTextColor(root.getResources().getColor(R.color.color_green));
                        checkedView.setVisibility(View.VISIBLE);
                        // The list's tag points at the checked row. With several checked items it
                        // ends on the last one.
                        listLayout.setTag(itemLayout);
                    } else {
                        checkedView.setVisibility(View.GONE);
                    }
                    // The listener gets the dialog, the root and this row's name and check views
                    // to act on a tap.
                    itemLayout.setOnClickListener(new AddressItemClickListener(this, root, name, checkedView));
                    listLayout.addView(itemLayout);
                }
            }
            return root;
        }

        @Override
        public void onClick(View v) {
            // Only the back button uses this listener; item rows have their own.
            dismiss();
        }

    }
    
    public interface SelectionListener {
        void onSelected(SelectableItem item);
    }
}
