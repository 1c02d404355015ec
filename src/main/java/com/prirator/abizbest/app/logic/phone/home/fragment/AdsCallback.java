/*
 * Turns the ad API result into a single ad for SplashScreenFragment.showAd, passing null when the
 * list is null or empty or when the call fails.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import com.prirator.abizbest.api.ApiObserver;
import com.prirator.abizbest.api.json.AdsResult;

import java.util.List;

class AdsCallback extends ApiObserver<List<AdsResult>> {
	final SplashScreenFragment outer;

	AdsCallback(SplashScreenFragment f) {
		outer = f;
	}

	@Override
	public void onData(List<AdsResult> data) {
		outer.showAd(data != null && data.size() > 0 ? data.get(0) : null);
	}

	@Override
	public void handleError(Throwable ex) {
		outer.showAd(null);
	}
}
