/*
 * Welcome screen that inflates its layout, hides the dialog background and wires the login button
 * to a WelcomeLoginClickListener; the gesture callbacks consume nothing.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.logic.phone.home.dialog.LogonDialog;
import com.prirator.abizbest.app.moblie.R;

public class WelcomeFragment extends LogicFragment implements GestureDetector.OnGestureListener {

	private ViewFlipper viewFlipper;
	private String[] titles = new String[3];
	private Button loginButton;
	private RelativeLayout layoutDialogBg;

	/**
	 * Built at field initialization, before initSections attaches it to the button.
	 */
	private View.OnClickListener loginClickListener = new WelcomeLoginClickListener(this);

	/**
	 * Package-private, so classes in this package can open the dialog. It replaces R.id.container
	 * in this fragment's manager with a new LogonDialog.
	 */
	final void showLogonDialog() {
		LogonDialog dialog = new LogonDialog();
		getFragmentManager().beginTransaction()
				.replace(R.id.container, dialog, null).commit();
	}

	@Override
	public void initSections() {
		getBody().inflateChild(R.layout.fragment_home_welcome);
		viewFlipper = (ViewFlipper) getBody().findChild(R.id.vf);
		layoutDialogBg = (RelativeLayout) getBody().findChild(
				R.id.layout_dialog_bg);
		// The dialog background starts hidden.
		layoutDialogBg.setVisibility(View.GONE);
		loginButton = (Button) getBody().findChild(R.id.btn_home_login);
		loginButton.setOnClickListener(loginClickListener);
	}

	/**
	 * All boolean gesture handlers return false, so no gesture is consumed here.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
						   float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
							float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

}
