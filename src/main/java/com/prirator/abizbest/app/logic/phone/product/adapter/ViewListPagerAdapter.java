/*
 * Pages a fixed list of prebuilt views. Each view is added to the pager when instantiated,
 * returned as its own page key and removed when destroyed, so page identity is a plain reference
 * comparison. No page state is saved or restored.
 */
package com.prirator.abizbest.app.logic.phone.product.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter{
	/**
	 * Replaced by the constructor argument; getCount and every page lookup index into it.
	 */
	public List<View> views = new ArrayList<View>();  
	
	public ViewListPagerAdapter(List<View> views) {
		this.views = views;
	}
	
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}

	@Override
	public void finishUpdate(View arg0) {
		
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position), 0);
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0==arg1; 
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
		
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View arg0) {
		
	}
	
}
