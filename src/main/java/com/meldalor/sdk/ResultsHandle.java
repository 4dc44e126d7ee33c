/*
 * Builds a Retrofit client for a results endpoint and offers two public queries, one by line date
 * and one by last-update time, that both go through one private results method. That method defers
 * all work until subscription. At that point it resolves the URL with requireUrl, fills the locale
 * and language from the device info module, and adds whichever time filter was given. It then
 * hands the response to a UrlExhaustingSingleEmitter along with a callable that rebuilds the same
 * request. Line dates are formatted through one shared formatter that is guarded by its own lock.
 */
package com.meldalor.sdk;

import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.results.response.ResultsResponse;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class ResultsHandle extends ApiHandle {
    /**
     * SimpleDateFormat is not thread-safe, so this shared static instance is only used while
     * holding its own lock; lineDate is formatted in the device's default time zone.
     */
    private static final SimpleDateFormat LINE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Turns epoch millis into a calendar day string. For example, 0 millis with a UTC default zone
     * gives 1970-01-01, while a zone west of UTC gives 1969-12-31. The lock is needed because
     * format mutates the formatter's internal calendar.
     */
    private static String formatLineDate(long millis) {
        synchronized (LINE_DATE_FORMAT) {
            return LINE_DATE_FORMAT.format(new Date(millis));
        }
    }

    private final ResultsApi service;

    public ResultsHandle(FonProvider api) {
        super(api);

        // Retrofit requires a base URL, but every method in ResultsApi takes an absolute @Url,
        // which replaces it. The call adapter subscribes each call on the io scheduler.
        service = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(api.okHttpClient)
                .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(ResultsApi.class);
    }

    /**
     * Get all results by line date.
     *
     * @param lineTimestampMillis Line timestamp in milliseconds.
     */
    public Single<ResultsResponse> resultsByDate(final long lineTimestampMillis) {
        // Passing null for the last-update time means Retrofit drops the lastUpdate query
        // parameter, so only lineDate is sent.
        return results(lineTimestampMillis, null);
    }

    /**
     * Get recent results by timestamp of last update.
     *
     * @param lastUpdateTimestampMillis Last update timestamp in milliseconds.
     */
    public Single<ResultsResponse> resultsRecent(Long lastUpdateTimestampMillis) {
        // If the argument is null, both time parameters are null and the request carries only
        // locale and lang.
        return results(null, lastUpdateTimestampMillis);
    }

    /**
     * Single.create postpones the URL lookup and the request until something subscribes, so each
     * subscription resolves its own URL.
     */
    private Single<ResultsResponse> results(final Long lineTimestampMillis, final Long lastUpdateTimestampMillis) {
        return Single.create(new SingleOnSubscribe<ResultsResponse>() {
            @Override
            public void subscribe(SingleEmitter<ResultsResponse> emitter) throws Exception {
                final String service = "clientsapi";
                final String action = "results/results.json.php";

                final UrlWithPath url = requireUrl(service, action);

                // The last-update time is converted to whole seconds by integer division, so
                // 12345678 ms becomes 12345 and the remainder is dropped.
                ResultsHandle.this.service.results(url.getFullUrl(),
                        api.deviceInfoModule.locale_ISO2(),
                        lineTimestampMillis == null
                                ? null
                                : formatLineDate(lineTimestampMillis),
                        lastUpdateTimestampMillis == null
                                ? null
                                : lastUpdateTimestampMillis / 1000,
                        api.deviceInfoModule.locale_ISO3()).subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<ResultsResponse>>() {
                    @Override
                    public Single<ResultsResponse> call() throws Exception {
                        // Returns a fresh Single with the same arguments, so anything
                        // re-subscribing through this callable repeats the URL lookup and the
                        // whole request.
                        return results(lineTimestampMillis, lastUpdateTimestampMillis);
                    }
                }, emitter, url));
            }
        });
    }

    private interface ResultsApi {
        @GET
        Single<ResultsResponse> results(@Url String url, @Query("locale") String locale,
                                        @Query("lineDate") String lineDate, @Query("lastUpdate") Long lastUpdate,
                                        @Query("lang") String languageId);
    }
}
