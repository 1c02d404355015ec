/*
 * Contract for building an instance of a service type; RestClient keeps one factory per registered
 * class.
 */
package sunset.gitcore.rest;

public interface ServiceFactory {

    <T> T create(Class<T> service);
}
