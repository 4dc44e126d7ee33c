/*
 * Queries the second club API under "clubs/..." paths of "clientsapi": clubs by geo id or by
 * coordinate square, filter options, geo entries, metro stations and lines, and a club count. Each
 * public method returns a Single that, on subscription, resolves the endpoint with requireUrl and
 * calls the matching ClubsApi method. Every call carries the device's sysId value, and all calls
 * except the count also carry locale_ISO3 as lang. The result is routed through a
 * UrlExhaustingSingleEmitter, together with a callable that calls the same public method again
 * with the captured arguments. The Retrofit service is built once in the constructor and shared by
 * all calls.
 */
package com.meldalor.sdk;

import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.clubs_v2.dto.ClubDTO;
import com.meldalor.sdk.clubs_v2.dto.CountDTO;
import com.meldalor.sdk.clubs_v2.dto.GeoDTO;
import com.meldalor.sdk.clubs_v2.dto.MetroLineDTO;
import com.meldalor.sdk.clubs_v2.dto.MetroStationDTO;
import com.meldalor.sdk.clubs_v2.dto.OptionDTO;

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

public class ClubsV2Handle extends ApiHandle {

    /**
     * Built once per handle and used by every request method; it holds no request state of its
     * own.
     */
    private final ClubsApi service;

    public ClubsV2Handle(FonProvider api) {
        super(api);
        // The placeholder base URL only satisfies Retrofit.Builder, because each call passes its
        // real target through @Url, and an absolute value there overrides the base. The RxJava2
        // adapter subscribes to each HTTP call on Schedulers.io().
        service = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(api.okHttpClient)
                .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(ClubsApi.class);
    }

    public Single<List<ClubDTO>> getClubsByGeoId(final int geoId) {
        return Single.create(new SingleOnSubscribe<List<ClubDTO>>() {
            @Override
            public void subscribe(SingleEmitter<List<ClubDTO>> e) throws Exception {
                // Clubs by geo id and clubs by coordinate square both use "clubs/items". They
                // differ only in which query parameters the ClubsApi method adds.
                final UrlWithPath url = requireUrl("clientsapi", "clubs/items");
                // sysId() and locale_ISO3() are read at subscription time, so a retry through the
                // callable sends whatever the device module reports at that later moment.
                service.getClubsByGeoId(url.getFullUrl(), api.deviceInfoModule.sysId(), geoId,
                        api.deviceInfoModule.locale_ISO3())
                        .subscribe(new UrlExhaustingSingleEmitter<List<ClubDTO>>(
                                new Callable<Single<List<ClubDTO>>>() {
                                    @Override
                                    public Single<List<ClubDTO>> call() throws Exception {
                                        // Re-entering the public method creates a new
                                        // Single.create chain, so requireUrl runs again instead of
                                        // reusing the url captured above.
                                        return getClubsByGeoId(geoId);
                                    }
                                }, e, url));
            }
        });
    }

    public Single<List<ClubDTO>> getClubsByCoordinateSquare(
            final double lat1, final double lon1,
            final double lat2, final double lon2
    ) {
        return Single.create(new SingleOnSubscribe<List<ClubDTO>>() {
            @Override
            public void subscribe(SingleEmitter<List<ClubDTO>> e) throws Exception {
                final UrlWithPath url = requireUrl("clientsapi", "clubs/items");
                // The four doubles are bound by position: lat1 to "lat1", lon1 to "lon1", lat2 to
                // "lat2" and lon2 to "lon2". The parameter names inside ClubsApi have no effect on
                // the query keys.
                service.getClubsByCoordinateSquare(url.getFullUrl(),
                        api.deviceInfoModule.sysId(), lat1, lon1, lat2, lon2,
                        api.deviceInfoModule.locale_ISO3())
                        .subscribe(new UrlExhaustingSingleEmitter<List<ClubDTO>>(
                                new Callable<Single<List<ClubDTO>>>() {
                                    @Override
                                    public Single<List<ClubDTO>> call() throws Exception {
                                        return getClubsByCoordinateSquare(lat1, lon1, lat2, lon2);
                                    }
                                },
                                e, url));
            }
        });
    }

    public Single<List<OptionDTO>> getOptions() {
        return Single.create(new SingleOnSubscribe<List<OptionDTO>>() {
            @Override
            public void subscribe(SingleEmitter<List<OptionDTO>> e) throws Exception {
                // Options take no geo id; only sysId and lang are sent to "clubs/options".
                final UrlWithPath url = requireUrl("clientsapi", "clubs/options");
                service.getOptions(url.getFullUrl(), api.deviceInfoModule.sysId(),
                        api.deviceInfoModule.locale_ISO3())
                        .subscribe(new UrlExhaustingSingleEmitter<List<OptionDTO>>(
                                new Callable<Single<List<OptionDTO>>>() {
                                    @Override
                                    public Single<List<OptionDTO>> call() throws Exception {
                                        return getOptions();
                                    }
                                }, e, url));
            }
        });
    }

