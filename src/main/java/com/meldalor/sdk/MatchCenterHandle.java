package com.meldalor.sdk;

import android.text.TextUtils;

import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.features.broadcasting.request.UrlRequestBody;
import com.meldalor.sdk.features.broadcasting.response.UrlResponse;
import com.meldalor.sdk.match_center.model.MatchCenterData;
import com.meldalor.sdk.match_center.model.MatchCenterEvent;
import com.meldalor.sdk.match_center.model.MatchCenterStat;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The match centre of an event: its pages (the translation of provider 6) and its data from the
 * sportcasts proxy.
 */
public class MatchCenterHandle extends ApiHandle {

    private static final int PROVIDER_MATCH_CENTER = 6;

    private static final Type STATS_TYPE = new TypeToken<Map<String, MatchCenterStat>>() {}.getType();

    private final MatchCenterApi service;

    public MatchCenterHandle(FonProvider api) {
        super(api);

        service = new Retrofit.Builder()
                .baseUrl("http://localhost/") //a dummy one
                .client(api.okHttpClient)
                .addConverterFactory(NetworkUtils.createGsonConverterFactory(new NetworkUtils.GsonBuilderWrapper() {
                    @Override
                    public GsonBuilder wrapGsonBuilder(GsonBuilder gsonBuilder) {
                        return gsonBuilder.registerTypeAdapter(STATS_TYPE, new StatsDeserializer());
                    }
                }))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(MatchCenterApi.class);
    }

    /**
     * The match centre pages of the event; none when the server gives no list.
     */
    public Single<List<URI>> urls(final int eventId) {
        return url(eventId).map(new Function<UrlResponse, List<URI>>() {
            @Override
            public List<URI> apply(UrlResponse response) throws Exception {
                List<URI> uris = new ArrayList<>();
                if (response.getMatchCenterUrls() != null) {
                    for (String url : response.getMatchCenterUrls()) {
                        uris.add(URI.create(url));
                    }
                }
                return uris;
            }
        });
    }

    private Single<UrlResponse> url(final int eventId) {
        return Single.create(new SingleOnSubscribe<UrlResponse>() {
            @Override
            public void subscribe(SingleEmitter<UrlResponse> emitter) throws Exception {
                UrlWithPath endpoint = requireUrl("clientsapi", "mobile/getTranslationUrl");
                service.url(
                        endpoint.getFullUrl(),
                        eventId,
                        PROVIDER_MATCH_CENTER,
                        api.deviceInfoModule.locale_ISO2(),
                        new UrlRequestBody(api.local.sessionInfo(), api.deviceInfoModule))
                        .subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<UrlResponse>>() {
                            @Override
                            public Single<UrlResponse> call() throws Exception {
                                return url(eventId);
                            }
                        }, emitter, endpoint));
            }
        });
    }

    public Single<MatchCenterData> data(final int eventId) {
        return Single.create(new SingleOnSubscribe<MatchCenterData>() {
            @Override
            public void subscribe(SingleEmitter<MatchCenterData> emitter) throws Exception {
                UrlWithPath endpoint = requireUrl("clientsapi", "sportcastsproxy/v2/stats");
                service.stats(endpoint.getFullUrl(), eventId, api.deviceInfoModule.locale_ISO3())
                        .subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<MatchCenterData>>() {
                            @Override
                            public Single<MatchCenterData> call() throws Exception {
                                return data(eventId);
                            }
                        }, emitter, endpoint));
            }
        });
    }

    /**
     * Null without an event or its icon path; the path is appended to "sportcastsproxy".
     */
    public String eventIconUrl(MatchCenterEvent event) {
        if (event == null || TextUtils.isEmpty(event.getIconPath())) {
            return null;
        }
        return requireUrl("clientsapi", "sportcastsproxy" + event.getIconPath()).getFullUrl();
    }

    /**
     * The answer gives "stats" per period; the statistics are those of the active period (the
     * first one when none is active), by their kind. A statistic whose values are no whole
     * numbers (a fraction) has no MatchCenterStat and is left out.
     */
    private static class StatsDeserializer implements JsonDeserializer<Map<String, MatchCenterStat>> {
        @Override
        public Map<String, MatchCenterStat> deserialize(JsonElement json, Type typeOfT,
                                                        JsonDeserializationContext context) throws JsonParseException {
            Map<String, MatchCenterStat> stats = new HashMap<>();
            JsonArray periods = json.getAsJsonArray();
            JsonObject period = null;
            for (JsonElement element : periods) {
                JsonObject candidate = element.getAsJsonObject();
                if (period == null || (candidate.has("active") && candidate.get("active").getAsBoolean())) {
                    period = candidate;
                }
            }
            if (period == null || !period.has("stats")) {
                return stats;
            }
            for (JsonElement element : period.getAsJsonArray("stats")) {
                JsonObject stat = element.getAsJsonObject();
                try {
                    stats.put(stat.get("kind").getAsString(), context.<MatchCenterStat>deserialize(stat.get("stats"), MatchCenterStat.class));
                } catch (JsonParseException | NumberFormatException e) {
                    // not a pair of whole numbers
                }
            }
            return stats;
        }
    }

    private interface MatchCenterApi {

        @POST
        Single<UrlResponse> url(@Url String url, @Query("eventId") int eventId,
                                @Query("providerId") int providerId,
                                @Query("lang") String lang,
                                @Body UrlRequestBody body);

        @GET
        Single<MatchCenterData> stats(@Url String url, @Query("fonCode") int eventId,
                                      @Query("lang") String langIso3);
    }
}
