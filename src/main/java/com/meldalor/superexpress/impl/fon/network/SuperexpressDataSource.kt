/*
 * Fetches the current toto draw and places a toto coupon through a three-step server exchange,
 * reporting progress as BetPlaceMessage values. Each subscription to place creates a BetPlacer. It
 * first fetches a request id, then registers the coupon with that id, and then, while the server
 * reports a nonzero betDelay, waits and polls for the result. The three SingleObserver fields
 * chain these steps and all emit into one FlowableEmitter. They share the stored requestId and an
 * attempt counter, so registration and result polling can only run after the id has arrived.
 */
package com.meldalor.superexpress.impl.fon.network

import com.meldalor.betting.api.network.data.Coupon
import com.meldalor.betting.api.network.query.CouponRegistrationResponse
import com.meldalor.betting.commons.domain.data.BetPlaceMessage
import com.meldalor.betting.commons.network.query.CouponRegistrationIdRequest
import com.meldalor.betting.commons.network.query.CouponRegistrationIdResponse
import com.meldalor.betting.commons.network.query.CouponResultRequest
import com.meldalor.betting.commons.network.query.CouponResultResponse
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.superexpress.impl.fon.network.query.GetTotoResponse
import com.meldalor.superexpress.impl.fon.network.query.SuperexpressCouponRegistrationRequest
import com.meldalor.superexpress.impl.fon.network.query.SuperexpressCouponRegistrationResponse
import com.google.gson.GsonBuilder

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

import timber.log.Timber

/**
 * Extends BaseDataSource, whose gson instance feeds the Retrofit converter below. deviceInfo is
 * the only constructor argument kept as a property, and it supplies sysId and part of every
 * placement request body.
 */
class SuperexpressDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock), ISuperexpressDataSource {

