/*
 * Checked exception holding only a message; the TypeConvert SQL type methods declare it.
 */
package com.prirator.support.v1.database;

public class NotSupportedException extends Exception {

	private static final long serialVersionUID = -6174099601531724695L;

	public NotSupportedException(String msg) {
		super(msg);
	}
}
