/*
 * Empty class in the database package, declaring no fields or methods.
 */
package com.prirator.support.v1.database;

public class DataAdapter {

}
