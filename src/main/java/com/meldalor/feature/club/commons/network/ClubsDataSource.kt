/*
 * Fetches club, option, geo, metro and count data from the clients API as RxJava Singles, using
 * BaseDataSource's HTTP client, Gson and URL resolution. Each public method wraps its request in
 * Single.create, so nothing runs until subscription. On subscribe it resolves a full URL through
 * requireUrl, wraps the emitter in a UrlExhaustingSingleEmitter and subscribes the matching
 * Retrofit call to it. The private ClubsApi interface gives every call a dynamic @Url and the
 * device's sysId, plus its localeISO3 for every call except the count.
 */
package com.meldalor.feature.club.commons.network

import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.feature.club.commons.network.dto.ClubDTO
import com.meldalor.feature.club.commons.network.dto.CountDTO
import com.meldalor.feature.club.commons.network.dto.GeoDTO
import com.meldalor.feature.club.commons.network.dto.MetroLineDTO
import com.meldalor.feature.club.commons.network.dto.MetroStationDTO
import com.meldalor.feature.club.commons.network.dto.OptionDTO
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.google.gson.GsonBuilder
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Only deviceInfo is kept as a field here; the other dependencies go to BaseDataSource, whose
 * httpClientBuilder and gson the service initializer reads after the superclass constructor has
 * finished.
 */
