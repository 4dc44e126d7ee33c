/*
 * Fetches event statistics and team participant statistics over HTTP as RxJava Singles wrapped in
 * FallibleInstance. Each public method first resolves a server name from the statistics feature
 * settings. If the feature is off, it returns an error Single without making a network call.
 * Otherwise it builds a URL with requireUrl and passes it to performRequest with a lambda that
 * calls the Retrofit service, which is built once at construction.
 */
package com.meldalor.event.commons.network.datasource

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.event.commons.network.query.ParticipantResponse
import com.meldalor.event.commons.network.query.StatisticsResponse
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.google.gson.GsonBuilder
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url
import javax.inject.Inject

class StatisticsDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val appFeatures: IAppFeatures,
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock), IStatisticsDataSource {

    private interface StatisticsApi {
        @GET
        fun getStatisticsByEventId(@Url url: String): Single<StatisticsResponse>

        @GET
        fun getParticipantByTeamId(@Url url: String): Single<ParticipantResponse>
    }

    // The base URL is a placeholder; every request passes its full URL via @Url.
    private val service: StatisticsApi = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(httpClientBuilder.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
        .create(StatisticsApi::class.java)

    override fun getStatisticsByEventId(eventID: Int): Single<FallibleInstance<StatisticsResponse>> {
        // A null server name means the statistics feature is disabled, so the method returns an
        // Error wrapping IllegalStateException and never builds a request.
        val serverName = getServerName() ?: return Single.just(
            FallibleInstance.Error(
                ErrorData.Exception(
                    IllegalStateException("Server name is undefined")
                )
            )
        )
        // The event ID goes into the query string, so 42 gives ssis/api/event?id=42, which
        // requireUrl combines with the server name.
        val path = requireUrl(serverName, "ssis/api/event?id=$eventID")
        // ResponseMapper.Map { it } passes the response through unchanged; the trailing lambda
        // receives the URL and issues the GET, whose Single subscribes on the io scheduler.
        return performRequest(
            path,
            ResponseMapper.Map { it }
        ) { service.getStatisticsByEventId(it) }
    }

    override fun getParticipantStatisticsByTeamId(teamID: Int): Single<FallibleInstance<ParticipantResponse>> {
        val serverName = getServerName() ?: return Single.just(
            FallibleInstance.Error(
                ErrorData.Exception(
                    IllegalStateException("Server name is undefined")
                )
            )
        )
        // Same flow as getStatisticsByEventId, but with the participant endpoint.
        val path = requireUrl(serverName, "ssis/api/participant?id=$teamID")
        return performRequest(
            path,
            ResponseMapper.Map { it }
        ) { service.getParticipantByTeamId(it) }
    }

    private fun getServerName(): String? {
        // The enabled flag is checked first: when it is disabled the result is null even if a name
        // is configured, and when it is enabled with no name the literal "line" is used.
        return if (appFeatures.meldalorStatistics.isEnabled) {
            appFeatures.meldalorStatistics.serverName ?: "line"
        } else {
            null
        }
    }
}
