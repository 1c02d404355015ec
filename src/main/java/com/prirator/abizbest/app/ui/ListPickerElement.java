/*
 * Shows a titled row with the current selection, or the hint when nothing is selected. Tapping the
 * row opens a full-screen dialog that lists the items. The dialog does not copy anything: it reads
 * the element's title and items through a direct reference set on the click. The selection is
 * taken from the items' own checked flags whenever setItems is called. Taps on dialog rows go to
 * PickerItemClickListener, which gets the dialog and the row's views.
 */
package com.prirator.abizbest.app.ui;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prirator.abizbest.app.logic.phone.shared.SelectableItem;
import com.prirator.abizbest.app.moblie.R;

import java.util.ArrayList;
import java.util.List;

import sunset.gitcore.android.ui.FrameworkElement;

public class ListPickerElement<T extends SelectableItem> extends FrameworkElement implements View.OnClickListener{

    /**
     * Set to the last checked item passed to setItems, and reset to null by clear.
     */
    SelectableItem selected;
    private String title;
    TextView textView;
    /**
     * Defaults to empty text, which is what the row shows while nothing is selected.
     */
    private String hint = "";
    private TextView titleView;
    OnPickListener listener;

    /**
     * Callback that is given the chosen item.
     */
    public interface OnPickListener {

        public void onPicked(SelectableItem item);
    }

    public void setListener(OnPickListener listener) {
        this.listener = listener;
    }


    private FragmentManager fragmentManager;
    private List<T> items;

    public ListPickerElement(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        items = new ArrayList<T>();
    }

    @Override
    public View onRender(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.element_listpicker, parent, false);
        // The whole row, not only the text, opens the dialog.
        view.setOnClickListener(this);
        titleView = (TextView) view.findViewById(R.id.tv_element_listpicker_title);
        titleView.setText(title);
        textView = (TextView) view.findViewById(R.id.tv_element_listpicker_text);
        // Blank text when nothing is selected, so the hint shows through.
        textView.setText(selected == null ? "" : selected.getText());
        textView.setHint(hint);

        return view;
    }

    public String getTitle() {
        return title;
    }

    public ListPickerElement<T> setTitle(String title) {
        this.title = title;
        return this;
    }

    public SelectableItem getSelected() {
        return selected;
    }

    /**
     * textView is null until onRender has run, so the view is only reset once it exists.
     */
    public ListPickerElement<T> clear(){
        this.selected = null;
        this.items.clear();
        if (textView != null) {
            textView.setText("");
        }
        return this;
    }

    public ListPickerElement<T> setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public ListPickerElement<T>  setItems(List<T> items){
        // Appends to the existing items rather than replacing them, so call clear first to replace
        // the list.
        this.items.addAll(items);
        for(SelectableItem item : items){
            // The last checked item wins. For [a checked, b checked], selected ends as b. If none
            // is checked, an earlier selection is kept.
            if(item.isChecked()){
                selected = item;
                // Before rendering there is no view to update, and onRender shows selected later.
                if(textView != null){
                    textView.setText(selected.getText());
                }
            }
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // Each tap builds a new dialog. The element is passed through a field, not through
        // arguments, so it does not survive the dialog being recreated.
        ListPickerDialog<T> dialog = new ListPickerDialog<T>();
        dialog.element = this;
        dialog.show(fragmentManager, null);
    }


    public static class ListPickerDialog<T extends SelectableItem> extends DialogFragment implements View.OnClickListener{
        ListPickerElement<T> element;


        private TextView titleView;
        LinearLayout listLayout;
        private ImageButton backButton;


        public ListPickerDialog() {
            // Set in the constructor so the full-screen style is in place before the dialog is
            // created.
            setStyle(STYLE_NORMAL, R.style.fullscreen_background_dialog);
        }

        ListPickerElement<T> element() {
            return element;
        }

        @Override
        public void onPause() {
            super.onPause();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
            // A recreated dialog has no element, so it closes itself and returns no view.
            if (element == null) {
                dismiss();
                return null;
            }
            View view = inflater.inflate(R.layout.element_listpicker_dialog, container, false);

            TextView nodataView = (TextView) view.findViewById(R.id.tv_nodata);


            backButton = (ImageButton)view.findViewById(R.id.btn_actionbar_back);
            backButton.setOnClickListener(this);
            titleView = (TextView) view.findViewById(R.id.tv_actionbar_title);
            titleView.setText("选择"+ element.title);

            listLayout = (LinearLayout) view.findViewById(R.id.ll_element_listpicker_dialog_list);


            // With no items, the no-data text replaces the scrolling list.
            if(element.items.size() <= 0){
                nodataView.setVisibility(View.VISIBLE);
                ((ScrollView) view.findViewById(R.id.sv_content)).setVisibility(View.GONE);
            }else{
                for (T item : element.items) {
                    View itemView = inflater.inflate(R.layout.element_listpicker_adapter_picker_item,listLayout,false);
                    // The row carries its item as its tag, so a click can find the item it belongs
                    // to.
                    itemView.setTag(item);
                    TextView nameView = (TextView) itemView.findViewById(R.id.tv_adapter_list_select_item_name);
                    nameView.setText(item.getText());
                    ImageView checked = (ImageView) itemView.findViewById(R.id.iv_adapter_list_select_item_checked);
                    if (item.isChecked()) {
                        nameView.setTextColor(view.getResources().getColor(R.color.color_green));
                        checked.setVisibility(View.VISIBLE);
                        // The checked row's view is stored as the list's tag. If several items are
                        // checked, the last one is kept.
                        listLayout.setTag(itemView);
                    } else {
                        checked.setVisibility(View.GONE);
                    }
                    itemView.setOnClickListener(new PickerItemClickListener(this,view,nameView,checked));
                    listLayout.addView(itemView);
                }
            }

            return view;
        }

        @Override
        public void onClick(View v) {
            dismiss();
        }
    }
}
