/*
 * Fetches and updates a client's deposit and bet-sum limits through JSON POST calls, using a
 * Retrofit proxy of the nested interface that is built once at construction. Each public method
 * wraps one call in Single.create. On subscription it resolves the endpoint through requireUrl,
 * builds a request from client id, fsid and device info, and passes the Retrofit result to a
 * UrlExhaustingSingleEmitter. delaySubscription holds the subscription back until
 * delayUntilAuthorized signals, so no URL is resolved and no request is sent before then. Every
 * call uses the HTTP client builder and Gson instance held by BaseDataSource.
 */
package com.meldalor.responsiblegaming.commons.network

import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.responsiblegaming.commons.network.dto.BetSumLimitShortDTO
import com.meldalor.responsiblegaming.commons.network.dto.DepositLimitShortDTO
import com.meldalor.responsiblegaming.commons.network.query.GetBetSumLimitsRequest
import com.meldalor.responsiblegaming.commons.network.query.GetBetSumLimitsResponse
import com.meldalor.responsiblegaming.commons.network.query.GetDepositLimitsRequest
import com.meldalor.responsiblegaming.commons.network.query.GetDepositLimitsResponse
import com.meldalor.responsiblegaming.commons.network.query.SetBetSumLimitsRequest
import com.meldalor.responsiblegaming.commons.network.query.SetBetSumLimitsResponse
import com.meldalor.responsiblegaming.commons.network.query.SetDepositLimitsRequest
import com.meldalor.responsiblegaming.commons.network.query.SetDepositLimitsResponse
import com.google.gson.GsonBuilder
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Hands all dependencies except deviceInfo to BaseDataSource. deviceInfo is kept here because
 * every request body embeds it.
 */
class ResponsibleGamingDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock),
    IResponsibleGamingDataSource {

    /**
     * Retrofit proxy for ClientApi. It is assigned once in init and shared by the four public
     * methods.
     */
    private val service: ClientApi

    /**
     * Runs after the BaseDataSource constructor, which is why httpClientBuilder and gson from the
     * base class can be read here. The call adapter subscribes each Retrofit Single on
     * Schedulers.io(), so network I/O moves off the subscribing thread.
     */
    init {
        // The base URL is only a placeholder: every call passes its full URL via @Url.
        service = Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(this.httpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
            )
            .build()
            .create(ClientApi::class.java)
    }

    override fun getDepositLimits(): Single<GetDepositLimitsResponse> {
        // Nothing runs until subscription. The lambda reads clientIdOrFail and fsidOrFail at that
        // moment, so session values set after this method was called are still picked up. If
        // requireUrl or either property throws inside the lambda, Single.create delivers the
        // exception as an error on the returned Single.
        return Single.create<GetDepositLimitsResponse> { emitter ->
            val path = requireUrl(
                "clientsapi",
                "client/getDepositLimits"
            )
            // The emitter receives a lambda that calls getDepositLimits() again. Whatever invokes
            // it gets a fresh Single, which waits for authorization and resolves its URL anew
            // instead of reusing path.
            service.getDepositLimits(
                path.fullUrl,
                GetDepositLimitsRequest(clientIdOrFail, fsidOrFail, deviceInfo)
            )
                .subscribe(
                    UrlExhaustingSingleEmitter(
                        { getDepositLimits() },
                        emitter,
                        path
                    )
                )
        }
            .delaySubscription(delayUntilAuthorized)
    }

    /**
     * Same flow as getDepositLimits. Only the endpoint path, the request and response types and
     * the lambda handed to the emitter differ.
     */
    override fun getBetSumLimits(): Single<GetBetSumLimitsResponse> {
        return Single.create<GetBetSumLimitsResponse> { emitter ->
            val path = requireUrl(
                "clientsapi",
                "client/getBetSumLimits"
            )
            service.getBetSumLimits(
                path.fullUrl,
                GetBetSumLimitsRequest(clientIdOrFail, fsidOrFail, deviceInfo)
            )
                .subscribe(
                    UrlExhaustingSingleEmitter(
                        { getBetSumLimits() },
                        emitter,
                        path
                    )
                )
        }
            .delaySubscription(delayUntilAuthorized)
    }

    /**
     * Both the request and the re-invoking lambda capture limits, so a repeated call sends the
     * same list. An empty list is passed through unchanged.
     */
    override fun setDepositLimits(limits: List<DepositLimitShortDTO>): Single<SetDepositLimitsResponse> {
        return Single.create<SetDepositLimitsResponse> { emitter ->
            val path = requireUrl(
                "clientsapi",
                "client/setDepositLimits"
            )

            service.setDepositLimits(
                path.fullUrl,
                SetDepositLimitsRequest(clientIdOrFail, fsidOrFail, deviceInfo, limits)
            )
                .subscribe(
                    UrlExhaustingSingleEmitter(
                        { setDepositLimits(limits) },
                        emitter,
                        path
                    )
                )
        }
            .delaySubscription(delayUntilAuthorized)
    }

    /**
     * Mirrors setDepositLimits for bet-sum limits, with the same capture of limits, the same
     * authorization delay and URL resolution at subscription time.
     */
    override fun setBetSumLimits(limits: List<BetSumLimitShortDTO>): Single<SetBetSumLimitsResponse> {
        return Single.create<SetBetSumLimitsResponse> { emitter ->
            val path = requireUrl(
                "clientsapi",
                "client/setBetSumLimits"
            )
            service.setBetSumLimits(
                path.fullUrl,
                SetBetSumLimitsRequest(clientIdOrFail, fsidOrFail, deviceInfo, limits)
            )
                .subscribe(
                    UrlExhaustingSingleEmitter(
                        { setBetSumLimits(limits) },
                        emitter,
                        path
                    )
                )
        }
            .delaySubscription(delayUntilAuthorized)
    }

    private interface ClientApi {
        @POST
        fun getDepositLimits(
            @Url url: String,
            @Body request: GetDepositLimitsRequest
        ): Single<GetDepositLimitsResponse>

        @POST
        fun getBetSumLimits(
            @Url url: String,
            @Body request: GetBetSumLimitsRequest
        ): Single<GetBetSumLimitsResponse>

        @POST
        fun setDepositLimits(
            @Url url: String,
            @Body request: SetDepositLimitsRequest
        ): Single<SetDepositLimitsResponse>

        @POST
        fun setBetSumLimits(
            @Url url: String,
            @Body request: SetBetSumLimitsRequest
        ): Single<SetBetSumLimitsResponse>
    }
}
