/*
 * Wraps a coupon-sell HTTP service in RxJava streams: one request fetches sell conditions and
 * follows version chains into a single merged response, and one flow sells a bet in stages. Every
 * request looks up its address through requireUrl when subscribed, waits on
 * getDelayUntilAuthorized first, sends session and device info from the provider, and passes its
 * result to UrlExhaustingSingleEmitter with a callable that rebuilds the same request. A sale runs
 * inside its own CouponSeller: request id first, then completeSell, then result polls after
 * server-requested waits, with each step reported downstream as a CouponSellMessage.
 */
package com.meldalor.sdk;

import android.text.TextUtils;

import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.core.request.UserInfoBody;
import com.meldalor.sdk.features.coupon_sell.CouponSellMessage;
import com.meldalor.sdk.features.coupon_sell.request.CouponResultBody;
import com.meldalor.sdk.features.coupon_sell.request.CouponSellBody;
import com.meldalor.sdk.features.coupon_sell.response.CalculateConditionsResponse;
import com.meldalor.sdk.features.coupon_sell.response.CouponSellResponse;
import com.meldalor.sdk.features.coupon_sell.response.RequestIdResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Public entry point for conditions and selling; each public method returns a cold stream, so no
 * request is sent until something subscribes.
 */
public class CouponSellHandle extends ApiHandle {

    /**
     * Values meant for a flexSum argument, passed unchanged into the sell request body.
     */
    public static final String CHANGE_NONE = "none";
    public static final String CHANGE_UP = "up";
    public static final String CHANGE_ALL = "all";

    /**
     * Marker for String parameters and fields meant to hold one of the CHANGE_ values; it has no
     * elements and nothing here checks the value, though runtime retention keeps it readable by
     * reflection.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Change {
    }

    /**
     * Retrofit proxy built once per handle and shared by the conditions request and by every
     * CouponSeller.
     */
    private final CouponSellInterface service;

    public CouponSellHandle(FonProvider api) {
        super(api);
        // The call adapter makes each Retrofit Single subscribe on Schedulers.io(), so network
        // work leaves the caller's thread; every interface method receives its full address
        // through @Url.
        service = new Retrofit.Builder()
                .baseUrl("http://localhost/") // A base url is required to be given, although it's not used
                .client(api.okHttpClient)
                .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(CouponSellInterface.class);
    }

