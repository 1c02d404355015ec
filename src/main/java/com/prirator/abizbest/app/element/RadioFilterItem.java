/*
 * Filter row with a title, an icon and a RadioGroup built from a list of RadioOption values;
 * clicking the toggle area shows or hides the group. createView adds one button per option, labels
 * it with the option's value, stores the option as its tag and attaches a RadioCheckListener. That
 * listener keeps each option's flag and selectedOption current, and calls the optional listener
 * with the label. getSelected returns the option checked last.
 */
package com.prirator.abizbest.app.element;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.prirator.abizbest.app.moblie.R;

import java.util.ArrayList;
import java.util.List;

import sunset.gitcore.android.ui.ListItem;

/**
 * 展开/收缩
 */
public class RadioFilterItem extends ListItem implements View.OnClickListener {

    private TextView titleView;

    private ImageView iconView;

    private View toggleView;

    private RadioGroup radioGroup;

    private String title;

    /**
     * The list starts empty so that addOption works without setOptions. setOptions replaces the
     * list, so later addOption calls append to the caller's list.
     */
    private List<RadioOption> options = new ArrayList<RadioOption>();


    /**
     * These two fields have package access so RadioCheckListener can update and call them.
     * selectedOption is null until an option is found checked.
     */
    RadioOption selectedOption;

    OnOptionSelectedListener listener;

    public static interface OnOptionSelectedListener{

        void onSelected(String option);

    }

    public void setListener(OnOptionSelectedListener listener){
        this.listener = listener;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {

        View viewLayout = inflater.inflate(R.layout.fragment_shared_filter_item_radiogroup,parent,false);


        titleView = (TextView)viewLayout.findViewById(R.id.tv_shared_filter_selector_title);
        // The title must be set before createView; setTitle does not update an existing view.
        titleView.setText(title);

        iconView = (ImageView) viewLayout.findViewById(R.id.iv_shared_filter_selector_btn);
        // The icon starts disabled, and onClick enables it only while the group is gone.
        iconView.setEnabled(false);

        // 展开/收缩
        toggleView = viewLayout.findViewById(R.id.rl_shared_filter_selector_btn);
        toggleView.setOnClickListener(this);

       radioGroup = (RadioGroup)viewLayout.findViewById(R.id.rg_shared_filter_info);


        // If several options are flagged checked, selectedOption ends at the last of them in list
        // order; with A and C checked, for example, C is selected.
        for(RadioOption option: options){

            RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.adapter_filter_radiobutton,radioGroup,false);

            radioGroup.addView(radioButton);
            if(option.isChecked()){
                selectedOption = option;
            }
            // The button shows the option's value, while the listener is later given the option's
            // label.
            radioButton.setText(option.getValue());
            radioButton.setTag(option);
            radioButton.setChecked(option.isChecked());

            // The listener is attached after setChecked, so the button's initial state does not
            // trigger onSelected.
            radioButton.setOnCheckedChangeListener(new RadioCheckListener(this,option));
        }




        return viewLayout;
    }
    @Override
    public void onClick(View view) {
        // The group's visibility is toggled first, and the icon state is then derived from the new
        // visibility.
        radioGroup.setVisibility(radioGroup.getVisibility() == View.GONE? View.VISIBLE : View.GONE);
        iconView.setEnabled(radioGroup.getVisibility() == View.GONE);
    }

    /**
     * Returns null if no option was flagged checked at createView and none has been checked since.
     */
    public RadioOption getSelected(){

        return selectedOption;
    }

    public RadioFilterItem setTitle( String title){

        this.title = title;
        return this;
    }

    public RadioFilterItem setOptions(List<RadioOption> options){
        this.options = options;
        return this;
    }


    public RadioFilterItem addOption(RadioOption option){

        options.add(option);
        return this;

    }


    /**
     * Chainable holder for one choice: the label is what the listener receives, the value is the
     * button text, and the checked flag is kept in sync by RadioCheckListener.
     */
    public static class RadioOption{

        private String label;
        private String value;
        private boolean checked;

        public String getLabel() {
            return label;
        }

        public RadioOption setLabel(String label) {
            this.label = label;
            return this;
        }

        public String getValue() {
            return value;
        }

        public RadioOption setValue(String value) {
            this.value = value;
            return this;
        }

        public boolean isChecked() {
            return checked;
        }

        public RadioOption setChecked(boolean isChecked) {
            this.checked = isChecked;
            return this;
        }


    }
}