    public Single<List<GeoDTO>> getGeo(final Boolean onlyWithClubs) {
        return Single.create(new SingleOnSubscribe<List<GeoDTO>>() {
            @Override
            public void subscribe(SingleEmitter<List<GeoDTO>> e) throws Exception {
                final UrlWithPath url = requireUrl("clientsapi", "clubs/geo");
                service.getGeo(url.getFullUrl(), api.deviceInfoModule.sysId(), onlyWithClubs,
                        api.deviceInfoModule.locale_ISO3())
                        .subscribe(new UrlExhaustingSingleEmitter<List<GeoDTO>>(
                                new Callable<Single<List<GeoDTO>>>() {
                                    @Override
                                    public Single<List<GeoDTO>> call() throws Exception {
                                        return getGeo(onlyWithClubs);
                                    }
                                }, e, url));
            }
        });
    }

    public Single<List<MetroStationDTO>> getMetroStations(final int geoId) {
        return Single.create(new SingleOnSubscribe<List<MetroStationDTO>>() {
            @Override
            public void subscribe(SingleEmitter<List<MetroStationDTO>> e) throws Exception {
                // Metro stations and metro lines share the same shape of request (sysId, geoId,
                // lang) and differ only in the path and the DTO type Gson builds.
                final UrlWithPath url = requireUrl("clientsapi", "clubs/metroStations");
                service.getMetroStations(url.getFullUrl(), api.deviceInfoModule.sysId(),
                        geoId, api.deviceInfoModule.locale_ISO3())
                        .subscribe(new UrlExhaustingSingleEmitter<List<MetroStationDTO>>(
                                new Callable<Single<List<MetroStationDTO>>>() {
                                    @Override
                                    public Single<List<MetroStationDTO>> call() throws Exception {
                                        return getMetroStations(geoId);
                                    }
                                }, e, url));
            }
        });
    }

    public Single<List<MetroLineDTO>> getMetroLines(final int geoId) {
        return Single.create(new SingleOnSubscribe<List<MetroLineDTO>>() {
            @Override
            public void subscribe(SingleEmitter<List<MetroLineDTO>> e) throws Exception {
                final UrlWithPath url = requireUrl("clientsapi", "clubs/metroLines");
                service.getMetroLines(url.getFullUrl(), api.deviceInfoModule.sysId(), geoId,
                        api.deviceInfoModule.locale_ISO3())
                        .subscribe(new UrlExhaustingSingleEmitter<List<MetroLineDTO>>(
                                new Callable<Single<List<MetroLineDTO>>>() {
                                    @Override
                                    public Single<List<MetroLineDTO>> call() throws Exception {
                                        return getMetroLines(geoId);
                                    }
                                }, e, url));
            }
        });
    }

    /**
     * Returns one CountDTO instead of a list. It is the only request in this handle that sends no
     * lang parameter, so its result does not depend on the device locale.
     */
    public Single<CountDTO> getClubsCount(final int geoId) {
        return Single.create(new SingleOnSubscribe<CountDTO>() {
            @Override
            public void subscribe(SingleEmitter<CountDTO> e) throws Exception {
                final UrlWithPath url = requireUrl("clientsapi", "clubs/count");
                service.getClubsCount(url.getFullUrl(), api.deviceInfoModule.sysId(), geoId)
                        .subscribe(new UrlExhaustingSingleEmitter<CountDTO>(
                                new Callable<Single<CountDTO>>() {
                                    @Override
                                    public Single<CountDTO> call() throws Exception {
                                        return getClubsCount(geoId);
                                    }
                                }, e, url));
            }
        });
    }

    private interface ClubsApi {
        @GET
        Single<List<ClubDTO>> getClubsByCoordinateSquare(@Url String path,
                                                         @Query("sysId") int sysId,
                                                         @Query("lat1") double latitude1,
                                                         @Query("lon1") double longitude1,
                                                         @Query("lat2") double longitude2,
                                                         @Query("lon2") double latitude2,
                                                         @Query("lang") String lang);

        @GET
        Single<List<ClubDTO>> getClubsByGeoId(@Url String path,
                                              @Query("sysId") int sysId,
                                              @Query("geoId") int geoId,
                                              @Query("lang") String lang);

        @GET
        Single<CountDTO> getClubsCount(@Url String path,
                                       @Query("sysId") int sysId,
                                       @Query("geoId") int geoId);

        @GET
        Single<List<GeoDTO>> getGeo(@Url String path,
                                    @Query("sysId") int sysId,
                                    @Query("onlyWithClubs") Boolean onlyWithClubs,
                                    @Query("lang") String lang);

        @GET
        Single<List<OptionDTO>> getOptions(@Url String path,
                                           @Query("sysId") int sysId,
                                           @Query("lang") String lang);

        @GET
        Single<List<MetroLineDTO>> getMetroLines(@Url String path,
                                                 @Query("sysId") int sysId,
                                                 @Query("geoId") int geoId,
                                                 @Query("lang") String lang);

        @GET
        Single<List<MetroStationDTO>> getMetroStations(@Url String path,
                                                       @Query("sysId") int sysId,
                                                       @Query("geoId") int geoId,
                                                       @Query("lang") String lang);
    }
}
