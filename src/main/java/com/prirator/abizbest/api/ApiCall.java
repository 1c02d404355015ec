/*
 * One operation run against an Api, yielding a result or throwing ApiException.
 */
package com.prirator.abizbest.api;

public interface ApiCall<T> {
    public T call(Api api) throws ApiException ;
}
