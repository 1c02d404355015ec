/*
 * Checked exception that only wraps a cause and carries no message of its own.
 */
package com.prirator.abizbest.api;

public class ApiException extends Exception {
    private static final long serialVersionUID = -7134348006232910102L;

    public ApiException(Throwable cause) {
        super();
        initCause(cause);
    }
}
