/*
 * Performs the coupon network calls for betting: stake limits, bet slip information and bet
 * placement, each sent as a JSON POST through Retrofit. The outer class is the injected entry
 * point and forwards every call to one lazily built internal source that knows the three placement
 * paths. Every request first waits for delayUntilAuthorized and then resolves a URL for the
 * clientsapi service. On failure it hands UrlExhaustingSingleEmitter a lambda that repeats the
 * same call. Placement runs in a BetPlacer: it asks for a request id, passes the response to
 * BetPlacerRequestIdObserver, exposes register, handleDelay and handleError for the later steps,
 * and pushes progress as BetPlaceMessage values onto one Flowable.
 */
package com.meldalor.betting.commons.network

import com.meldalor.betting.api.network.data.Coupon
import com.meldalor.betting.api.network.query.BetSlipInfoRequest
import com.meldalor.betting.api.network.query.BetSlipInfoResponse
import com.meldalor.betting.api.network.query.CouponRegistrationRequest
import com.meldalor.betting.api.network.query.CouponRegistrationResponse
import com.meldalor.betting.commons.domain.data.BetPlaceMessage
import com.meldalor.betting.commons.network.query.CouponLimitsRequest
import com.meldalor.betting.commons.network.query.CouponLimitsResponse
import com.meldalor.betting.commons.network.query.CouponRegistrationIdRequest
import com.meldalor.betting.commons.network.query.CouponRegistrationIdResponse
import com.meldalor.betting.commons.network.query.CouponResultRequest
import com.meldalor.betting.commons.network.query.CouponResultResponse
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.google.gson.GsonBuilder
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import timber.log.Timber

/**
 * Entry point for injection; it only forwards to the internal source and adds no logic of its own.
 */