    /**
     * Fetches sell conditions newer than fromVersion and, while the server flags more data, keeps
     * following versions, emitting one response that combines every page.
     */
    public Single<CalculateConditionsResponse> conditions(final String fromVersion) {
        return Single.<CalculateConditionsResponse>create(new SingleOnSubscribe<CalculateConditionsResponse>() {
            /**
             * Subscribe Single to start. In this point authorization have to be done
             * @param emitter {@link SingleOnSubscribe#subscribe(SingleEmitter)}
             */
            @Override
            public void subscribe(final SingleEmitter<CalculateConditionsResponse> emitter) {
                // Looked up on each subscription, so a re-run through the callable below resolves
                // the address again.
                final UrlWithPath urlWithPath = requireUrl("clientsapi", "coupon/sell/conditions/getFromVersion");

                // Call request from Retrofit service
                final Single<CalculateConditionsResponse> responseSingle = service
                        .calculateConditions(urlWithPath.getFullUrl(),
                                new UserInfoBody(api.local.sessionInfoOrFail(), api.deviceInfoModule, fromVersion));

                // Observe a response from service
                responseSingle.toFlowable()
                        // If outdated data (hasMoreData() == true) do a new call passing a new version
                        // Else just emitting a received response
                        .flatMap(new Function<CalculateConditionsResponse, Flowable<CalculateConditionsResponse>>() {
                            @Override
                            public Flowable<CalculateConditionsResponse> apply(final CalculateConditionsResponse response) throws Exception {
                                // Both a non-empty version and the more-data flag are required to
                                // continue; an empty version ends the chain even when more data is
                                // flagged.
                                if (!TextUtils.isEmpty(response.getVersion()) && response.hasMoreData()) {
                                    // The recursive call is already fully collected, so this flow
                                    // emits at most two items: this page at once, then one
                                    // response combining all later pages. Example: this page has 3
                                    // conditions and the later pages combine to 5, so the
                                    // accumulator ends with 8 and takes the later response's
                                    // version.
                                    return Single.merge(Single.just(response), conditions(response.getVersion()));
                                }

                                // Last page of the chain, emitted alone, so its fields become the
                                // final ones.
                                return Single.just(response).toFlowable();
                            }
                        })
                        .collect(new Callable<ResponseAccumulator>() {
                            /**
                             * Creates a {@link ResponseAccumulator}  for Flowable#collect
                             * @return {@link Callable#call()}
                             * @throws Exception {@link Callable#call()}
                             */
                            @Override
                            public ResponseAccumulator call() throws Exception {
                                // A new accumulator per subscription, so running the request again
                                // never mixes in lists from an earlier run.
                                return new ResponseAccumulator(CouponSellHandle.this);
                            }
                        }, new BiConsumer<ResponseAccumulator, CalculateConditionsResponse>() {
                            /**
                             * Accumulates response to {@link Flowable#collect(Callable, BiConsumer)}
                             * @param responseAccumulator {@link Flowable#collect(Callable, BiConsumer)}}
                             * @param response {@link Flowable#collect(Callable, BiConsumer)}
                             * @throws Exception {@link Flowable#collect(Callable, BiConsumer)}
                             */
                            @Override
                            public void accept(final ResponseAccumulator responseAccumulator, final CalculateConditionsResponse response) throws Exception {
                                // New response data is more fresh that previous, so will use only
                                // result, version and has_more_data flag from it
                                responseAccumulator.result = response.getResult();
                                // Scalars are overwritten on each item, so the final values come
                                // from the last item emitted, which carries the deepest page's
                                // values.
                                responseAccumulator.version = response.getVersion();
                                responseAccumulator.hasMoreData = response.hasMoreData();
                                responseAccumulator.recommendedUpdateFrequency = response.getRecommendedUpdateFrequency();

                                // Join lists into one
                                responseAccumulator.conditions.addAll(response.getConditions());
                            }
                        })
                        // Create final response from accumulator
                        .flatMap(new Function<ResponseAccumulator, SingleSource<CalculateConditionsResponse>>() {
                            /**
                             * Creates a final single response from accumulator
                             * @param responseAccumulator accumulator response from {@link Flowable#collect(Callable, BiConsumer)}
                             * @return {@link Function#apply(Object)}
                             * @throws Exception {@link Function#apply(Object)}
                             */
                            @Override
                            public SingleSource<CalculateConditionsResponse> apply(ResponseAccumulator responseAccumulator) throws Exception {
                                // hasMoreData here reflects the last page, so it is true only when
                                // that page flagged more data but had an empty version.
                                return Single.just(new CalculateConditionsResponse(
                                        responseAccumulator.result,
                                        responseAccumulator.version,
                                        responseAccumulator.hasMoreData,
                                        responseAccumulator.recommendedUpdateFrequency,
                                        responseAccumulator.conditions
                                ));
                            }
                        })
                        // New URL exhausting subscriber
                        .subscribe(new UrlExhaustingSingleEmitter(new Callable<Single<CalculateConditionsResponse>>() {
                            @Override
                            public Single<CalculateConditionsResponse> call() throws Exception {
                                // Repeats the whole request from the original fromVersion,
                                // including address lookup and pagination, rather than resuming
                                // from a later page.
                                return conditions(fromVersion);
                            }
                        }, emitter, urlWithPath));
            }
        }).delaySubscription(getDelayUntilAuthorized());
    }

    /**
     * Sells the bet completely, emitting the progress as messages.
     */
    public Flowable<CouponSellMessage> sellCompletely(final long marker, final double sum, @Change final String flexSum) {

        // Each subscriber gets its own CouponSeller, so concurrent sales never share request id or
        // attempt state. With LATEST backpressure a slow consumer receives only the newest pending
        // message, so some countdown messages can be skipped.
        return Flowable.create(new FlowableOnSubscribe<CouponSellMessage>() {
            @Override
            public void subscribe(final FlowableEmitter<CouponSellMessage> emitter) throws Exception {
                // Only starts the chain and returns; later steps run from the observers' callbacks
                // on whichever threads deliver the responses.
                new CouponSeller(emitter, marker, sum, flexSum).sellCompletely();
            }
        }, BackpressureStrategy.LATEST);

    }

    /**
     * Runs one sale as a chain of callbacks: the request id answer starts completeSell, and each
     * delay answer triggers a wait and then a result poll that reports back to the same sell
     * observer.
     */
    private class CouponSeller {

        /**
         * With attempt starting at -1, the first two delay answers each get a wait and a poll
         * (attempts 0 and 1), and a third delay answer ends the flow with resultUnknown.
         */
        private static final int ATTEMPTS_MAX = 2;
        /**
         * Milliseconds added to the server's delay before polling; a delay of 3000 gives a wait of
         * 3500.
         */
        private static final int DELAY_EXTRA = 500;
        private final FlowableEmitter<CouponSellMessage> emitter;
        private final long marker;
        private final double sum;
        @Change
        private final String flexSum;

        /**
         * Stored when the id arrives so result polls after a wait can reuse it.
         */
        private long requestId = 0;
        private int attempt = -1;
        /**
         * Replaced with the server delay plus DELAY_EXTRA right before each handleDelay call,
         * which is its only reader.
         */
        private long fullDelay = 4 * 1000;

