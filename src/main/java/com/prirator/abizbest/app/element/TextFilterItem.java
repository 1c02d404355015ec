/*
 * Filter row that shows a title and a text value. putParams copies the displayed value into the
 * Bundle under the item's key when it is non-empty.
 */
package com.prirator.abizbest.app.element;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.StringUtils;

public class TextFilterItem extends BaseFilterItem {

    private TextView titleView;
    private TextView valueView;

    private String text;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {


        View viewLayout = inflater.inflate(R.layout.element_textview,parent,false);


        titleView = (TextView)viewLayout.findViewById(R.id.tv_shared_filter_title);
        titleView.setText(getTitle());

        valueView = (TextView)viewLayout.findViewById(R.id.et_shared_filter_text);
        // Text set after createView is not shown, because only this line copies it into the view.
        valueView.setText(text);
        return viewLayout;
    }

    @Override
    public void putParams(Bundle param) {

        // The value is read from the view rather than the text field, so createView must run
        // first. An empty or null text adds no key.
        if(!StringUtils.isNullOrEmpty(valueView.getText().toString())){
            param.putString(getKey(), valueView.getText().toString());
        }
    }


    public TextFilterItem setText(String text){

        this.text = text;

        return this;
    }



}
