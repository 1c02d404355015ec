/*
 * Inflates a layout with action-bar, head and body frames, wraps each frame in a LayoutHelper, and
 * then calls the setup hooks so subclasses can fill each region. createView is final, so
 * subclasses customize only through setupActionBar, setupHead and setupBody, which do nothing
 * here. initItems reruns the hooks on the helpers from the last createView.
 */
package com.prirator.abizbest.app.element;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.moblie.R;

import sunset.gitcore.android.ui.ListItem;

/* Layout Container
 * ActionBar 和 Head Body
 */
public class BasicLayoutItem extends ListItem {

    private FrameLayout actionBarLayout;
    private FrameLayout headLayout;
    private FrameLayout bodyLayout;

    private LayoutHelper actionBarItem;
    private LayoutHelper headItem;
    private LayoutHelper bodyItem;

    protected void setupActionBar(LayoutHelper actionbar){

    }

    protected void setupHead(LayoutHelper head){

    }

    protected void setupBody(LayoutHelper body){
    }


    /**
     * Before createView has run, the helper fields are null, so each hook would receive null.
     */
    protected void initItems(){
        setupActionBar(actionBarItem);
        setupBody(bodyItem);
        setupHead(headItem);
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup parent) {

        View view = inflater.inflate(R.layout.element_basic_layout,parent,false);

        actionBarLayout = (FrameLayout) view.findViewById(R.id.layout_actionbar);
        headLayout = (FrameLayout)view.findViewById(R.id.layout_head);
        bodyLayout = (FrameLayout)view.findViewById(R.id.layout_body);


        // A fresh helper is made for each frame on every createView, replacing any from an earlier
        // call.
        actionBarItem = new LayoutHelper(actionBarLayout);
        headItem = new LayoutHelper(headLayout);
        bodyItem = new LayoutHelper(bodyLayout);

        // The hooks run only after all three helpers exist, in the order action bar, body, then
        // head, the same order as initItems.
        setupActionBar(actionBarItem);
        setupBody(bodyItem);
        setupHead(headItem);

        return view;
    }


}
