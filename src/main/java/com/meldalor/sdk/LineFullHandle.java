/*
 * Serves the line catalog and line update requests as RxJava Singles, passing each one to an inner
 * handle that is built on first use and owns its own Retrofit service. The outer class holds the
 * two handles only through weak references, so a handle is rebuilt, with a fresh Retrofit service,
 * once the garbage collector has dropped it. Both inner handles share the FonProvider's OkHttp
 * client and Gson converter. Each builds its request address with requireUrl from ApiHandle and
 * passes it as an @Url argument, which takes the place of the base URL.
 */
package com.meldalor.sdk;

import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.sdk.line.model.LineType;
import com.meldalor.sdk.tablet.catalog.response.JsCatalogResponse;
import com.meldalor.sdk.tablet.line.response.JsLineResponse;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class LineFullHandle {

    /**
     * Held weakly so the handle and its Retrofit service can be collected between calls; the field
     * stays null until the first request.
     */
    private WeakReference<CatalogHandleInternal> catalogHandle;
    private WeakReference<LineHandleInternal> lineHandle;

    final FonProvider api;

    public LineFullHandle(FonProvider api) {
        this.api = api;
    }

    public Single<JsCatalogResponse> catalog() {
        return getOrCreateCatalogHandle().catalog();
    }

    public Single<JsLineResponse> line(
            final LineType lineType, final long version) {
        return getOrCreateLineHandle().line(lineType, version);
    }

    private CatalogHandleInternal getOrCreateCatalogHandle() {
        // Covers two cases: the handle was never created (null reference), or its target was
        // already collected; in both a new handle and a new reference replace the old ones.
        CatalogHandleInternal handle = catalogHandle == null ? null : catalogHandle.get();
        if (handle == null) {
            handle = new CatalogHandleInternal(api);
            catalogHandle = new WeakReference<>(handle);
        }
        return handle;
    }

    private LineHandleInternal getOrCreateLineHandle() {
        LineHandleInternal handle = lineHandle == null ? null : lineHandle.get();
        if (handle == null) {
            handle = new LineHandleInternal(api);
            lineHandle = new WeakReference<>(handle);
        }
        return handle;
    }

    private static class CatalogHandleInternal extends ApiHandle {

        private final CatalogApi service;

        CatalogHandleInternal(FonProvider api) {
            super(api);
            // Retrofit needs a base URL, but catalog() always passes its address through @Url,
            // which replaces the base when absolute; the call adapter subscribes each Single on
            // the io scheduler.
            service = new Retrofit.Builder()
                    .baseUrl("http://localhost/")
                    .client(api.okHttpClient)
                    .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build()
                    .create(CatalogApi.class);
        }

        Single<JsCatalogResponse> catalog() {
            return service
                    .catalog(
                            requireUrl("line", "lineCatalog/noDeflateKab").getFullUrl());
        }

        private interface CatalogApi {

            @GET
            Single<JsCatalogResponse> catalog(@Url String url);
        }
    }

    private static class LineHandleInternal extends ApiHandle {

        private final LineApi service;

        LineHandleInternal(FonProvider api) {
            super(api);
            service = new Retrofit.Builder()
                    .baseUrl("http://localhost/")
                    .client(api.okHttpClient)
                    .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build()
                    .create(LineApi.class);
        }

        Single<JsLineResponse> line(final LineType type, final long version) {
            return service
                    .line(
                            requireUrl("line", String.format("%s/updatesFromVersion/%s/%s",
                                    type.jsonFull(), version, api.deviceInfoModule.locale_ISO2())).getFullUrl(),
                            api.getDataProxy().getMarketScope());
        }

        private interface LineApi {

            @GET
            Single<JsLineResponse> line(@Url String url, @Query("scopeMarket") Integer scopeMarket);
        }
    }
}
