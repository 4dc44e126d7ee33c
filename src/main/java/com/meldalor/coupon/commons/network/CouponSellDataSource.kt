/*
 * Sells coupons and fetches sale conditions over HTTP through a Retrofit interface whose calls
 * each take an absolute URL resolved by requireUrl. conditions pages through the conditions
 * endpoint by version, recursing until a page reports no more data, and folds all pages into one
 * response. A sale runs inside a CouponSeller as a chain: get a request id, submit the sale, then
 * poll the result endpoint after each server-requested delay, reporting every stage as a
 * CouponSellMessage on one Flowable. Every request is built inside Single.create, so the URL and
 * the client id and fsid are read at subscription time, and that subscription waits on
 * delayUntilAuthorized. The seller's requestId, attempt and fullDelay fields are shared by its
 * observers and change as the chain advances.
 */
package com.meldalor.coupon.commons.network

import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.core.session.api.network.request.BaseRequestBody
import com.meldalor.core.session.api.network.request.BaseVersionRequestBody
import com.meldalor.coupon.commons.domain.data.CouponSellMessage
import com.meldalor.coupon.commons.network.query.CalculateConditionsResponse
import com.meldalor.coupon.commons.network.query.CouponResultRequest
import com.meldalor.coupon.commons.network.query.CouponSellRequest
import com.meldalor.coupon.commons.network.query.CouponSellResponse
import com.meldalor.coupon.commons.network.query.RequestIdResponse
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.google.gson.GsonBuilder
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Most constructor arguments go straight to BaseDataSource; only deviceInfo is kept here, for
 * building request bodies.
 */
class CouponSellDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock), ICouponSellDataSource {
    companion object {
        /**
         * handleDelay pre-increments attempt from -1, so attempts 0 and 1 poll the result, and a
         * third delay ends the sale with resultUnknown.
         */
        private const val ATTEMPTS_MAX = 2
        /**
         * Milliseconds added to the server's delay before waiting; for example, a delay of 3000
         * gives a 3500 ms wait.
         */
        private const val DELAY_EXTRA = 500
    }

    private val service = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(httpClientBuilder.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(io.reactivex.schedulers.Schedulers.io()))
        .build()
        .create(CouponSellApi::class.java)

    /**
     * All four endpoints are POSTs whose URL comes from the caller, and each answers with one
     * response as a Single.
     */
    private interface CouponSellApi {
        @POST
        fun requestId(@Url path: String, @Body body: BaseRequestBody): Single<RequestIdResponse>

        @POST
        fun completeSell(@Url path: String, @Body body: CouponSellRequest): Single<CouponSellResponse>

        @POST
        fun result(@Url path: String, @Body body: CouponResultRequest): Single<CouponSellResponse>

        @POST
        fun calculateConditions(@Url path: String, @Body body: BaseRequestBody): Single<CalculateConditionsResponse>
    }

