/*
 * Pager adapter that serves fragments by position from a list the caller supplies. The list is
 * stored as given rather than copied, so getCount and getItem read its current contents.
 */
package com.prirator.abizbest.app.logic;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentPagerListAdapter extends FragmentPagerAdapter
{
    private List<Fragment> fragments = new ArrayList<Fragment>();

    public FragmentPagerListAdapter(FragmentManager fragmentManager, List<Fragment> fragments)
    {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position)
    {
        return fragments.get(position);
    }

    @Override
    public int getCount()
    {
        return fragments.size();
    }
}