    // The base URL is a placeholder: every request passes its full URL via @Url
    private val service = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(httpClientBuilder.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
        .create(SuperexpressApi::class.java)

    /**
     * The language code goes into the path, so "en" gives toto/current/en on the clientsapi host.
     * The mapper returns the parsed response unchanged, so the FallibleInstance wraps
     * GetTotoResponse exactly as received.
     */
    override fun getToto(lang: String): Single<FallibleInstance<GetTotoResponse>> {
        val path = requireUrl("clientsapi", "toto/current/$lang")
        return performRequest(
            path,
            service.getCurrentToto(path.fullUrl, deviceInfo.sysId),
            BaseDataSource.ResponseMapper.Map<GetTotoResponse, GetTotoResponse> { response -> response }
        )
    }

    /**
     * Flowable.create runs the lambda once per subscriber, so each subscriber gets its own
     * BetPlacer with its own requestId and attempt. Under LATEST, only the newest undelivered
     * message is kept when the consumer lags, so some countdown ticks may be dropped.
     */
    override fun place(coupon: Coupon): Flowable<BetPlaceMessage> {
        return Flowable.create(
            { emitter: FlowableEmitter<BetPlaceMessage> -> BetPlacer(
                emitter,
                coupon,
                deviceInfo,
                "session/toto/requestId",
                "session/toto/register",
                "session/toto/result"
            ).place() },
            BackpressureStrategy.LATEST
        )
    }

    internal inner class BetPlacer(
        internal val emitter: FlowableEmitter<BetPlaceMessage>,
        val coupon: Coupon,
        val deviceInfo: IDeviceInfo,
        private val requestIdPath: String,
        private val registerPath: String,
        private val resultPath: String
    ) {
        /**
         * Handles step one. A successful response starts registration from inside this callback. A
         * refusal is reported as an error message followed by completion, while transport failures
         * go to onError.
         */
        private val requestIdObserver = object : SingleObserver<CouponRegistrationIdResponse> {
            override fun onSuccess(response: CouponRegistrationIdResponse) {
                if (response.isSuccess()) {
                    // This is stored because the result request built after a delay reuses it.
                    // Until this line it holds 0.
                    requestId = response.requestId
                    emitter.onNext(BetPlaceMessage.regIdReceived(requestId))
                    val request = SuperexpressCouponRegistrationRequest(
                        clientIdOrFail,
                        fsidOrFail,
                        deviceInfo,
                        response.requestId,
                        coupon
                    )
                    register(request).subscribe(registerObserver)
                } else {
                    emitter.onNext(BetPlaceMessage.error(response.errorCode, response.errorMessage, null))
                    emitter.onComplete()
                }
            }

            override fun onSubscribe(d: Disposable) {}

            override fun onError(e: Throwable) {
                emitter.onError(e)
            }
        }
        /**
         * This is declared after the observer that assigns it, but the observer only touches it
         * when a response arrives, so the initialization order causes no problem.
         */
        private var requestId: Long = 0

        private val registerObserver = object : SingleObserver<SuperexpressCouponRegistrationResponse> {
            override fun onSubscribe(d: Disposable) {}

            override fun onSuccess(response: SuperexpressCouponRegistrationResponse) {
                response.onReceive(coupon)
                // A zero betDelay means this response already carries the final outcome. A nonzero
                // value means the server is still processing and the result must be polled after
                // waiting.
                if (response.betDelay == 0L) {
                    if (response.isSuccess()) {
                        // Success responses are expected to carry a coupon. A null coupon would
                        // throw here inside onSuccess.
                        with(response.coupon!!) {
                            emitter.onNext(BetPlaceMessage.success(this, clientSaldo, bonusAccountClientSaldo, regId))
                        }
                    } else {
                        emitter.onNext(BetPlaceMessage.error(response.errorCode, response.errorMessage, response.coupon))
                    }
                    emitter.onComplete()
                } else {
                    // Passing null for maxAttempts puts no cap on polling, so attempt is not
                    // incremented on this path.
                    handleDelay(response, null)
                }
            }

            override fun onError(e: Throwable) {
                emitter.onError(e)
            }
        }

        private val resultObserver = object : SingleObserver<CouponResultResponse> {
            override fun onSubscribe(d: Disposable) {}

            override fun onSuccess(response: CouponResultResponse) {
                // This applies the same rule as registration. A nonzero betDelay goes back through
                // handleDelay, so polling repeats until the server answers with 0.
                if (response.betDelay == 0L) {
                    if (response.isSuccess()) {
                        with(response.coupon!!) {
                            emitter.onNext(BetPlaceMessage.success(this, clientSaldo, bonusAccountClientSaldo, regId))
                        }
                    } else {
                        emitter.onNext(BetPlaceMessage.error(response.errorCode, response.errorMessage, response.coupon))
                    }
                    emitter.onComplete()
                } else {
                    handleDelay(response, null)
                }
            }

            override fun onError(e: Throwable) {
                emitter.onError(e)
            }
        }
        /**
         * This only grows when handleDelay receives a non-null maxAttempts. Otherwise every delay
         * message reports attempt 0.
         */
        private var attempt = 0

        fun place() {
            // defer builds the request body only when the delayed subscription fires, so
            // clientIdOrFail and fsidOrFail are read at that moment and not when place is called.
            Single.defer<CouponRegistrationIdResponse> {
                requestId(CouponRegistrationIdRequest(clientIdOrFail, fsidOrFail, deviceInfo))
            }
                .delaySubscription(delayUntilAuthorized)
                .subscribe(requestIdObserver)
        }

        private fun requestId(body: CouponRegistrationIdRequest): Single<CouponRegistrationIdResponse> {
            return Single.create { emitter: SingleEmitter<CouponRegistrationIdResponse> ->
                val path = requireUrl("clientsapi", requestIdPath)
                // Inside this lambda, requestId(body) names the method and not the Long field. The
                // factory handed to UrlExhaustingSingleEmitter therefore rebuilds the whole call,
                // including a fresh requireUrl lookup.
                service.requestId(path.fullUrl, body)
                    .subscribe(UrlExhaustingSingleEmitter({ requestId(body) }, emitter, path))
            }.delaySubscription(delayUntilAuthorized)
        }

        fun register(body: SuperexpressCouponRegistrationRequest): Single<SuperexpressCouponRegistrationResponse> {
            return Single.create { emitter: SingleEmitter<SuperexpressCouponRegistrationResponse> ->
                val path = requireUrl("clientsapi", registerPath)
                // This uses the same pattern as requestId. The factory re-creates the registration
                // call with the same body and looks up the path again on each subscription.
                service.register(path.fullUrl, body)
                    .subscribe(UrlExhaustingSingleEmitter({ register(body) }, emitter, path))
            }.delaySubscription(delayUntilAuthorized)
        }

        private fun result(body: CouponResultRequest): Single<CouponResultResponse> {
            return Single.create { emitter: SingleEmitter<CouponResultResponse> ->
                val path = requireUrl("clientsapi", resultPath)
                // This uses the same pattern for result polling. Every poll sends the identical
                // CouponResultRequest built in subscribeToResult.
                service.result(path.fullUrl, body)
                    .subscribe(UrlExhaustingSingleEmitter({ result(body) }, emitter, path))
            }.delaySubscription(delayUntilAuthorized)
        }

        // Waits for the server-requested delay (one second if the result response gives none), then polls the result
        fun handleDelay(response: BaseResponse?, maxAttempts: Int?) {
            // Suppose a CouponResultResponse has betDelay 0. It keeps the 1000 ms default, while
            // 2500 is used as is. A CouponRegistrationResponse always overrides the default, even
            // with 0.
            val MIN_BET_DELAY = TimeUnit.SECONDS.toMillis(1)
            var betDelay: Long = MIN_BET_DELAY
            when (response) {
                is CouponRegistrationResponse -> betDelay = response.betDelay
                is CouponResultResponse -> if (response.betDelay != 0L) {
                    betDelay = response.betDelay
                }
            }
            if (maxAttempts != null) {
                // The counter is incremented before the comparison. With maxAttempts 3, the first
                // two calls poll and the third emits resultUnknown and completes without another
                // request.
                if (++attempt >= maxAttempts) {
                    emitter.onNext(BetPlaceMessage.resultUnknown())
                    emitter.onComplete()
                } else {
                    subscribeToResult(betDelay)
                }
            } else {
                subscribeToResult(betDelay)
            }
        }

        // Blocks while emitting countdown messages, then requests the bet result
        private fun subscribeToResult(betDelay: Long) {
            emitter.onNext(BetPlaceMessage.delayBegin(attempt, betDelay))
            // With betDelay 3000 and the clock at 10000, end is 13000. Ticks near 11000 and 12000
            // report about 2000 and 1000 ms remaining. At about 13000 either takeWhile or the
            // timer ends the stream.
            val end = clock.currentTimeMillis + betDelay
            // The interval ticks once a second, so a progress message is emitted each second until
            // the timer ends the countdown after betDelay; blockingSubscribe holds the calling thread
            // for about betDelay milliseconds before the result request is sent.
            Observable.interval(1, TimeUnit.SECONDS)
                .map { clock.currentTimeMillis }
                .takeWhile { currentTimeMillis -> currentTimeMillis < end }
                .map { currentTimeMillis -> BetPlaceMessage.delayInProgress(attempt, end - currentTimeMillis) }
                .takeUntil(Observable.timer(betDelay, TimeUnit.MILLISECONDS))
                .blockingSubscribe(
                    { message: BetPlaceMessage ->
                        emitter.onNext(message)
                    },
                    { throwable: Throwable? ->
                        Timber.e(throwable)
                    },
                    {
                        // This only runs on normal completion of the countdown. An error in the
                        // interval stream is only logged by the handler above and does not reach
                        // this point.
                        emitter.onNext(BetPlaceMessage.delayComplete(attempt))
                        val resultRequest = CouponResultRequest(clientIdOrFail, fsidOrFail, deviceInfo, requestId)
                        // The result observer either finishes the flow or, on another nonzero
                        // betDelay, re-enters handleDelay and loops back here.
                        result(resultRequest).subscribe(resultObserver)
                    })
        }
    }

    private interface SuperexpressApi {
        @GET
        fun getCurrentToto(@Url url: String, @Query("sysId") sysId: Int): Single<GetTotoResponse>

        @POST
        fun requestId(@Url url: String, @Body body: CouponRegistrationIdRequest): Single<CouponRegistrationIdResponse>

        @POST
        fun register(@Url url: String, @Body body: SuperexpressCouponRegistrationRequest): Single<SuperexpressCouponRegistrationResponse>

        @POST
        fun result(@Url url: String, @Body body: CouponResultRequest): Single<CouponResultResponse>
    }
}