        public CouponSeller(FlowableEmitter<CouponSellMessage> emitter, long marker, double sum, @Change String flexSum) {
            this.emitter = emitter;
            this.marker = marker;
            this.sum = sum;
            this.flexSum = flexSum;
        }

        /**
         * Only the request id call starts here; every later call is chained from the observers
         * below.
         */
        void sellCompletely() {
            requestId().subscribe(requestIdObserver);
        }

        /**
         * Only an answer with error code 0 continues the sale; transport errors reach the
         * downstream as onError.
         */
        private final SingleObserver<RequestIdResponse> requestIdObserver = new SingleObserver<RequestIdResponse>() {

            @Override
            public void onSubscribe(final Disposable d) {
                // No user actions
            }

            @Override
            public void onSuccess(final RequestIdResponse requestIdResponse) {
                // Non-zero codes are emitted as an error message, after which the flowable
                // completes.
                if (requestIdResponse.getErrorCode() == 0) {
                    requestId = requestIdResponse.getRequestId();
                    emitter.onNext(CouponSellMessage.regIdReceived(requestId));
                    // The sum is multiplied by 100 before sending and stays a double, e.g. 12.5
                    // becomes 1250.0.
                    completeSell(requestIdResponse.getRequestId(), marker, sum * 100, flexSum)
                            .subscribe(sellCompletelyObserver);
                } else {
                    emitter.onNext(CouponSellMessage.error(requestIdResponse.getErrorCode(), requestIdResponse.getErrorMessage()));
                    emitter.onComplete();
                }
            }

            @Override
            public void onError(final Throwable e) {
                emitter.onError(e);
            }
        };

        /**
         * Handles both the first completeSell answer and every later result poll, since both
         * return CouponSellResponse.
         */
        private final SingleObserver<CouponSellResponse> sellCompletelyObserver = new SingleObserver<CouponSellResponse>() {

            @Override
            public void onSubscribe(final Disposable d) {
                // No user actions
            }

            @Override
            public void onSuccess(final CouponSellResponse sellResponse) {
                if (sellResponse.getErrorCode() == 0) {
                    // Accepted and denied are final and complete the flow; they are checked before
                    // delay, so a response flagged both accepted and delay counts as accepted.
                    if (sellResponse.isAccepted()) {
                        emitter.onNext(CouponSellMessage.success(sellResponse));
                        emitter.onComplete();
                    } else{
                        if (sellResponse.isDenied()) {
                            emitter.onNext(CouponSellMessage.denied(sellResponse));
                            emitter.onComplete();
                        } else{
                            if (sellResponse.isDelay()) {
                                fullDelay = sellResponse.getDelay() + DELAY_EXTRA;
                                handleDelay();
                            }
                        }

                    }
                } else {
                    // As with the request id, an error code is emitted and the stream completes.
                    emitter.onNext(CouponSellMessage.error(sellResponse.getErrorCode(), sellResponse.getErrorMessage()));
                    emitter.onComplete();
                }
            }

            @Override
            public void onError(final Throwable e) {
                emitter.onError(e);
            }
        };

        /**
         * Either ends the sale with resultUnknown once ATTEMPTS_MAX delay rounds are used, or
         * counts down to the stored delay and then polls the result.
         */
        private void handleDelay() {
            attempt += 1;
            if (attempt >= ATTEMPTS_MAX) {
                emitter.onNext(CouponSellMessage.resultUnknown());
                emitter.onComplete();
            } else {
                // Announces the full wait with the zero-based attempt number before any countdown
                // message.
                emitter.onNext(CouponSellMessage.delayFull(attempt, fullDelay));
                // A fixed deadline from the provider's clock, so the countdown checks elapsed time
                // rather than counting ticks; a 3500 ms wait gives about 17 ticks of 200 ms.
                final long endsOn = api.local.currentTimeMillis() + fullDelay;
                final Flowable<CouponSellMessage> delay = Flowable.interval(200, TimeUnit.MILLISECONDS)
                        .takeWhile(new Predicate<Long>() {
                            @Override
                            public boolean test(final Long aLong) throws Exception {
                                return api.local.currentTimeMillis() < endsOn;
                            }
                        }).map(new Function<Long, CouponSellMessage>() {
                            @Override
                            public CouponSellMessage apply(final Long aLong) throws Exception {
                                // Remaining time is recomputed from the clock on each tick, and
                                // the message is sent to the sale's emitter here because the
                                // blocking subscription below ignores the mapped values.
                                final CouponSellMessage message = CouponSellMessage.delayLeft(attempt, endsOn - api.local.currentTimeMillis());
                                emitter.onNext(message);
                                return message;
                            }
                        });


                // Blocks the thread that delivered the sell response until the deadline passes, so
                // the steps below run only after the full wait.
                delay.blockingSubscribe();

                emitter.onNext(CouponSellMessage.delayComplete(attempt));
                // Polls with the stored id; the answer goes back to sellCompletelyObserver, which
                // may call handleDelay again and so raise attempt.
                result(requestId).subscribe(sellCompletelyObserver);

            }
        }

