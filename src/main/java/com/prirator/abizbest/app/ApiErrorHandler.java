package com.prirator.abizbest.app;

import com.prirator.abizbest.api.ApiException;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

/**
 * error handler for the RESTful api.
 */
class ApiErrorHandler implements ErrorHandler {

    final AppModule module;

    ApiErrorHandler(AppModule module) {
        this.module = module;
    }

	@Override
	public Throwable handleError(RetrofitError cause) {
		// Only the underlying cause is wrapped; the RetrofitError itself, with its URL and
		// response, is dropped.
		return new ApiException(cause.getCause());
	}

}
