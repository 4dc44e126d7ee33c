/*
 * Fetches the geo-access status over HTTP and wraps it as a FallibleInstance. The constructor
 * builds a Retrofit service from the inherited client builder and Gson. Each subscription to
 * checkGeoAccess resolves the service URL, calls it and maps the response. A successful response
 * becomes a GeoBlockDTO, and a failed one becomes an Error carrying the extracted error data.
 */
package com.meldalor.geoblock.commons.network

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.ext.extractErrorData
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.geoblock.commons.network.dto.GeoBlockDTO
import com.meldalor.geoblock.commons.network.response.GeoBlockResponse
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.google.gson.GsonBuilder
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

class GeoblockDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock
) : BaseDataSource(
    httpClientBuilder,
    gsonBuilder,
    loadBalancerHolder,
    sessionProxy,
    clock
), IGeoblockDataSource {

    private val service: GeoblockApi

    init {
        // Retrofit requires a base URL, but each call passes an absolute URL through @Url, which
        // overrides it; requests are subscribed on the io scheduler.
        service = Retrofit.Builder()
            .baseUrl( "http://localhost/" )
            .client( this.httpClientBuilder.build() )
            .addConverterFactory( GsonConverterFactory.create( gson ) )
            .addCallAdapterFactory( RxJava2CallAdapterFactory.createWithScheduler( Schedulers.io() ) )
            .build()
            .create( GeoblockApi::class.java )
    }

    override fun checkGeoAccess(): Single<FallibleInstance<GeoBlockDTO>> {
        return Single.create { emitter: SingleEmitter<FallibleInstance<GeoBlockDTO>> ->
            val path = requireUrl( SERVICE_NAME, GEOBLOCKING_SERVICE_CHECK_ACCESS )
            service.checkGeoAccess( path.fullUrl )
                .map { response ->
                    if ( response.isSuccess() ) GeoBlockDTO( response.allowed, response.country ).asFallibleInstance()
                    else FallibleInstance.Error( response.extractErrorData() )
                }
                .subscribe( UrlExhaustingSingleEmitter( { checkGeoAccess() }, emitter, path ) )
        }
    }

    private interface GeoblockApi {

        @GET
        fun checkGeoAccess( @Url url: String ): Single<GeoBlockResponse>
    }

    private companion object {

        const val GEOBLOCKING_SERVICE_CHECK_ACCESS = "geoIp/checkGeoAccess"

        const val SERVICE_NAME = "clientsapi"
    }
}