        /**
         * Receives the request id required to sell the bet.
         */
        private Single<RequestIdResponse> requestId() {
            // As with every request here, the address lookup and call happen only on subscription,
            // after waiting on getDelayUntilAuthorized.
            return Single.<RequestIdResponse>create(new SingleOnSubscribe<RequestIdResponse>() {
                @Override
                public void subscribe(final SingleEmitter<RequestIdResponse> emitter) throws Exception {
                    final UrlWithPath urlWithPath = requireUrl("clientsapi", "coupon/sell/requestId");
                    // Call request from Retrofit service
                    final Single<RequestIdResponse> responseSingle = service
                            .requestId(urlWithPath.getFullUrl(), new UserInfoBody(api.local.sessionInfoOrFail(), api.deviceInfoModule, null));
                    // The callable builds a fresh requestId Single, so subscribing to it repeats
                    // the address lookup and the authorization wait too.
                    responseSingle.subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<RequestIdResponse>>() {
                        @Override
                        public Single<RequestIdResponse> call() throws Exception {
                            return requestId();
                        }
                    }, emitter, urlWithPath));
                }
            }).delaySubscription(getDelayUntilAuthorized());
        }

        /**
         * The parameters shadow the seller's fields of the same names; the sum received here is
         * the one already multiplied by 100.
         */
        private Single<CouponSellResponse> completeSell(final long requestId, final long marker, final double sum, @Change final String flexSum) {
            return Single.<CouponSellResponse>create(new SingleOnSubscribe<CouponSellResponse>() {
                @Override
                public void subscribe(final SingleEmitter<CouponSellResponse> emitter) throws Exception {
                    final UrlWithPath urlWithPath = requireUrl("clientsapi", "coupon/sell/completeSell");
                    // Call request from Retrofit service
                    final Single<CouponSellResponse> responseSingle = service
                            .completeSell(urlWithPath.getFullUrl(), new CouponSellBody(api.local.sessionInfoOrFail(), api.deviceInfoModule, requestId, marker, sum, flexSum));
                    // Rebuilding with the same arguments sends the same request id again.
                    responseSingle.subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<CouponSellResponse>>() {
                        @Override
                        public Single<CouponSellResponse> call() throws Exception {
                            return completeSell(requestId, marker, sum, flexSum);
                        }
                    }, emitter, urlWithPath));
                }
            }).delaySubscription(getDelayUntilAuthorized());
        }

        /**
         * Asks for the current outcome of a sale already started under requestId; it carries no
         * sum or marker.
         */
        private Single<CouponSellResponse> result(final long requestId) {
            return Single.<CouponSellResponse>create(new SingleOnSubscribe<CouponSellResponse>() {
                @Override
                public void subscribe(final SingleEmitter<CouponSellResponse> emitter) throws Exception {
                    final UrlWithPath urlWithPath = requireUrl("clientsapi", "coupon/sell/result");
                    // Call request from Retrofit service
                    final Single<CouponSellResponse> responseSingle = service
                            .result(urlWithPath.getFullUrl(), new CouponResultBody(api.local.sessionInfoOrFail(), api.deviceInfoModule, requestId));
                    responseSingle.subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<CouponSellResponse>>() {
                        @Override
                        public Single<CouponSellResponse> call() throws Exception {
                            return result(requestId);
                        }
                    }, emitter, urlWithPath));
                }
            }).delaySubscription(getDelayUntilAuthorized());
        }


    }


    /**
     * Retrofit API definition for the coupon sell service
     */
    private interface CouponSellInterface {

        /**
         * Requests a new request ID for selling the bet.
         *
         * @param urlWithPath Address
         * @param body        Body
         * @return Received response wrapped in {@link Single}
         */
        @POST
        Single<RequestIdResponse> requestId(@Url String urlWithPath, @Body UserInfoBody body);

        /**
         * Requests the sell conditions starting from the version given in the body.
         *
         * @param urlWithPath Address
         * @param body        Body
         * @return Received response wrapped in {@link Single}
         */
        @POST
        Single<CalculateConditionsResponse> calculateConditions(@Url String urlWithPath, @Body UserInfoBody body);

        /**
         * Sends the sale itself; its answer may be final (accepted or denied), carry an error
         * code, or ask for a delay before polling result.
         */
        @POST
        Single<CouponSellResponse> completeSell(@Url String urlWithPath, @Body CouponSellBody body);

        /**
         * Polls the outcome of an earlier sale by id, answering in the same shape as completeSell.
         */
        @POST
        Single<CouponSellResponse> result(@Url String urlWithPath, @Body CouponResultBody body);
    }

}
