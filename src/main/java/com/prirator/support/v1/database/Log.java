package com.prirator.support.v1.database;

/**
 * define a logger which adapts all loger
 * 
 * 
 */
public interface Log {
	/*
	 * A default log that print log by system.out
	 */
	public static final Log NONE = new Log() {
		// Despite its name, NONE prints every message to standard out.
		@Override
		public void log(Object m) {
			System.out.println(m);
		}
	};

	/**
	 * output a log message
	 */
	void log(Object m);
}