internal class ClubsDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo
) : BaseDataSource(
        httpClientBuilder,
        gsonBuilder,
        loadBalancerHolder,
        sessionProxy,
        clock
), IClubsDataSource {

    // The base URL is only a placeholder: every request passes its full URL via @Url.
    private val service: ClubsApi = Retrofit
            .Builder()
            .baseUrl("http://localhost/")
            .client(this.httpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(
                    RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
            ).build()
            .create(ClubsApi::class.java)

    private interface ClubsApi {

        @GET
        fun getClubsByGeoId(
                @Url path: String,
                @Query("sysId") sysId: Int,
                @Query("geoId") geoId: Int,
                @Query("lang") language: String
        ): Single<List<ClubDTO>>

        // The implementation sends this to the same clubs/items path as getClubsByGeoId, so the
        // two requests differ only in their query parameters: here, two latitude/longitude pairs
        // passed through unchanged.
        @GET
        fun getClubsByCoordinateSquare(
                @Url path: String,
                @Query("sysId") sysId: Int,
                @Query("lat1") lat1: Double,
                @Query("lon1") lon1: Double,
                @Query("lat2") lat2: Double,
                @Query("lon2") lon2: Double,
                @Query("lang") language: String
        ): Single<List<ClubDTO>>

        @GET
        fun getOptions(
                @Url path: String,
                @Query("sysId") sysId: Int,
                @Query("lang") language: String
        ): Single<List<OptionDTO>>

        // With onlyWithClubs = null the query carries only sysId and lang; with true it also
        // carries onlyWithClubs=true.
        @GET
        fun getGeo(
                @Url path: String,
                @Query("sysId") sysId: Int,
                @Query("onlyWithClubs") onlyWithClubs: Boolean?,
                @Query("lang") language: String
        ): Single<List<GeoDTO>>

        @GET
        fun getMetroStations(
                @Url path: String,
                @Query("sysId") sysId: Int,
                @Query("geoId") geoId: Int,
                @Query("lang") language: String
        ): Single<List<MetroStationDTO>>

        @GET
        fun getMetroLines(
                @Url path: String,
                @Query("sysId") sysId: Int,
                @Query("geoId") geoId: Int,
                @Query("lang") language: String
        ): Single<List<MetroLineDTO>>

        // Unlike the other calls, this one sends no lang parameter, and it returns a single
        // CountDTO rather than a list.
        @GET
        fun getClubsCount(
                @Url path: String,
                @Query("sysId") sysId: Int,
                @Query("geoId") geoId: Int
        ): Single<CountDTO>

        // Returns one ClubDTO; a null geoId leaves geoId out, so the query holds just sysId, lat,
        // lon and lang.
        @GET
        fun getNearest(
                @Url path: String,
                @Query("sysId") sysId: Int,
                @Query("lat") lat: Double,
                @Query("lon") lon: Double,
                @Query("geoId") geoId: Int?,
                @Query("lang") language: String
        ): Single<ClubDTO>
    }

    /**
     * Calling this does no work. Each subscription resolves the URL and issues a new HTTP request,
     * and an exception thrown by requireUrl inside the lambda reaches the subscriber as an error
     * through Single.create.
     */
    override fun getClubsByGeoId(geoId: Int): Single<List<ClubDTO>> {
        return Single.create<List<ClubDTO>> { emitter ->
            val url = requireUrl(
                    "clientsapi",
                    "clubs/items"
            )
            // The Callable calls this same public method again, so it yields a fresh Single whose
            // subscription repeats requireUrl and the request with the same geoId; the strategy
            // also receives this emitter and the resolved url.
            val strategy =
                    UrlExhaustingSingleEmitter(Callable { getClubsByGeoId(geoId) }, emitter, url)

            // sysId and localeISO3 are read at subscription time, so a repeated attempt uses their
            // current values; the call adapter runs the request on Schedulers.io().
            service.getClubsByGeoId(url.fullUrl,
                    deviceInfo.sysId,
                    geoId,
                    deviceInfo.localeISO3
            ).subscribe(strategy)
        }
    }

    override fun getClubsByCoordinateSquare(
            lat1: Double,
            lon1: Double,
            lat2: Double,
            lon2: Double
    ): Single<List<ClubDTO>> {
        // Same flow as getClubsByGeoId, with all four coordinates captured by the Callable so a
        // repeated attempt sends identical values.
        return Single.create<List<ClubDTO>> { emitter ->
            val url = requireUrl(
                    "clientsapi",
                    "clubs/items"
            )
            val strategy =
                    UrlExhaustingSingleEmitter(Callable { getClubsByCoordinateSquare(lat1, lon1, lat2, lon2) }, emitter, url)

            service.getClubsByCoordinateSquare(url.fullUrl,
                    deviceInfo.sysId,
                    lat1,
                    lon1,
                    lat2,
                    lon2,
                    deviceInfo.localeISO3
            ).subscribe(strategy)
        }
    }

    /**
     * With no arguments, its Callable rebuilds exactly the same request each time.
     */
    override fun getOptions(): Single<List<OptionDTO>> {
        return Single.create<List<OptionDTO>> { emitter ->
            val url = requireUrl(
                    "clientsapi",
                    "clubs/options"
            )
            val strategy =
                    UrlExhaustingSingleEmitter(Callable { getOptions() }, emitter, url)

            service.getOptions(url.fullUrl,
                    deviceInfo.sysId,
                    deviceInfo.localeISO3
            ).subscribe(strategy)
        }
    }

    override fun getGeo(onlyWithClubs: Boolean?): Single<List<GeoDTO>> {
        return Single.create<List<GeoDTO>> { emitter ->
            val url = requireUrl(
                    "clientsapi",
                    "clubs/geo"
            )
            val strategy =
                    UrlExhaustingSingleEmitter(Callable { getGeo(onlyWithClubs) }, emitter, url)

            service.getGeo(url.fullUrl,
                    deviceInfo.sysId,
                    onlyWithClubs,
                    deviceInfo.localeISO3
            ).subscribe(strategy)
        }
    }

    /**
     * Metro stations and metro lines are fetched per geoId from separate paths, using the same
     * request shape as getClubsByGeoId.
     */
    override fun getMetroStations(geoId: Int): Single<List<MetroStationDTO>> {
        return Single.create<List<MetroStationDTO>> { emitter ->
            val url = requireUrl(
                    "clientsapi",
                    "clubs/metroStations"
            )
            val strategy =
                    UrlExhaustingSingleEmitter(Callable { getMetroStations(geoId) }, emitter, url)

            service.getMetroStations(url.fullUrl,
                    deviceInfo.sysId,
                    geoId,
                    deviceInfo.localeISO3
            ).subscribe(strategy)
        }
    }

    override fun getMetroLines(geoId: Int): Single<List<MetroLineDTO>> {
        return Single.create<List<MetroLineDTO>> { emitter ->
            val url = requireUrl(
                    "clientsapi",
                    "clubs/metroLines"
            )
            val strategy =
                    UrlExhaustingSingleEmitter(Callable { getMetroLines(geoId) }, emitter, url)

            service.getMetroLines(url.fullUrl,
                    deviceInfo.sysId,
                    geoId,
                    deviceInfo.localeISO3
            ).subscribe(strategy)
        }
    }

    override fun getClubsCount(geoId: Int): Single<CountDTO> {
        return Single.create<CountDTO> { emitter ->
            val url = requireUrl(
                    "clientsapi",
                    "clubs/count"
            )
            val strategy =
                    UrlExhaustingSingleEmitter(Callable { getClubsCount(geoId) }, emitter, url)

            service.getClubsCount(url.fullUrl,
                    deviceInfo.sysId,
                    geoId
            ).subscribe(strategy)
        }
    }

    override fun getNearest(lat: Double, lon: Double, geoId: Int?): Single<ClubDTO> {
        return Single.create<ClubDTO> { emitter ->
            val url = requireUrl(
                    "clientsapi",
                    "clubs/getNearest"
            )
            val strategy =
                    UrlExhaustingSingleEmitter(Callable { getNearest(lat, lon, geoId) }, emitter, url)

            service.getNearest(url.fullUrl,
                    deviceInfo.sysId,
                    lat,
                    lon,
                    geoId,
                    deviceInfo.localeISO3
            ).subscribe(strategy)
        }
    }
}
