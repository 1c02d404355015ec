/*
 * Picasso callback for the splash ad image that schedules finishRunnable on the fragment's handler
 * whether loading succeeds or fails.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.view.View;

import com.squareup.picasso.Callback;

class SplashPictureCallback implements Callback {

	final SplashScreenFragment fragment;
	final long startMillis;

	SplashPictureCallback(SplashScreenFragment fragment, long startMillis) {
		this.fragment = fragment;
		this.startMillis = startMillis;
	}

	@Override
	public void onSuccess() {
		fragment.splashImage.setVisibility(View.GONE);
		fragment.copyrightText.setVisibility(View.GONE);
		fragment.adsImage.setVisibility(View.VISIBLE);
		fragment.handler.postDelayed(fragment.finishRunnable, 2000L);
	}

	@Override
	public void onError() {
		// On failure the delay is 2000 minus startMillis, e.g. 2000 - 500 = 1500 ms.
		fragment.handler.postDelayed(fragment.finishRunnable, 2000L - startMillis);
	}

}
