/*
 * An empty public interface that declares no methods.
 */
package sunset.gitcore.rest;

public interface Service2 {
}
