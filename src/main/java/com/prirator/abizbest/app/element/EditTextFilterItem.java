/*
 * Filter row with a title and an editable text field. createView shows the title and the hint, and
 * putParams copies the typed text into the Bundle under the item's key.
 */
package com.prirator.abizbest.app.element;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.StringUtils;

public class EditTextFilterItem extends BaseFilterItem{

    private TextView titleView;
    private EditText editText;

    private String hint;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {


        View viewLayout = inflater.inflate(R.layout.element_edittext,parent,false);


        titleView = (TextView)viewLayout.findViewById(R.id.tv_shared_filter_title);
        titleView.setText(getTitle());

        editText =  (EditText)viewLayout.findViewById(R.id.et_shared_filter_text);
        // The hint must be set before createView, because later setHint calls do not update a view
        // that already exists.
        editText.setHint(hint);
        return viewLayout;
    }

    @Override
    public void putParams(Bundle param) {
        // Empty input adds nothing, so the key stays absent from the Bundle. putParams requires
        // createView to have run, since editText is only assigned there.
        if(!StringUtils.isNullOrEmpty(editText.getText().toString())){
            param.putString(getKey(), editText.getText().toString());
        }
    }


    public EditTextFilterItem setHint(String hint){

        this.hint = hint;

        return this;
    }



}
