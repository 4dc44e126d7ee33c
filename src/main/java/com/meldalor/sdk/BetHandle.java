/*
 * Wraps betting endpoints as RxJava streams: stake limits, bet slip info and a multi-step bet
 * placement that reports its progress as messages. Public BetHandle methods lazily create internal
 * handle objects and keep them only through weak references. Placement runs request id, then
 * registration, then, if the server asks for a wait, up to two rounds of timed waiting each
 * followed by a result poll. Every HTTP call posts to a full URL that requireUrl resolves under
 * "clientsapi", and its subscription waits on getDelayUntilAuthorized(). Accepted bet coupons are
 * passed to a tracker that posts them in the background and only logs failures.
 */
package com.meldalor.sdk;

import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.bet.BetPlaceMessage;
import com.meldalor.sdk.bet.model.Coupon;
import com.meldalor.sdk.bet.model.IncomingCoupon;
import com.meldalor.sdk.bet.request.BetTrackBody;
import com.meldalor.sdk.bet.request.CouponLimitsBody;
import com.meldalor.sdk.bet.request.CouponRegistrationBody;
import com.meldalor.sdk.bet.request.CouponRequestIdBody;
import com.meldalor.sdk.bet.request.CouponResultBody;
import com.meldalor.sdk.bet.request.CouponUpdateBody;
import com.meldalor.sdk.bet.response.CouponLimitsResponse;
import com.meldalor.sdk.bet.response.CouponRegistrationIdResponse;
import com.meldalor.sdk.bet.response.CouponRegistrationResponse;
import com.meldalor.sdk.bet.response.CouponResultResponse;
import com.meldalor.sdk.bet.response.CouponUpdateResponse;
import com.meldalor.sdk.slip_info.request.BetSlipInfoRequestBody;
import com.meldalor.sdk.slip_info.response.BetSlipInfoResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Public entry point, holding the shared provider and weak links to the internal handles, so a
 * handle is rebuilt whenever the garbage collector has cleared it.
 */
public class BetHandle {
    /**
     * Owns the Retrofit service for the bet endpoints and the three endpoint paths used by
     * placement; the tracker is given at construction and stays strongly reachable for as long as
     * this handle is.
     */
    static class BetHandleInternal extends ApiHandle {
        /**
         * One instance runs exactly one placement: the three observers chain the network steps by
         * subscribing to the next request from their onSuccess, and every outcome ends on the
         * shared emitter.
         */
        private class BetPlacer {
            //max number of delay rounds before the result is reported as unknown
            private static final int ATTEMPTS_MAX = 2;
            //extra delay added to the bet delay given by the server
            private static final int DELAY_EXTRA = 500;

            /**
             * The subscriber of the Flowable built in place(Coupon); every observer and the delay
             * loop report here, and each path ends with exactly one onComplete or onError.
             */
            private final FlowableEmitter<BetPlaceMessage> emitter;
            private final Coupon coupon;

            /**
             * Zero until the request id step succeeds; later result polls send this value.
             */
            private long requestId = 0;
            /**
             * Starts at -1 so the first handleDelay call makes it 0, which is the index reported
             * in the first delay messages.
             */
            private int attempt = -1;
            private long fullDelay = 4000;

            /**
             * Step one: a zero error code stores the id and moves on to registration; any other
             * code becomes an error message and a normal completion, not an Rx error.
             */
            private final SingleObserver<CouponRegistrationIdResponse> requestIdObserver = new SingleObserver<CouponRegistrationIdResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(CouponRegistrationIdResponse requestIdResponse) {
                    if (requestIdResponse.getErrorCode() == 0) {
                        requestId = requestIdResponse.getRequestId();
                        emitter.onNext(BetPlaceMessage.regIdReceived(requestId));

                        CouponRegistrationBody body;
                        try {
                            // Building the body reads session data and the password; a failure
                            // here cannot throw out of onSuccess, so it is routed to the emitter
                            // as an error instead.
                            body = new CouponRegistrationBody(
                                    requestIdResponse.getRequestId(),
                                    coupon,
                                    api.local.sessionInfoOrFail(),
                                    api.signModule,
                                    api.local.passwordOrFail(),
                                    api.deviceInfoModule
                            );
                        } catch (Exception e) {
                            emitter.onError(e);
                            return;
                        }
                        // Registration is started only after regIdReceived has been emitted, so
                        // subscribers always see the id before any later message.
                        register(body).subscribe(registerObserver);
                    } else {
                        // Passing a null coupon because no registration took place yet.
                        emitter.onNext(BetPlaceMessage.error(requestIdResponse.getErrorCode(), null));
                        emitter.onComplete();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    emitter.onError(e);
                }
            };

