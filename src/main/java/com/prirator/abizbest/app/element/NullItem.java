/*
 * Placeholder list item whose createView returns no view. The file also declares a generic
 * callback interface that receives a list.
 */
package com.prirator.abizbest.app.element;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import sunset.gitcore.android.ui.ListItem;

/**
 * 空白/空值位置占位
 */
public class NullItem extends ListItem {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    public static interface ListCallback<T>{
        void onList(List<T> list);
    }
}
