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
		// The underlying cause is wrapped when present; otherwise the RetrofitError itself,
		// with its URL and response, is wrapped.
		return new ApiException(cause.getCause() != null ? cause.getCause() : cause);
	}

}