            /**
             * Step two: a zero bet delay means the answer is final now, while a positive delay
             * starts the wait-and-poll cycle.
             */
            private final SingleObserver<CouponRegistrationResponse> registerObserver = new SingleObserver<CouponRegistrationResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(CouponRegistrationResponse registrationResponse) {
                    // Runs before the delay check, so it happens on both the immediate and the
                    // delayed path.
                    registrationResponse.onReceive(coupon);

                    long betDelay = registrationResponse.getBetDelay();
                    if (betDelay == 0) {
                        if (registrationResponse.getErrorCode() == 0) {
                            IncomingCoupon incomingCoupon = registrationResponse.getCoupon();
                            if (incomingCoupon != null && incomingCoupon.getResultCode() == 0) {
                                //if the bet is accepted - save the time it was placed
                                api.local.saveLastBetPlaced(api.local.currentTimeMillis());
                            }

                            // The tracker is called with the coupon even when it is null;
                            // trackBetAsync returns at once in that case.
                            if (betTracker != null) {
                                betTracker.trackBetAsync(incomingCoupon);
                            }

                            emitter.onNext(BetPlaceMessage.success(incomingCoupon));
                        } else {
                            // A non-zero error code with no delay still completes normally,
                            // carrying the server code and whatever coupon came back.
                            emitter.onNext(BetPlaceMessage.error(registrationResponse.getErrorCode(), registrationResponse.getCoupon()));
                        }

                        emitter.onComplete();
                    } else {
                        //the server asked to wait - use its delay plus some extra
                        fullDelay = betDelay + DELAY_EXTRA;

                        // Example: a bet delay of 3000 ms gives a wait of 3500 ms; the same value
                        // is reused for the second round if the first poll is not ready.
                        handleDelay();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    emitter.onError(e);
                }
            };

            /**
             * Step three, reached after each wait: a ready result ends the stream; the not-ready
             * code starts another round until handleDelay gives up.
             */
            private final SingleObserver<CouponResultResponse> resultObserver = new SingleObserver<CouponResultResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(CouponResultResponse couponResultResponse) {
                    if (couponResultResponse.getErrorCode() == 200) {
                        //result is not ready yet - wait again
                        handleDelay();
                    } else if (couponResultResponse.getErrorCode() == 0) {
                        // Same acceptance and tracking handling as the immediate registration
                        // path, so both routes to a final answer behave alike.
                        IncomingCoupon incomingCoupon = couponResultResponse.getCoupon();
                        if (incomingCoupon != null && incomingCoupon.getResultCode() == 0) {
                            //if the bet is accepted - save the time it was placed
                            api.local.saveLastBetPlaced(api.local.currentTimeMillis());
                        }

                        if (betTracker != null) {
                            betTracker.trackBetAsync(incomingCoupon);
                        }

                        emitter.onNext(BetPlaceMessage.success(incomingCoupon));
                        emitter.onComplete();
                    } else {
                        // Any code other than 0 or 200 is final: reported as an error message
                        // followed by normal completion.
                        emitter.onNext(BetPlaceMessage.error(couponResultResponse.getErrorCode(), couponResultResponse.getCoupon()));
                        emitter.onComplete();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    emitter.onError(e);
                }
            };

            BetPlacer(FlowableEmitter<BetPlaceMessage> emitter, Coupon coupon) {
                this.emitter = emitter;
                this.coupon = coupon;
            }

