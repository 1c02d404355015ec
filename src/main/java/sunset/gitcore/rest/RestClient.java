/*
 * Hands out service implementations by looking up the ServiceFactory registered for the requested
 * class, after ServiceValidator has checked that class. A client is built from a Builder that maps
 * classes to factories. It also carries a LogLevel that stays null until setLogger assigns a
 * non-null value.
 */
package sunset.gitcore.rest;

import java.util.LinkedHashMap;
import java.util.Map;

public class RestClient {

    private final Map<Class<?>, ServiceFactory> services;
    /**
     * Volatile, so a level set on one thread is seen by other threads.
     */
    volatile LogLevel logger;

    private RestClient(Map<Class<?>, ServiceFactory> services) {
        this.services = services;
    }

    public void setLogger(LogLevel logger) {
        if (logger == null) {
            throw new NullPointerException("Log level may not be null.");
        }
        this.logger = logger;
    }

    public LogLevel getLogger() {
        return this.logger;
    }

    /**
     * A class that was never registered has no factory, so the lookup yields null and the create
     * call throws a NullPointerException.
     */
    public <T> T create(Class<T> service) {
        ServiceValidator.validate(service);
        return services.get(service).create(service);
    }

    public static class Builder {
        private final Map<Class<?>, ServiceFactory> services;

        public Builder() {
            services = new LinkedHashMap<>();
        }

        /**
         * Adding the same class again replaces its earlier factory.
         */
        public Builder addService(Class<?> clazz, ServiceFactory factory) {
            services.put(clazz, factory);
            return this;
        }

        /**
         * The builder's own map is handed over without copying, so later addService calls also
         * change this client.
         */
        public RestClient build() {
            return new RestClient(services);
        }
    }

    public interface Log2 {

        void log(String message);

        /**
         * A {@code Log2} that discards every message.
         */
        static final Log2 NOOP = new NoOpLog();
    }


    public enum LogLevel {


        /**
         * No logging.
         */
        NONE,
        BASIC,
        HEADERS,
        HEADERS_AND_ARGS,
        FULL;

        /**
         * Returns true when the log level is not {@link #NONE}.
         */
        public boolean isEnabled(){
            // True for BASIC, HEADERS, HEADERS_AND_ARGS and FULL.
            return this != NONE;
        }

    }



}
