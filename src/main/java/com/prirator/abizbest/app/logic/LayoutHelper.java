/*
 * Wraps one ViewGroup container with helpers that set its margins and visibility, inflate or add
 * children, clear them, and find descendants by id. LogicFragment uses one helper per page
 * section.
 */
package com.prirator.abizbest.app.logic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LayoutHelper
{
    private final ViewGroup container;

    public LayoutHelper(ViewGroup container)
    {
        this.container = container;
    }

    public final void setMargins(int left, int top, int right, int bottom)
    {
        // Replaces the container's params with MATCH_PARENT in both directions plus the given
        // pixel margins, dropping any params it had before.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(left, top, right, bottom);
        container.setLayoutParams(params);
    }

    public final int getVisibility()
    {
        return container.getVisibility();
    }

    public final void setVisibility(int visibility)
    {
        container.setVisibility(visibility);
    }

    public final void inflateChild(int resource)
    {
        LayoutInflater inflater = (LayoutInflater)container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View resolved = inflater.inflate(resource, container, false);
        container.addView(resolved);
    }

    public final void addChild(View child)
    {
        container.addView(child);
    }

    public final void addChildWithParams(View child, ViewGroup.LayoutParams params)
    {
        container.addView(child, params);
    }

    public final void removeAllChildren()
    {
        container.removeAllViews();
    }

    public final <T> T findChild(int resourceId)
    {
        // Unchecked cast to the type the caller expects. A mismatched type throws
        // ClassCastException at the call site, and an id that isn't found gives null.
        return (T)container.findViewById(resourceId);
    }

    public ViewGroup getContainer()
    {
        return container;
    }
}
