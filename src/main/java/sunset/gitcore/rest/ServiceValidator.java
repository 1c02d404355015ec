/*
 * Requires a service type to be an interface that extends no other interfaces, and throws
 * IllegalArgumentException otherwise; RestClient.create runs this check before its factory lookup.
 */
package sunset.gitcore.rest;

final class ServiceValidator {

    static <T> void validate(Class<T> service) {
       if(!service.isInterface()) {
           throw new IllegalArgumentException("Only interface endpoint definitions are supported.");
       }
       if (service.getInterfaces().length > 0) {
           throw new IllegalArgumentException("Interface definitions must not extend other interfaces.");
       }
    }

}
