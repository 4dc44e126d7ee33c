/*
 * Fetches club lists, cities and regions from the "clientsapi" service as RxJava Singles, through
 * a Retrofit interface built once per handle on top of the provider's shared OkHttp client. Each
 * public method does its work only when subscribed: it resolves an endpoint with requireUrl, sends
 * the device's locale_ISO3 value as the lang query, and passes the outcome to a
 * UrlExhaustingSingleEmitter. That emitter also gets a callable that re-enters the same public
 * method, so a repeated attempt goes through requireUrl again. Nothing is cached, so every
 * subscription sends a fresh request.
 */
package com.meldalor.sdk;

import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.clubs.model.City;
import com.meldalor.sdk.clubs.model.Club;
import com.meldalor.sdk.clubs.model.Region;
import com.meldalor.sdk.clubs.response.ClubsPaginatedResponse;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class ClubsHandle extends ApiHandle {

    /**
     * Retrofit proxy for ClubsApi, created once in the constructor and shared by all request
     * methods of this handle.
     */
    private final ClubsApi service;

    public ClubsHandle(FonProvider api) {
        super(api);
        service = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(api.okHttpClient)
                .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(ClubsApi.class);
    }

    public Single<List<Club>> getClubsInCityOrRegion(final String city, final String region) {
        return Single.create(new SingleOnSubscribe<List<Club>>() {
            @Override
            public void subscribe(SingleEmitter<List<Club>> e) throws Exception {
                // Resolving the URL inside subscribe, not when the Single is built, means each
                // subscription, including the retry callable's, asks requireUrl for an endpoint at
                // that moment.
                final UrlWithPath url = requireUrl("clientsapi", "shopAPI/api/v1.2/shop");
                service.getClubs(url.getFullUrl(), city, region,
                        api.deviceInfoModule.locale_ISO3())
                        .subscribe(new UrlExhaustingSingleEmitter<List<Club>>(
                                new Callable<Single<List<Club>>>() {
                                    // The callable rebuilds the whole request by calling the
                                    // public method again with the same captured arguments. It
                                    // does not replay the old Retrofit Single, so a new URL can be
                                    // chosen.
                                    @Override
                                    public Single<List<Club>> call() throws Exception {
                                        return getClubsInCityOrRegion(city, region);
                                    }
                                }, e, url));
            }
        });
    }

    public Single<List<Club>> getClubsInRectangleArea(final double lat1, final double lng1,
                                                      final double lat2, final double lng2) {
        return Single.create(new SingleOnSubscribe<List<Club>>() {
            @Override
            public void subscribe(SingleEmitter<List<Club>> e) throws Exception {
                final UrlWithPath url = requireUrl("clientsapi", "shopAPI/api/v1.2/shop");
                // The arguments are bound to query keys by position in the ClubsApi overload: lat1
                // goes to "lat", lng1 to "lon", lat2 to "lat2" and lng2 to "lon2". The Java
                // parameter names in the interface do not affect the keys.
                service.getClubs(url.getFullUrl(), lat1, lng1, lat2, lng2,
                        api.deviceInfoModule.locale_ISO3())
                        .subscribe(new UrlExhaustingSingleEmitter<List<Club>>(
                                new Callable<Single<List<Club>>>() {
                                    @Override
                                    public Single<List<Club>> call() throws Exception {
                                        return getClubsInRectangleArea(lat1, lng1, lat2, lng2);
                                    }
                                },
                                e, url));
            }
        });
    }

    public Single<List<City>> getCities() {
        return Single.create(new SingleOnSubscribe<List<City>>() {
            @Override
            public void subscribe(SingleEmitter<List<City>> e) throws Exception {
                // Same flow as the club queries, but against the "city" path, with only the lang
                // query.
                final UrlWithPath url = requireUrl("clientsapi", "shopAPI/api/v1.2/city");
                service.getCities(url.getFullUrl(), api.deviceInfoModule.locale_ISO3())
                        .subscribe(new UrlExhaustingSingleEmitter<List<City>>(
                                new Callable<Single<List<City>>>() {
                                    @Override
                                    public Single<List<City>> call() throws Exception {
                                        return getCities();
                                    }
                                }, e, url));
            }
        });
    }

    public Single<List<Region>> getRegions() {
        return Single.create(new SingleOnSubscribe<List<Region>>() {
            @Override
            public void subscribe(SingleEmitter<List<Region>> e) throws Exception {
                // Same flow against the "region" path, with only lang.
                final UrlWithPath url = requireUrl("clientsapi", "shopAPI/api/v1.2/region");
                service.getRegions(url.getFullUrl(), api.deviceInfoModule.locale_ISO3())
                        .subscribe(new UrlExhaustingSingleEmitter<List<Region>>(
                                new Callable<Single<List<Region>>>() {
                                    @Override
                                    public Single<List<Region>> call() throws Exception {
                                        return getRegions();
                                    }
                                }, e, url));
            }
        });
    }

    private interface ClubsApi {
        @GET
        Single<List<Club>> getClubs(@Url String path,
                                    @Query("city") String city,
                                    @Query("region") String region,
                                    @Query("lang") String lang);

        @GET
        Single<List<Club>> getClubs(@Url String path,
                                    @Query("lat") double latitude1,
                                    @Query("lon") double longitude1,
                                    @Query("lat2") double longitude2,
                                    @Query("lon2") double latitude2,
                                    @Query("lang") String lang);

        @GET
        Single<ClubsPaginatedResponse> getClubs(@Url String path,
                                                @Query("olen") int pageLength,
                                                @Query("opage") int pageNumber,
                                                @Query("lang") String lang);

        @GET
        Single<List<City>> getCities(@Url String path, @Query("lang") String lang);

        @GET
        Single<List<Region>> getRegions(@Url String path, @Query("lang") String lang);
    }

}
