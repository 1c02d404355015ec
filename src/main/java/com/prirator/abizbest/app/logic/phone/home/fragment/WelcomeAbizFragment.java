/*
 * Welcome screen whose ViewPager pages are child fragments; the login page is the one added when
 * no child exists yet. Its button swaps the logon dialog into the parent's container.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.prirator.abizbest.app.logic.FragmentPagerListAdapter;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.logic.phone.home.dialog.LogonDialog;
import com.prirator.abizbest.app.moblie.R;

import java.util.ArrayList;
import java.util.List;

public class WelcomeAbizFragment extends LogicFragment {

	/**
	 * Bound in onBodyReady to the pager view in the inflated layout.
	 */
	private ViewPager viewPager;

	/**
	 * Static page that only inflates its layout and holds no state or listeners; the next two
	 * pages follow the same pattern.
	 */
	private static class FirstPageFragment extends Fragment {

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_home_welcome_abiz_1, container, false);
			return view;
		}

	}

	private static class SecondPageFragment extends Fragment {

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			return inflater.inflate(R.layout.fragment_home_welcome_abiz_2,
					container, false);
		}

	}

	private static class ThirdPageFragment extends Fragment {

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			return inflater.inflate(R.layout.fragment_home_welcome_abiz_3,
					container, false);
		}

	}

	/**
	 * Public and static, since the framework recreates fragments through a no-argument
	 * constructor. It inflates the last welcome page and handles its login button itself.
	 */
	public static class LoginPageFragment extends Fragment implements
			View.OnClickListener {

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View view = inflater.inflate(
					R.layout.fragment_home_welcome_abiz_4, container, false);
			((Button) view.findViewById(R.id.btn_home_login))
					.setOnClickListener(this);
			return view;
		}

		@Override
		public void onClick(View v) {
			LogonDialog dialog = new LogonDialog();
			// The dialog replaces R.id.container in the manager that holds the parent fragment, so
			// the whole welcome screen is swapped out, not just this page.
			getParentFragment().getFragmentManager().beginTransaction()
					.replace(R.id.container, dialog, null).commit();
		}

	}

	@Override
	protected void onBodyReady(LayoutHelper helper) {
		helper.inflateChild(R.layout.fragment_home_welcome_abiz);
		List<Fragment> fragments;
		// An empty list means no child pages exist yet. Otherwise the pages restored by the child
		// manager are reused so the pager does not duplicate them.
		if (getChildFragmentManager().getFragments().isEmpty()) {
			fragments = new ArrayList<Fragment>();
			fragments.add(new LoginPageFragment());
		} else {
			fragments = getChildFragmentManager().getFragments();
		}
		viewPager = (ViewPager) getBody().findChild(R.id.vf);
		// The adapter is given the child manager, the same one queried above for restored pages.
		viewPager.setAdapter(new FragmentPagerListAdapter(
				getChildFragmentManager(), fragments));
	}

}