    override fun conditions(fromVersion: String?): Single<CalculateConditionsResponse> {
        // Merges the pages of a conditions response into a single one
        class ResponseAccumulator(
            var result: String? = null,
            var version: String? = null,
            var hasMoreData: Boolean? = null,
            var recommendedUpdateFrequency: Int? = null,
            val conditions: MutableList<CalculateConditionsResponse.Condition> = mutableListOf()
        )

        // Each call of conditions returns a Single that resolves the URL and client ids only when
        // it is subscribed, so each subscription builds its own request.
        return Single.create<CalculateConditionsResponse?> {
            val requestUrl = requireUrl("clientsapi", "coupon/sell/conditions/getFromVersion")

            service.calculateConditions(
                requestUrl.fullUrl,
                BaseVersionRequestBody(
                    clientId = clientIdOrFail,
                    fsid = fsidOrFail,
                    deviceInfo = deviceInfo,
                    fromVersion = fromVersion
                )
            ).toFlowable()
                .flatMap { response ->
                    if (response.version.isNullOrEmpty() || !response.hasMoreData)
                        // A page with no version, or with hasMoreData false, ends the recursion.
                        // Otherwise the page is merged with the already-folded remainder fetched
                        // from its version, and it comes out first because Single.just emits at
                        // once.
                        Single.just(response).toFlowable()
                    else
                        Single.merge(Single.just(response), conditions(response.version))

                }
                .collect(
                    { ResponseAccumulator() },
                    { accumulator: ResponseAccumulator, response: CalculateConditionsResponse ->
                        accumulator.result = response.result
                        // Scalar fields are overwritten, so the last page wins, while conditions
                        // are appended. For example, pages with versions 5 then 7 and with 3 and 2
                        // conditions give version 7, hasMoreData false and 5 conditions.
                        accumulator.version = response.version
                        accumulator.hasMoreData = response.hasMoreData
                        accumulator.recommendedUpdateFrequency = response.recommendedUpdateFrequency
                        accumulator.conditions.addAll(response.conditions)
                    }
                )
                .flatMap {
                    // The accumulator starts with every field null, so a hasMoreData that was
                    // never set is reported as false.
                    Single.just(
                        CalculateConditionsResponse(
                            it.result,
                            it.version,
                            it.hasMoreData ?: false,
                            it.recommendedUpdateFrequency,
                            it.conditions
                        )
                    )
                }
                .subscribe(UrlExhaustingSingleEmitter(
                    { conditions(fromVersion) }, it, requestUrl
                ))
        }.delaySubscription(delayUntilAuthorized)
    }

    override fun sellCompletely(
        marker: Long,
        sum: Double,
        @Change flexSum: String
    ): Flowable<CouponSellMessage> =
        Flowable.create<CouponSellMessage>({
            // A new CouponSeller is made for each subscriber and holds that sale's state. LATEST
            // backpressure keeps only the newest message when the consumer lags, such as during
            // countdown ticks.
            CouponSeller(it, marker, sum, flexSum)
                .sellCompletely()
        }, BackpressureStrategy.LATEST)

