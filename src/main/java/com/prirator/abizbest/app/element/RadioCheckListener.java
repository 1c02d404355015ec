/*
 * Check-change handler for one RadioFilterItem button. It mirrors the checked state into the
 * option stored in the button's tag, and reports new selections to the owner.
 */
package com.prirator.abizbest.app.element;

import android.widget.CompoundButton;

class RadioCheckListener implements CompoundButton.OnCheckedChangeListener{

    final RadioFilterItem owner;
    final RadioFilterItem.RadioOption option;

    RadioCheckListener(RadioFilterItem owner, RadioFilterItem.RadioOption option){
        this.owner = owner;
        this.option = option;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        // RadioFilterItem sets each button's tag to the same option passed to this listener, so
        // tagOption and option are the same object.
        RadioFilterItem.RadioOption tagOption = (RadioFilterItem.RadioOption) compoundButton.getTag();

        // Both checking and unchecking update the option's flag, but only checking changes
        // selectedOption and calls the listener with the option's label.
        tagOption.setChecked(b);
        if(b){
            owner.selectedOption = tagOption;

            if(owner.listener != null){
               owner.listener.onSelected(option.getLabel());
            }
        }
    }
}
