/*
 * Interface for a database command: its text, parameters, and execution as update or query.
 */
package com.prirator.support.v1.database;

import java.util.List;

public interface Command {
	String getCommandText();

	void setCommandText(String value);

	long executeNonQuery();

	<T> List<T> ExecuteQuery();

	List<Object> getParameters();
}
