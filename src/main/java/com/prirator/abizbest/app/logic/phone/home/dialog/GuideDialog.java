/*
 * Shows a full-screen guide dialog that cannot be cancelled and whose body is one child fragment,
 * GuideStep1Fragment. A tap anywhere on the step's view calls the step's listener, which is this
 * dialog, and the dialog passes onFinished on to its hosting activity. The host activity must
 * implement Dismissable, or onCreateView throws.
 */
package com.prirator.abizbest.app.logic.phone.home.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirator.abizbest.app.moblie.R;

public class GuideDialog extends DialogFragment implements Dismissable {
	private Dismissable listener;

	public GuideDialog() {
		this.setStyle(STYLE_NORMAL, R.style.fullscreen_transparent_dialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_account_layout, container,
				false);
		// With cancel turned off, back presses and outside touches do not close the dialog, so it
		// ends through the onFinished path instead.
		setCancelable(false);
		getChildFragmentManager().beginTransaction()
				.add(R.id.container, new GuideStep1Fragment()).commit();
		try {
			listener = (Dismissable) this.getActivity();
		} catch (ClassCastException e) {
			throw new ClassCastException(this.getParentFragment().toString()
					+ " must implement OnFinishedListener");
		}
		return view;
	}

	@Override
	public void onFinished() {
		listener.onFinished();
	}

	public static class GuideStep1Fragment extends Fragment {
		Dismissable listener;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			try {
				// The parent fragment is the GuideDialog, which implements Dismissable, so
				// GuideStepClickListener can call listener.onFinished.
				listener = (Dismissable) this.getParentFragment();
			} catch (ClassCastException e) {
				throw new ClassCastException(this.getParentFragment().toString()
						+ " must implement OnFinishedListener");
			}
			View view = inflater.inflate(R.layout.dialog_guide_step_1,
					container, false);
			view.setOnClickListener(new GuideStepClickListener(this));
			return view;
		}
	}
}
