/*
 * Error handler for the soa adapter. It wraps the RetrofitError's cause, for example a network
 * IOException, in an ApiException, or wraps the error itself when it has no cause.
 */
package com.prirator.abizbest.app;

import com.prirator.abizbest.api.ApiException;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

class SoaErrorHandler implements ErrorHandler {
    final AppModule module;


    SoaErrorHandler(AppModule module) {
        this.module = module;
    }

    @Override
    public Throwable handleError(RetrofitError retrofitError) {
        return new ApiException(retrofitError.getCause() != null ? retrofitError.getCause() : retrofitError);
    }
}
