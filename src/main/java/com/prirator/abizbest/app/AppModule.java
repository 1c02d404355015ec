/*
 * Supplies the app's dependency bindings and chooses service base URLs. Four maps key service
 * names and endpoints by language plus country, and a system property can override every endpoint.
 * Each @Provides method is @Singleton, so the component builds the context, Api, Session and the
 * three named RestAdapters once. Each adapter pairs its endpoint with its own error handler and
 * JSON converter; soa and update also get a request interceptor.
 */
package com.prirator.abizbest.app;

import android.content.Context;

import com.prirator.abizbest.api.Api;
import com.squareup.okhttp.OkHttpClient;

import dagger.Provides;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

@dagger.Module
public class AppModule {

    public static final String LANGUAGE_ZH = "zh";
    public static final String COUNTRY_CN = "CN";

    public final static String LOCALE_ZH_CN = "zhCN";

    /**
     * Set from outside this class before any getter runs. Both fields are concatenated as language
     * + country to form the map key.
     */
    public static String language;
    public static String country;

    /**
     * In every map the three locale keys hold the same value. Any other key falls back to the zhCN
     * entry.
     */
    private final static HashMap<String, String> SERVICE_NAMES = new HashMap<>();
    private final static HashMap<String, String> SYNC_ENDPOINTS = new HashMap<>();
    private final static HashMap<String, String> UPDATE_ENDPOINTS = new HashMap<>();
    private final static HashMap<String, String> SOA_ENDPOINTS = new HashMap<>();

    // 系统属性 abizbest.server (如 http://127.0.0.1:8080) 把所有服务地址指向该服务器
    public final static String SERVER_PROPERTY = "abizbest.server";

    static {
        SERVICE_NAMES.put(LOCALE_ZH_CN, "tradeapp");

        SERVICE_NAMES.put("zhTW", "tradeapp");

        SERVICE_NAMES.put("enUS", "tradeapp");
    }

    static {
        SYNC_ENDPOINTS.put(LOCALE_ZH_CN, "http://appserver.tradeapp.example/api");
        SYNC_ENDPOINTS.put("zhTW", "http://appserver.tradeapp.example/api");

        SYNC_ENDPOINTS.put("enUS", "http://appserver.tradeapp.example/api");

    }

    static {
        UPDATE_ENDPOINTS.put(LOCALE_ZH_CN, "http://open.tradeapp.example/cxf");

        UPDATE_ENDPOINTS.put("zhTW", "http://open.tradeapp.example/cxf");

        UPDATE_ENDPOINTS.put("enUS", "http://open.tradeapp.example/cxf");

    }

    static {
        SOA_ENDPOINTS.put(LOCALE_ZH_CN, "http://open.tradeapp.example/cxf");

        SOA_ENDPOINTS.put("zhTW", "http://open.tradeapp.example/cxf");

        SOA_ENDPOINTS.put("enUS", "http://open.tradeapp.example/cxf");

    }

    /**
     * For example, language "zh" and country "TW" give "zhTW", which is found. "en" plus "GB"
     * gives "enGB", which misses and returns the zhCN entry. If neither field was set, the key is
     * "nullnull" and also falls back.
     */
    public static String getServiceName() {
        String loc = language + country;
        if (SERVICE_NAMES.containsKey(loc))
            return SERVICE_NAMES.get(loc);
        else
            return SERVICE_NAMES.get(LOCALE_ZH_CN);
    }

    public static String getSyncEndpoint() {
        // When the property is set, the locale maps are skipped entirely. The sync endpoint is the
        // property value plus "/api"; soa and update both append "/cxf".
        if (System.getProperty(SERVER_PROPERTY) != null)
            return System.getProperty(SERVER_PROPERTY) + "/api";
        String loc = language + country;
        if (SYNC_ENDPOINTS.containsKey(loc))
            return SYNC_ENDPOINTS.get(loc);
        else
            return SYNC_ENDPOINTS.get(LOCALE_ZH_CN);
    }

    public static String getSoaEndpoint() {
        if (System.getProperty(SERVER_PROPERTY) != null)
            return System.getProperty(SERVER_PROPERTY) + "/cxf";
        String loc = language + country;
        if (SOA_ENDPOINTS.containsKey(loc))
            return SOA_ENDPOINTS.get(loc);
        else
            return SOA_ENDPOINTS.get(LOCALE_ZH_CN);
    }

    public static String getUpdateEndpoint() {
        if (System.getProperty(SERVER_PROPERTY) != null)
            return System.getProperty(SERVER_PROPERTY) + "/cxf";
        String loc = language + country;
        if (UPDATE_ENDPOINTS.containsKey(loc))
            return UPDATE_ENDPOINTS.get(loc);
        else
            return UPDATE_ENDPOINTS.get(LOCALE_ZH_CN);
    }

    private final Abizbest app;
    private static final int BUFFER_SIZE = 4096;

    public AppModule(Abizbest app) {
        this.app = app;
    }

    /**
     * The application object itself serves as the Context binding.
     */
    @Singleton
    @Provides
    Context provideContext() {
        return app;
    }

    @Singleton
    @Provides
    public Api provideApi() {
        // @Singleton keeps the first Api.getInstance() result for the life of the component.
        return Api.getInstance();
    }

    @Provides
    @Singleton
    public Session provideSettings() {
        return new Session.LoggedInSession();
    }


    @Provides
    @Singleton
    @Named(value="sync")
    public RestAdapter provideSyncRestAdapter() {

        // Only the sync adapter gets its own OkHttp client, with a one-minute connect timeout. Soa
        // and update keep the builder's default client.
        OkHttpClient okHttpClient = new OkHttpClient();

        okHttpClient.setConnectTimeout(1, TimeUnit.MINUTES);

        // The endpoint is read once, when this singleton is built, so later changes to language,
        // country or the property don't affect it.
        return new RestAdapter.Builder()
                .setEndpoint(getSyncEndpoint())
                .setErrorHandler(new SyncErrorHandler(this))
                .setConverter(new SyncJsonConverter(this))
                .setClient(new OkClient(okHttpClient))
                .build();
    }

    @Provides
    @Singleton
    @Named(value="soa")
    public RestAdapter provideSoaRestAdapter() {

        // SessionRequestInterceptor adds the client and session query parameters to every soa
        // request.
        return new RestAdapter.Builder()
                .setEndpoint(getSoaEndpoint())
                .setErrorHandler(new SoaErrorHandler(this))
                .setConverter(new SoaJsonConverter(this))
                .setRequestInterceptor(new SessionRequestInterceptor(this))
                .build();
    }

    //Update service endpoint


    @Provides
    @Singleton
    @Named(value="update")
    public RestAdapter provideUpdateRestAdapter() {

        // Follows the soa pattern but with its own error handler, converter and interceptor types.
        return new RestAdapter.Builder()
                .setEndpoint(getUpdateEndpoint())
                .setErrorHandler(new ApiErrorHandler(this))
                .setConverter(new JsonConverter(this))
                .setRequestInterceptor(new AuthInterceptor(this))
                .build();
    }
}