            /**
             * Built lazily, so no network call happens until subscribe; the callable handed to
             * UrlExhaustingSingleEmitter rebuilds this same request from scratch with the same
             * body.
             */
            private Single<CouponRegistrationIdResponse> requestId(final CouponRequestIdBody body) {
                return Single.<CouponRegistrationIdResponse>create(new SingleOnSubscribe<CouponRegistrationIdResponse>() {
                    @Override
                    public void subscribe(final SingleEmitter<CouponRegistrationIdResponse> emitter) throws Exception {

                        // The URL is resolved inside subscribe, so a rebuilt request resolves it
                        // again.
                        final UrlWithPath partialUrl = requireUrl("clientsapi", requestIdPath);

                        // The Retrofit call emits on the io scheduler; its outcome is forwarded to
                        // the outer emitter through UrlExhaustingSingleEmitter together with the
                        // resolved URL.
                        service.requestId(partialUrl.getFullUrl(), body)
                                .subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<CouponRegistrationIdResponse>>() {
                                    @Override
                                    public Single<CouponRegistrationIdResponse> call() throws Exception {
                                        return requestId(body);
                                    }
                                }, emitter, partialUrl));
                    }
                }).delaySubscription(getDelayUntilAuthorized());
            }

            /**
             * Same shape as requestId, for the registration endpoint; the body already carries the
             * request id.
             */
            private Single<CouponRegistrationResponse> register(final CouponRegistrationBody body) {
                return Single.<CouponRegistrationResponse>create(new SingleOnSubscribe<CouponRegistrationResponse>() {
                    @Override
                    public void subscribe(final SingleEmitter<CouponRegistrationResponse> emitter) throws Exception {

                        final UrlWithPath partialUrl = requireUrl("clientsapi", registerPath);

                        service.register(partialUrl.getFullUrl(), body)
                                .subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<CouponRegistrationResponse>>() {
                                    @Override
                                    public Single<CouponRegistrationResponse> call() {
                                        return register(body);
                                    }
                                }, emitter, partialUrl));
                    }
                }).delaySubscription(getDelayUntilAuthorized());
            }

            /**
             * Same shape as requestId, for the result endpoint used after each wait.
             */
            private Single<CouponResultResponse> result(final CouponResultBody body) {
                return Single.<CouponResultResponse>create(new SingleOnSubscribe<CouponResultResponse>() {
                    @Override
                    public void subscribe(final SingleEmitter<CouponResultResponse> emitter) throws Exception {

                        final UrlWithPath partialUrl = requireUrl("clientsapi", resultPath);

                        service.result(partialUrl.getFullUrl(), body)
                                .subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<CouponResultResponse>>() {
                                    @Override
                                    public Single<CouponResultResponse> call() {
                                        return result(body);
                                    }
                                }, emitter, partialUrl));
                    }
                }).delaySubscription(getDelayUntilAuthorized());
            }

            /**
             * Builds the request id body synchronously; because this runs inside the Flowable's
             * subscribe, an exception from the session or password lookup reaches the subscriber
             * as onError.
             */
            void place() {
                CouponRequestIdBody body = new CouponRequestIdBody(
                        api.local.sessionInfoOrFail(),
                        api.signModule,
                        api.local.passwordOrFail(),
                        api.deviceInfoModule);
                requestId(body).subscribe(requestIdObserver);
            }

            /**
             * Each call is one wait round. Trace: attempt -1 to 0 waits and polls; if still not
             * ready, 0 to 1 waits and polls again; the next call makes it 2 and reports an unknown
             * result, so at most two polls follow registration.
             */
            private void handleDelay() {
                ++attempt;

                //if the attempt number limit has been reached - show unknown result and finish
                if (attempt >= ATTEMPTS_MAX) {
                    emitter.onNext(BetPlaceMessage.resultUnknown());
                    emitter.onComplete();
                    return;
                }

                // Tells subscribers the round index and its full length before the first countdown
                // tick.
                emitter.onNext(BetPlaceMessage.delayBegin(attempt, fullDelay));

                // Fixing the deadline once keeps the countdown tied to the clock rather than to
                // the number of ticks, so late ticks do not stretch the wait.
                final long awaitTimeMillis = api.local.currentTimeMillis() + fullDelay;

                // Ticks every 200 ms and maps each tick to the current time; the first tick at or
                // past the deadline ends the stream, which triggers the completion action below.
                Observable
                        .interval(200, TimeUnit.MILLISECONDS)
                        .map(new Function<Long, Long>() {
                            @Override
                            public Long apply(Long tick) throws Exception {
                                return api.local.currentTimeMillis();
                            }
                        })
                        .takeWhile(new Predicate<Long>() {
                            @Override
                            public boolean test(Long currentTimeMillis) throws Exception {
                                return currentTimeMillis < awaitTimeMillis;
                            }
                        })
                        .map(new Function<Long, BetPlaceMessage>() {
                            @Override
                            public BetPlaceMessage apply(Long currentTimeMillis) throws Exception {
                                // Remaining time in ms; example: deadline 3500 ms ahead, tick at
                                // 200 ms gives 3300.
                                return BetPlaceMessage.delayInProgress(attempt, awaitTimeMillis - currentTimeMillis);
                            }
                        })
                        .blockingSubscribe(new Consumer<BetPlaceMessage>() {
                            @Override
                            public void accept(BetPlaceMessage betPlaceMessage) throws Exception {
                                emitter.onNext(betPlaceMessage);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A timer error is only logged; the completion action does not run
                                // after it, so no result poll is made from that path.
                                api.logger.logException(throwable);
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                                //delay complete message
                                emitter.onNext(BetPlaceMessage.delayComplete(attempt));

                                //request the bet result once the delay is over
                                CouponResultBody body;
                                try {
                                    // Uses the request id stored in step one; session data is read
                                    // again here, so a failure is routed to the emitter.
                                    body = new CouponResultBody(requestId,
                                            api.local.sessionInfoOrFail(),
                                            api.signModule,
                                            api.local.passwordOrFail(),
                                            api.deviceInfoModule);
                                } catch (Exception e) {
                                    emitter.onError(e);
                                    return;
                                }

                                // Its outcome re-enters resultObserver, which may call handleDelay
                                // again for the next round.
                                result(body).subscribe(resultObserver);
                            }
                        });
            }
        }

        /**
         * Receives accepted coupons after a final answer; the null checks where it is used allow
         * it to be absent.
         */
        private final BetTrackerInternal betTracker;
        private final BetApi service;
        private final String requestIdPath;
        private final String registerPath;
        private final String resultPath;

        /**
         * The three paths name the request id, registration and result endpoints;
         * getOrCreateBetHandle passes the coupon paths.
         */
        BetHandleInternal(FonProvider api, String requestIdPath, String registerPath, String resultPath, BetTrackerInternal betTracker) {
            super(api);

            this.requestIdPath = requestIdPath;
            this.registerPath = registerPath;
            this.resultPath = resultPath;
            this.betTracker = betTracker;

            // The base URL only satisfies the builder, because every BetApi method takes a full
            // @Url that replaces it; calls are subscribed on Schedulers.io().
            service = new Retrofit.Builder()
                    .baseUrl("http://localhost/")
                    .client(api.okHttpClient)
                    .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build()
                    .create(BetApi.class);
        }

        /**
         * Single request with no multi-step flow: the body is built inside subscribe, after the
         * authorization delay, so session or password failures surface as onError.
         */
        Single<CouponLimitsResponse> stakeLimits(final Coupon coupon) {
            return Single.<CouponLimitsResponse>create(new SingleOnSubscribe<CouponLimitsResponse>() {
                @Override
                public void subscribe(final SingleEmitter<CouponLimitsResponse> emitter) throws Exception {
                    //post coupon limit request
                    CouponLimitsBody body = new CouponLimitsBody(
                            api.local.sessionInfoOrFail(),
                            api.signModule,
                            api.local.passwordOrFail(),
                            api.deviceInfoModule,
                            coupon);

                    // The retry callable calls stakeLimits again, which rebuilds the body and
                    // resolves the URL anew.
                    final UrlWithPath partialUrl = requireUrl("clientsapi", "session/coupon/getMinMax");

                    service.stakeLimits(partialUrl.getFullUrl(), body)
                            .subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<CouponLimitsResponse>>() {
                                @Override
                                public Single<CouponLimitsResponse> call() {
                                    return stakeLimits(coupon);
                                }
                            }, emitter, partialUrl));
                }
            }).delaySubscription(getDelayUntilAuthorized());
        }

        /**
         * Each subscription gets a fresh BetPlacer, so subscribing twice places the bet twice.
         */
        Flowable<BetPlaceMessage> place(final Coupon coupon) {
            // With LATEST, a slow subscriber may miss intermediate progress messages and keep only
            // the newest pending one.
            return Flowable.<BetPlaceMessage>create(new FlowableOnSubscribe<BetPlaceMessage>() {
                @Override
                public void subscribe(FlowableEmitter<BetPlaceMessage> emitter) throws Exception {
                    new BetPlacer(emitter, coupon).place();
                }
            }, BackpressureStrategy.LATEST);
        }

        /**
         * Same pattern as stakeLimits, for bet slip info; this body takes session and device data
         * but no signing or password.
         */
        Single<BetSlipInfoResponse> betSlipInfo(final Coupon coupon) {
            return Single.<BetSlipInfoResponse>create(new SingleOnSubscribe<BetSlipInfoResponse>() {
                @Override
                public void subscribe(final SingleEmitter<BetSlipInfoResponse> emitter) throws Exception {

                    // Built inside subscribe, so a session lookup failure becomes onError rather
                    // than a thrown exception.
                    BetSlipInfoRequestBody body = new BetSlipInfoRequestBody(
                            api.local.sessionInfoOrFail(),
                            api.deviceInfoModule,
                            coupon);

                    final UrlWithPath partialUrl = requireUrl("clientsapi", "coupon/betSlipInfo");

                    service.betSlipInfo(partialUrl.getFullUrl(), body)
                            .subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<BetSlipInfoResponse>>() {
                                @Override
                                public Single<BetSlipInfoResponse> call() {
                                    return betSlipInfo(coupon);
                                }
                            }, emitter, partialUrl));
                }
            }).delaySubscription(getDelayUntilAuthorized());
        }

        private interface BetApi {
            @POST
            Single<CouponLimitsResponse> stakeLimits(@Url String baseUrl, @Body CouponLimitsBody body);

            @POST
            Single<CouponRegistrationIdResponse> requestId(@Url String baseUrl, @Body CouponRequestIdBody body);

            @POST
            Single<CouponRegistrationResponse> register(@Url String baseUrl, @Body CouponRegistrationBody body);

            @POST
            Single<CouponResultResponse> result(@Url String baseUrl, @Body CouponResultBody body);

            @POST
            Single<BetSlipInfoResponse> betSlipInfo(@Url String baseUrl, @Body BetSlipInfoRequestBody body);
        }
    }

    /**
     * Builds its own Retrofit service for coupon updates in the same way as the other handles.
     */
    private static class CouponUpdateHandleInternal extends ApiHandle {
        private final CouponUpdateApi service;

        CouponUpdateHandleInternal(FonProvider api) {
            super(api);

            service = new Retrofit.Builder()
                    .baseUrl("http://localhost/")
                    .client(api.okHttpClient)
                    .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build()
                    .create(CouponUpdateApi.class);
        }

        /**
         * The single method takes query parameters for line type and language in addition to the
         * URL and JSON body.
         */
        private interface CouponUpdateApi {
            @Deprecated
            @POST
            Single<CouponUpdateResponse> update(
                    @Url String baseUrl,
                    @Query("lineType") String lineType,
                    @Query("lang") String language,
                    @Body CouponUpdateBody body);
        }
    }

    /**
     * Posts accepted coupons in the background; the caller never learns whether the post
     * succeeded.
     */
    static class BetTrackerInternal extends ApiHandle {
        private final BetTrackerApi service;

        BetTrackerInternal(FonProvider api) {
            super(api);

            service = new Retrofit.Builder()
                    .baseUrl("http://localhost/")
                    .client(api.okHttpClient)
                    .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build()
                    .create(BetTrackerApi.class);
        }

        /**
         * Returns at once; the request runs on the io scheduler and is not tied to the placement
         * stream.
         */
        void trackBetAsync(IncomingCoupon coupon) {
            if (coupon == null)
                return;

            // Resolved and the body built on the calling thread, outside the Rx chain, so an
            // exception here reaches the caller directly.
            final UrlWithPath partialUrl = requireUrl("clientsapi", "mobile/trackBets");

            // Errors are logged first and then turned into normal completion, so subscribe() needs
            // no error handler.
            service.trackBets(partialUrl.getFullUrl(),
                    BetTrackBody.fromCoupon(
                            api.local().sessionInfoOrFail(),
                            coupon))
                    .subscribeOn(Schedulers.io())
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            api.logger.logException(throwable);
                        }
                    })
                    .onErrorComplete()
                    .subscribe();
        }

        private interface BetTrackerApi {
            @POST
            Completable trackBets(@Url String baseUrl, @Body BetTrackBody body);
        }
    }

    /**
     * Shared provider passed to every internal handle: HTTP client, local storage, signing, device
     * info and logger.
     */
    private final FonProvider api;
    /**
     * Weak references let the handles be collected when unused; each getter rebuilds one on
     * demand.
     */
    private WeakReference<BetHandleInternal> betHandle;
    private WeakReference<CouponUpdateHandleInternal> couponUpdateHandle;
    private WeakReference<BetTrackerInternal> betTrackerHandle;

    public BetHandle(FonProvider api) {
        this.api = api;
    }

    private BetHandleInternal getOrCreateBetHandle() {
        // Covers both the never-created case and a reference already cleared by the collector.
        BetHandleInternal handle = betHandle == null ? null : betHandle.get();
        if (handle == null) {
            // The tracker is fetched or rebuilt first and then held strongly by the new bet
            // handle, so it cannot be collected while that handle lives.
            handle = new BetHandleInternal(api, "coupon/betRequestId", "coupon/bet", "coupon/betResult", getOrCreateBetTrackerHandle());
            betHandle = new WeakReference<>(handle);
        }

        return handle;
    }

    /**
     * Same lazy weak-reference pattern as getOrCreateBetHandle.
     */
    private CouponUpdateHandleInternal getOrCreateCouponUpdateHandle() {
        CouponUpdateHandleInternal handle = couponUpdateHandle == null ? null : couponUpdateHandle.get();
        if (handle == null) {
            handle = new CouponUpdateHandleInternal(api);
            couponUpdateHandle = new WeakReference<>(handle);
        }

        return handle;
    }

    /**
     * May return a different tracker from the one held by an older bet handle if the weak
     * reference was cleared in between.
     */
    private BetTrackerInternal getOrCreateBetTrackerHandle() {
        BetTrackerInternal handle = betTrackerHandle == null ? null : betTrackerHandle.get();
        if (handle == null) {
            handle = new BetTrackerInternal(api);
            betTrackerHandle = new WeakReference<>(handle);
        }

        return handle;
    }

    /**
     * Each public call may build a new internal handle, but the returned stream does no work until
     * subscribed.
     */
    public Single<CouponLimitsResponse> stakeLimits(final Coupon coupon) {
        return getOrCreateBetHandle().stakeLimits(coupon);
    }

    public Flowable<BetPlaceMessage> place(final Coupon coupon) {
        return getOrCreateBetHandle().place(coupon);
    }

    public Single<BetSlipInfoResponse> betSlipInfo(final Coupon coupon) {
        return getOrCreateBetHandle().betSlipInfo(coupon);
    }
}
