/*
 * A package-private class with no members.
 */
package sunset.gitcore.rest;

class Stub {
}
