/*
 * Manages the side panels of a DrawerLayout. Start and end drawer contents are inflated from
 * layout resources and added as children with START or END gravity, and each one replaces any
 * earlier panel on that side. Thin wrappers open, close, lock and search the layout. The startView
 * and endView fields track the current panels so they can be replaced or removed.
 */
package com.prirator.abizbest.app.logic;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerHelper
{
    private final DrawerLayout drawerLayout;
    private View startView;
    private View endView;

    public DrawerHelper(DrawerLayout drawerLayout)
    {
        this.drawerLayout = drawerLayout;
    }

    private View inflateView(int resource)
    {
        LayoutInflater inflater = (LayoutInflater)drawerLayout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passes the drawer as parent so the layout's params can be resolved, but does not attach
        // the view, because callers set their own params and add the view themselves.
        return inflater.inflate(resource, drawerLayout, false);
    }

    public final void setMargins(int left, int top, int right, int bottom)
    {
        // Replaces the drawer layout's own params with ones that fill the parent, with the given
        // pixel margins. The params type is the one a FrameLayout parent uses.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(left, top, right, bottom);
        this.drawerLayout.setLayoutParams(params);
    }

    public final void setVisibility(int visibility)
    {
        this.drawerLayout.setVisibility(visibility);
    }

    public final void setStartView(int resource)
    {
        // Removes the previous start panel, if any, before inflating the new one, so only one
        // panel sits at the START edge.
        drawerLayout.removeView(startView);
        startView = inflateView(resource);

        DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(DrawerLayout.LayoutParams.MATCH_PARENT, DrawerLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.START;
        startView.setLayoutParams(params);

        drawerLayout.addView(startView);
    }

    public final void setEndView(int resource)
    {

        drawerLayout.removeView(endView);
        endView = inflateView(resource);

        DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(DrawerLayout.LayoutParams.MATCH_PARENT, DrawerLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.END;
        endView.setLayoutParams(params);

        drawerLayout.addView(endView);
    }

    public final void setLockMode(boolean unlocked)
    {
        drawerLayout.setDrawerLockMode(unlocked ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public final void removeStartView()
    {
        // The startView reference is kept after removal, so hasStartView still returns true.
        if(startView != null)
        {
            drawerLayout.removeView(startView);
        }
    }

    public final void removeEndView()
    {
        if(endView != null)
        {
            drawerLayout.removeView(endView);
        }
    }

    public final void closeStartDrawer()
    {
        drawerLayout.closeDrawer(Gravity.START);
    }

    public final void closeEndDrawer()
    {
        drawerLayout.closeDrawer(Gravity.END);
    }

    public final void openStartDrawer()
    {
        drawerLayout.openDrawer(Gravity.START);
    }

    public final void openEndDrawer()
    {
        drawerLayout.openDrawer(Gravity.END);
    }

    public final boolean hasStartView()
    {
        return startView != null;
    }

    public final boolean hasEndView()
    {
        return endView != null;
    }

    public final View findViewById(int resourceId)
    {
        return drawerLayout.findViewById(resourceId);
    }
}