    inner class CouponSeller(
        var emitter: FlowableEmitter<CouponSellMessage>,
        var marker: Long,
        var sum: Double,
        var flexSum: String
    ) {
        // Set from the requestId response and reused for every result poll.
        private var requestId: Long = 0L
        private var attempt: Int = -1
        // Replaced with the server delay plus DELAY_EXTRA before the sell observer calls
        // handleDelay.
        private var fullDelay: Long = 4000L

        fun sellCompletely() {
            // The observers are fields created at construction, so they exist before this first
            // subscription; each later step is chained from their callbacks.
            requestId().subscribe(this.requestIdObserver)
        }

        private val requestIdObserver = object : SingleObserver<RequestIdResponse> {
            override fun onError(e: Throwable) {
                emitter.onError(e)
            }

            override fun onSuccess(response: RequestIdResponse) {
                if (response.isSuccess()) {
                    requestId = response.requestId
                    emitter.onNext(CouponSellMessage.regIdReceived(requestId))
                    // The sum is sent multiplied by 100; for example, 12.5 becomes 1250.0.
                    completeSell(response.requestId, marker, sum * 100, flexSum).subscribe(sellCompletelyObserver)
                } else {
                    // A failed requestId response emits an error message and completes the flow.
                    emitter.onNext(CouponSellMessage.error(response.errorCode, response.errorMessage))
                    emitter.onComplete()
                }
            }

            override fun onSubscribe(d: Disposable) {}
        }

        private val sellCompletelyObserver = object : SingleObserver<CouponSellResponse> {
            override fun onError(e: Throwable) {
                emitter.onError(e)
            }

            override fun onSuccess(response: CouponSellResponse) {
                // The flags are tested in order, so accepted wins over denied and denied over
                // delay.
                if (response.isSuccess()) {
                    if (response.isAccepted) {
                        emitter.onNext(CouponSellMessage.success(response))
                        emitter.onComplete()
                    } else if (response.isDenied) {
                        emitter.onNext(CouponSellMessage.denied(response))
                        emitter.onComplete()
                    } else if (response.isDelay) {
                        // A delay response starts a wait and then a result poll, whose answer
                        // comes back to this same observer.
                        fullDelay = response.delay + DELAY_EXTRA
                        handleDelay()
                    }
                } else {
                    // As with requestId, an unsuccessful sell response emits an error and
                    // completes.
                    emitter.onNext(CouponSellMessage.error(response.errorCode, response.errorMessage))
                    emitter.onComplete()
                }
            }

            override fun onSubscribe(d: Disposable) {}
        }

        fun handleDelay() {
            // The pre-increment makes the first call use attempt 0; the limit of 2 allows two
            // waits.
            if (++attempt < ATTEMPTS_MAX) {
                emitter.onNext(CouponSellMessage.delayFull(attempt, fullDelay))
                val completionTimeStamp = (clock.currentTimeMillis + fullDelay)
                // Ticks every 200 ms until the deadline; a 3500 ms wait yields about 17 delayLeft
                // messages carrying the milliseconds still left. blockingSubscribe holds the
                // thread that delivered the sell response until the countdown ends, so
                // delayComplete and the poll come after it.
                Flowable.interval(200L, TimeUnit.MILLISECONDS)
                    .takeWhile { clock.currentTimeMillis < completionTimeStamp }
                    .map {
                        CouponSellMessage.delayLeft(attempt, completionTimeStamp - clock.currentTimeMillis).let {
                            emitter.onNext(it)
                            it
                        }
                    }
                    .blockingSubscribe()
                emitter.onNext(CouponSellMessage.delayComplete(attempt))
                // Polls with the stored requestId, and sellCompletelyObserver handles the answer
                // again, which may lead back here.
                result(requestId).subscribe(sellCompletelyObserver)
            } else {
                emitter.onNext(CouponSellMessage.resultUnknown())
                emitter.onComplete()
            }
        }

        private fun requestId(): Single<RequestIdResponse> = Single
            .create<RequestIdResponse?> {
                // Same pattern as conditions: the URL and body are built on subscription, and that
                // subscription waits for delayUntilAuthorized.
                val requestUrl = requireUrl("clientsapi", "coupon/sell/requestId")
                service
                    .requestId(
                        requestUrl.fullUrl,
                        BaseRequestBody(clientIdOrFail, fsidOrFail, deviceInfo)
                    )
                    .subscribe(UrlExhaustingSingleEmitter({ requestId() }, it, requestUrl))
            }
            .delaySubscription(delayUntilAuthorized)

        // Receives the sum already multiplied by 100, and sends it with the request id and marker.
        fun completeSell(requestId: Long, marker: Long, sum: Double, @Change flexSum: String): Single<CouponSellResponse> = Single
            .create<CouponSellResponse?> {
                val requestUrl = requireUrl("clientsapi", "coupon/sell/completeSell")
                service
                    .completeSell(
                        requestUrl.fullUrl,
                        CouponSellRequest(clientIdOrFail, fsidOrFail, deviceInfo, requestId, marker, sum, flexSum)
                    )
                    .subscribe(UrlExhaustingSingleEmitter(
                        { completeSell(requestId, marker, sum, flexSum) }, it, requestUrl))
            }
            .delaySubscription(delayUntilAuthorized)

        // Sends only the request id, so the server reports the outcome of the sale submitted
        // earlier.
        private fun result(requestId: Long): Single<CouponSellResponse> = Single
            .create<CouponSellResponse?> {
                val requestUrl = requireUrl("clientsapi", "coupon/sell/result")
                service
                    .result(
                        requestUrl.fullUrl,
                        CouponResultRequest(clientIdOrFail, fsidOrFail, deviceInfo, requestId)
                    )
                    .subscribe(UrlExhaustingSingleEmitter({ result(requestId) }, it, requestUrl))
            }
            .delaySubscription(delayUntilAuthorized)
    }

    /**
     * Runtime retention lets reflection read this annotation; it marks the flexSum parameters.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Change
}
