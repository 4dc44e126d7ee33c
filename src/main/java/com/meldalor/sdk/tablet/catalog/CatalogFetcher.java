/*
 * Resolves a line catalog from three sources: the network, a copy cached in private shared
 * preferences, and a bundled catalog.json asset. It then maps the chosen response into a Catalog
 * for the requested language. When the saved timestamp is older than the cache window, the network
 * goes first and prefs then assets are the fallback. Otherwise prefs then assets go first and the
 * network is the fallback. A successful network fetch writes the response and its timestamp back
 * to the preferences, which later calls read.
 */
package com.meldalor.sdk.tablet.catalog;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.meldalor.core.FonLogger;
import com.meldalor.core.util.JsonSerializer;
import com.meldalor.sdk.tablet.catalog.dto.Catalog;
import com.meldalor.sdk.tablet.catalog.response.JsCatalogResponse;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class CatalogFetcher {

    private static final String PREFS_NAME = "js_catalog_prefs";
    private static final String PREF_CATALOG_LAST_UPDATE_TIMESTAMP = "catalog_last_upd";
    private static final String PREF_CATALOG = "catalog";

    private static final String LOG_TAG = "CatalogFetcher";

    private final Context context;
    private final FonLogger logger;
    private final SharedPreferences prefs;
    /**
     * Cache lifetime in milliseconds; a saved catalog older than this triggers a network-first
     * fetch.
     */
    private final long catalogCacheForMillis;

    public CatalogFetcher(Context context, FonLogger logger, long catalogCacheForMillis) {
        this.context = context;
        this.logger = logger;
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.catalogCacheForMillis = catalogCacheForMillis;
    }

    /**
     * The caller supplies currentTimeMillis, which serves both for the expiry check and as the
     * timestamp stored after a network success. Only the saved timestamp is read at call time;
     * every source runs when the returned Single is subscribed.
     */
    public Single<Catalog> fetch(final Single<JsCatalogResponse> remoteSource, final long currentTimeMillis, final String langIso3) {
        // The save runs after success is passed downstream, so the caller gets the catalog without
        // waiting. Because apply() is used, the disk write happens asynchronously.
        final Single<JsCatalogResponse> catalogFromNetwork = remoteSource
                .doAfterSuccess(new Consumer<JsCatalogResponse>() {
                    @Override
                    public void accept(JsCatalogResponse response) throws Exception {
                        logger.log(LOG_TAG, "Line catalog is fetched over network");
                        saveCatalog(response, currentTimeMillis);
                    }
                });

        // Prefs completes empty when nothing is stored or the stored text parses to null, and only
        // then are the assets read.
        final Single<JsCatalogResponse> catalogFromDiskAssets =
                fetchFromPrefs()
                .switchIfEmpty(fetchFromAssets());

        final long catalogLastUpdateTimestamp = prefs.getLong(PREF_CATALOG_LAST_UPDATE_TIMESTAMP, 0);
        // For example, saved at 1000 with now at 4000 and a window of 2000 gives 3000 > 2000, so
        // the catalog is expired. A window of 5000 would keep the cached copy. A clock set
        // backwards gives a negative gap, which counts as fresh.
        final long timeElapsedFromSaveCatalog = currentTimeMillis - catalogLastUpdateTimestamp;
        // A catalog that was never saved counts as expired
        final boolean catalogExpired = catalogLastUpdateTimestamp == 0 || timeElapsedFromSaveCatalog > catalogCacheForMillis;

        // Each branch logs an error and falls back to the other path. If the fallback fails too,
        // its error reaches the subscriber. The network fallback still saves on success, because
        // the save step is part of catalogFromNetwork.
        final Single<JsCatalogResponse> catalogSource =
                catalogExpired ? catalogFromNetwork.onErrorResumeNext(new Function<Throwable, SingleSource<? extends JsCatalogResponse>>() {
                    @Override
                    public SingleSource<? extends JsCatalogResponse> apply(Throwable throwable) throws Exception {
                        logger.logException(throwable);
                        return catalogFromDiskAssets;
                    }
                }) :
                catalogFromDiskAssets.onErrorResumeNext(new Function<Throwable, SingleSource<? extends JsCatalogResponse>>() {
                    @Override
                    public SingleSource<? extends JsCatalogResponse> apply(Throwable throwable) throws Exception {
                        logger.logException(throwable);
                        return catalogFromNetwork;
                    }
                });

        // Only the conversion is moved to the computation scheduler. No subscribeOn is applied
        // here, so the prefs and asset reads run on whichever thread subscribes.
        return catalogSource
                .observeOn(Schedulers.computation())
                .map(new Function<JsCatalogResponse, Catalog>() {
                    @Override
                    public Catalog apply(JsCatalogResponse jsCatalogResponse) throws Exception {
                        return new Catalog(jsCatalogResponse, langIso3);
                    }
                });
    }

    /**
     * The JSON and its timestamp go into one editor apply so they stay paired. The JSON is what
     * fetchFromPrefs later parses.
     */
    private void saveCatalog(JsCatalogResponse catalog, long currentTime) {
        prefs.edit()
                .putString(PREF_CATALOG, JsonSerializer.serialize(catalog))
                .putLong(PREF_CATALOG_LAST_UPDATE_TIMESTAMP, currentTime)
                .apply();
    }

    /**
     * Emits the stored catalog when present and parsed to non-null; otherwise it only completes,
     * which lets switchIfEmpty move on to the assets.
     */
    private Maybe<JsCatalogResponse> fetchFromPrefs() {
        return Maybe.create(new MaybeOnSubscribe<JsCatalogResponse>() {
            @Override
            public void subscribe(MaybeEmitter<JsCatalogResponse> emitter) throws Exception {
                JsCatalogResponse catalog = null;
                String carrier = prefs.getString(PREF_CATALOG, null);
                if (carrier != null) {
                    catalog = JsonSerializer.deserialize(JsCatalogResponse.class, carrier, null);
                    if (catalog != null) {
                        emitter.onSuccess(catalog);
                    }
                }
                // A Maybe emitter ignores this call after onSuccess, so it only matters in the
                // empty cases.
                emitter.onComplete();
            }
        }).doAfterSuccess(new Consumer<JsCatalogResponse>() {
            @Override
            public void accept(JsCatalogResponse response) throws Exception {
                logger.log(LOG_TAG, "Line catalog is fetched from prefs");
            }
        });
    }

    /**
     * An IO failure thrown inside subscribe is delivered as an error of this Single, which lets
     * the caller's fallback take over.
     */
    private Single<JsCatalogResponse> fetchFromAssets() {
        return Single.create(new SingleOnSubscribe<JsCatalogResponse>() {
            @Override
            public void subscribe(SingleEmitter<JsCatalogResponse> emitter) throws Exception {
                StringBuilder sb = new StringBuilder();
                BufferedReader r = new BufferedReader(new InputStreamReader(context.getAssets().open("catalog.json", AssetManager.ACCESS_UNKNOWN)));
                try {
                    // readLine drops line terminators, so the lines are joined without them. This
                    // suits JSON, where newlines outside strings are only whitespace.
                    for (String line; (line = r.readLine()) != null; ) {
                        sb.append(line);
                    }
                } finally {
                    r.close();
                }
                // If parsing yields null, RxJava 2 turns onSuccess(null) into a
                // NullPointerException error.
                final JsCatalogResponse catalog = JsonSerializer.deserialize(JsCatalogResponse.class, sb.toString(), null);
                emitter.onSuccess(catalog);
            }
        }).doAfterSuccess(new Consumer<JsCatalogResponse>() {
            @Override
            public void accept(JsCatalogResponse response) throws Exception {
                logger.log(LOG_TAG, "Line catalog is fetched from assets");
            }
        });
    }
}
