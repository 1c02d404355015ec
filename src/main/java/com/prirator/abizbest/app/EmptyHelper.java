/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.prirator.abizbest.app;

class EmptyHelper {

}
