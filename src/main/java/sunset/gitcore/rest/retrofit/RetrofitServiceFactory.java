/*
 * Adapts a Retrofit RestAdapter to ServiceFactory by passing each create call to the adapter
 * field, which must be set beforehand.
 */
package sunset.gitcore.rest.retrofit;

import retrofit.RestAdapter;

import sunset.gitcore.rest.ServiceFactory;

public class RetrofitServiceFactory implements ServiceFactory {
    RestAdapter adapter;

    @Override
    public <T> T create(Class<T> service) {
        return adapter.create(service);
    }
}