class BetDataSource @Inject constructor(
        private val httpClientBuilder: OkHttpClient.Builder,
        private val gsonBuilder: GsonBuilder,
        private val loadBalancerHolder: LoadBalancerHolder,
        private val sessionProxy: ISessionNetworkingProxy,
        private val clock: IClock,
        private val deviceInfo: IDeviceInfo
) : IBetDataSource {
    /**
     * Built on first use, so the Retrofit service and HTTP client are not created until one of the
     * three calls runs; the three strings are the paths for the request id, registration and
     * result steps.
     */
    private val betDataSource: BetDataSourceInternal by lazy {
        BetDataSourceInternal(
                httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock, deviceInfo,
                "coupon/betRequestId", "coupon/bet", "coupon/betResult"
        )
    }

    override fun betSlipInfo(coupon: Coupon, restrictionFree: Boolean): Single<BetSlipInfoResponse> =
            betDataSource.betSlipInfo(coupon, restrictionFree)


    override fun stakeLimits(coupon: Coupon): Single<CouponLimitsResponse> =
            betDataSource.stakeLimits(coupon)

    override fun place(coupon: Coupon): Flowable<BetPlaceMessage> = betDataSource.place(coupon)

    /**
     * The path strings are kept as public properties and read on every request, so each call
     * resolves its URL anew through requireUrl.
     */
    class BetDataSourceInternal(httpClientBuilder: OkHttpClient.Builder,
                                gsonBuilder: GsonBuilder,
                                loadBalancerHolder: LoadBalancerHolder,
                                sessionProxy: ISessionNetworkingProxy,
                                clock: IClock,
                                private val deviceInfo: IDeviceInfo,
                                val requestIdPath: String,
                                val registerPath: String,
                                val resultPath: String)
        : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock) {

        // The request is built inside Single.create, so the URL and the ids from getClientIdOrFail
        // and getFsidOrFail are read when the subscription starts, after delayUntilAuthorized, not
        // when the Single is made; on failure UrlExhaustingSingleEmitter gets a lambda that
        // rebuilds the whole Single.
        fun stakeLimits(coupon: Coupon): Single<CouponLimitsResponse> {
            return Single.create<CouponLimitsResponse> { emitter ->
                val urlWithPath = requireUrl("clientsapi", "session/coupon/getMinMax")
                service.stakeLimits(urlWithPath.fullUrl, CouponLimitsRequest(getClientIdOrFail(), getFsidOrFail(), deviceInfo, coupon))
                        .subscribe(UrlExhaustingSingleEmitter({ stakeLimits(coupon) }, emitter, urlWithPath))
            }.delaySubscription(delayUntilAuthorized)
        }

        // Each subscriber gets its own BetPlacer, so the attempt count and request id belong to
        // one placement; LATEST keeps only the newest message when the consumer is slow.
        fun place(coupon: Coupon): Flowable<BetPlaceMessage> =
                Flowable.create<BetPlaceMessage>({ emitter ->
                    BetPlacer(emitter, coupon, deviceInfo).place()
                }, BackpressureStrategy.LATEST)

        // Same pattern as stakeLimits; the retry lambda passes restrictionFree back, so a retry
        // hits the same endpoint as the first try.
        fun betSlipInfo(coupon: Coupon, restrictionFree: Boolean): Single<BetSlipInfoResponse> {
            return Single.create<BetSlipInfoResponse> { emitter ->
                val endpoint: String = if (restrictionFree) "coupon/getRestrictionsFree"
                else "coupon/betSlipInfo"

                val urlWithPath = requireUrl("clientsapi", endpoint)
                service.betSlipInfo(urlWithPath.fullUrl, BetSlipInfoRequest(clientId, fsid, deviceInfo, coupon))
                        .subscribe(UrlExhaustingSingleEmitter(
                                { betSlipInfo(coupon, restrictionFree) }, emitter, urlWithPath)
                        )
            }
                    .delaySubscription(delayUntilAuthorized)
        }

        // Built while the instance is constructed. Retrofit needs a base URL, but every BetApi
        // method takes its address through @Url, so the full URL from requireUrl is what gets
        // called. Calls are subscribed on the io scheduler, so the network work runs off the
        // caller's thread.
        private val service: BetApi = Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(this.httpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(BetApi::class.java)

        // Holds the state of one placement: the emitter to report to, the attempt counter, the
        // request id, and one observer per step, each given this placer.
        inner class BetPlacer(val emitter: FlowableEmitter<BetPlaceMessage>,
                              val coupon: Coupon,
                              val deviceInfo: IDeviceInfo) {
            // Counts failures passed to handleError and labels each delay message.
            private var attempt: Int = 0
            // Whatever value this holds when a countdown ends goes into the result request; it
            // starts at 0.
            var requestId: Long = 0
            private val requestIdObserver: BetPlacerRequestIdObserver = BetPlacerRequestIdObserver(this, this@BetDataSourceInternal)
            val registerObserver: BetPlacerRegisterObserver = BetPlacerRegisterObserver(this)
            private val resultObserver: BetPlacerResultObserver = BetPlacerResultObserver(this)

            // Uses the configurable requestIdPath; the body is fixed, so a retry resends the same
            // ids.
            private fun requestId(body: CouponRegistrationIdRequest): Single<CouponRegistrationIdResponse> {
                return Single.create<CouponRegistrationIdResponse> { emitter ->
                    val urlWithPath = requireUrl("clientsapi", this@BetDataSourceInternal.requestIdPath)
                    service.requestId(urlWithPath.fullUrl, body)
                            .subscribe(UrlExhaustingSingleEmitter({ requestId(body) }, emitter, urlWithPath))
                }.delaySubscription(this@BetDataSourceInternal.delayUntilAuthorized)
            }

            // Public, unlike requestId and result, with the same retry and authorization wait.
            fun register(body: CouponRegistrationRequest): Single<CouponRegistrationResponse> {
                return Single.create<CouponRegistrationResponse> { emitter ->
                    val urlWithPath = requireUrl("clientsapi", this@BetDataSourceInternal.registerPath)
                    service.register(urlWithPath.fullUrl, body)
                            .subscribe(UrlExhaustingSingleEmitter({ register(body) }, emitter, urlWithPath))
                }.delaySubscription(this@BetDataSourceInternal.delayUntilAuthorized)
            }

            private fun result(body: CouponResultRequest): Single<CouponResultResponse> {
                return Single.create<CouponResultResponse> { emitter ->
                    val urlWithPath = requireUrl("clientsapi", this@BetDataSourceInternal.resultPath)
                    service.result(urlWithPath.fullUrl, body)
                            .subscribe(UrlExhaustingSingleEmitter({ result(body) }, emitter, urlWithPath))
                }.delaySubscription(this@BetDataSourceInternal.delayUntilAuthorized)
            }

            // Single.defer builds the body only at subscription, and delaySubscription makes that
            // wait for authorization, so clientIdOrFail and fsidOrFail are read once the session
            // is ready. requestId then adds its own wait on the same signal, and its outcome goes
            // to requestIdObserver.
            fun place() =
                    Single.defer<CouponRegistrationIdResponse> {
                        requestId(
                                CouponRegistrationIdRequest(
                                        clientIdOrFail,
                                        fsidOrFail,
                                        deviceInfo
                                )
                        )
                    }
                            .delaySubscription(this@BetDataSourceInternal.delayUntilAuthorized)
                            .subscribe(requestIdObserver)


            fun handleError() {
                // The counter is raised before the check, so errors 1 to 9 each start a one-second
                // error countdown, and the tenth emits resultUnknown and completes the Flowable.
                if (++attempt >= ATTEMPTS_MAX) {
                    emitter.onNext(BetPlaceMessage.resultUnknown())
                    emitter.onComplete()
                } else {
                    subscribeToResult(DEFAULT_DELAY, true)
                }
            }

            // Used for a given delay; unlike the error path it leaves attempt unchanged and
            // reports delayBegin, delayInProgress and delayComplete.
            fun handleDelay(betDelay: Long) = subscribeToResult(betDelay, false)

            // Emits countdown progress until the delay has elapsed, then asks for the bet result.
            private fun subscribeToResult(betDelay: Long, isErrorDelay: Boolean) {
                // blockingSubscribe below holds the calling thread until the countdown ends, so
                // this method returns only after the result request has been subscribed.
                emitter.onNext(if (isErrorDelay) BetPlaceMessage.errorDelay(attempt) else BetPlaceMessage.delayBegin(attempt, betDelay))
                // t is the wall-clock deadline. Example: betDelay 3000 at time 50000 gives t =
                // 53000; ticks near 51000 and 52000 emit 2000 and 1000 remaining, and the timer
                // ends the stream near 53000.
                val t = clock.currentTimeMillis + betDelay
                // The interval ticks once a second, so a progress message is emitted each second
                // until the timer ends the countdown after betDelay.
                Observable.interval(1, TimeUnit.SECONDS)
                        .map { clock.currentTimeMillis }
                        .takeWhile { it < t }
                        .map {
                            // Error countdowns report errorDelay with no remaining time. With
                            // DEFAULT_DELAY of 1000, the timer and the first tick both fall near
                            // one second, so such a countdown may emit no tick at all.
                            if (isErrorDelay) BetPlaceMessage.errorDelay(attempt)
                            else BetPlaceMessage.delayInProgress(attempt, t - it)
                        }
                        .takeUntil(Observable.timer(betDelay, TimeUnit.MILLISECONDS))
                        .blockingSubscribe(
                                { emitter.onNext(it) },
                                { Timber.e(it) },
                                {
                                    // Runs only on completion; an error in the countdown is only
                                    // logged, and no result request follows.
                                    emitter.onNext(if (isErrorDelay) BetPlaceMessage.errorDelay(attempt) else BetPlaceMessage.delayComplete(attempt))
                                    // A new request is built on each pass, so the current
                                    // requestId and session ids are sent; its outcome goes to
                                    // resultObserver.
                                    result(
                                            CouponResultRequest(
                                                    clientIdOrFail,
                                                    fsidOrFail,
                                                    deviceInfo,
                                                    requestId
                                            )
                                    )
                                            .subscribe(resultObserver)
                                })
            }
        }

        // ATTEMPTS_MAX caps handleError calls per placement; DEFAULT_DELAY is the error countdown
        // in milliseconds.
        companion object {
            const val ATTEMPTS_MAX = 10
            const val DEFAULT_DELAY = 1000L
        }

        // Each method posts its body as JSON through Gson to the address given in url and yields
        // one response.
        private interface BetApi {
            @POST
            fun register(@Url url: String, @Body body: CouponRegistrationRequest): Single<CouponRegistrationResponse>

            @POST
            fun requestId(@Url url: String, @Body body: CouponRegistrationIdRequest): Single<CouponRegistrationIdResponse>

            @POST
            fun result(@Url url: String, @Body body: CouponResultRequest): Single<CouponResultResponse>

            @POST
            fun betSlipInfo(@Url url: String,
                            @Body body: BetSlipInfoRequest): Single<BetSlipInfoResponse>

            @POST
            fun stakeLimits(@Url url: String,
                            @Body body: CouponLimitsRequest): Single<CouponLimitsResponse>
        }
    }
}
