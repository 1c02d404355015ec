/*
 * Synchronous API call that fetches the ad list for today's date and the running app version; call
 * simply delegates to fetchAds.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.ApiCall;
import com.prirator.abizbest.api.ApiException;
import com.prirator.abizbest.api.json.AdsResult;
import com.prirator.support.v1.app.App;
import com.prirator.support.v1.util.DateUtils;

import java.util.Date;
import java.util.List;

class AdsRequest implements ApiCall {

	final SplashScreenFragment outer;

	AdsRequest(SplashScreenFragment fragment) {
		this.outer = fragment;
	}

	@Override
	public Object call(Api api) throws ApiException {
		return fetchAds(api);
	}

	public List<AdsResult> fetchAds(Api api) throws ApiException {
		// The date comes from the device clock at call time and is formatted yyyy-MM-dd, so month
		// and day are always zero-padded to two digits.
		return api.createSyncApi(Api.ServiceApi.class).ads(DateUtils.formatDate(new Date(), "yyyy-MM-dd"), App.current().getVersion());
	}

}
