/*
 * Base for SDK network handles. It resolves endpoints through the load balancer and wraps each
 * request so that server-down answers move to another endpoint and session errors trigger a shared
 * re-sign-in. UrlExhaustingSingleEmitter observes a request, checks error code 2, session errors
 * and HTTP 5xx, then either forwards the result or retries through a callable that rebuilds the
 * request. Re-authentication state is static across all handles: one cached sign-in Single plus a
 * count of its waiters. onSessionError decides, under the class lock, whether to join that
 * sign-in, start one or fail.
 */
package com.meldalor.sdk;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldalor.core.util.GeneralUtils;
import com.meldalor.network.load_balancer.LoadBalancer;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.R;
import com.meldalor.sdk.auth.response.AuthInfo;
import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.helper.JsSingleResponseObserver;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

import retrofit2.HttpException;

public abstract class ApiHandle {

    /**
     * Server names passed to requireUrl to pick an endpoint group.
     */
    protected static final String SERVER_CLIENT_AGENT = "clientsapi";
    protected static final String SERVER_LINE_AGENT = "line";

    /**
     * The sign-in in flight, or null when none is in flight; it is volatile so
     * getDelayUntilAuthorized can read it without the lock.
     */
    private static volatile Single<AuthInfo> authAttempt;
    /**
     * Counts callers waiting on authAttempt; the last one to finish sets authAttempt back to null.
     */
    private static final AtomicInteger authSubscribers = new AtomicInteger(0);
    protected final FonProvider api;
    protected final OkHttpClient httpClient;
    private final LoadBalancer loadBalancer;

    protected ApiHandle(@NonNull FonProvider api) {
        this.api = api;
        this.httpClient = api.httpClient();
        this.loadBalancer = api.loadBalancer();
    }

    protected UrlWithPath requireUrl(@NonNull String serverName, @NonNull String path) {
        UrlWithPath result = loadBalancer.getState().getEndpoint(serverName, path);
        // An unresolvable server and path throws with both named in the message.
        GeneralUtils.requireNonNull(result, "Cannot resolve URL for serverName=\""
                + serverName + "\", path=\"" + path + "\"");
        return result;
    }

    @NonNull
    protected Completable getDelayUntilAuthorized() {
        Single<AuthInfo> authAttempt = ApiHandle.authAttempt;
        // Completes at once when no sign-in is running; otherwise it completes when that sign-in
        // ends, whether it succeeds or fails.
        return authAttempt == null ? Completable.complete() : authAttempt.ignoreElement().onErrorComplete();
    }

    private void onSessionError(@NonNull Runnable runOnWaitForAuthSuccess, @NonNull Runnable runOnWaitForAuthFailed, @Nullable String fsidBeforeStart) {
        synchronized (ApiHandle.class) {
            SessionInfo sessionInfo = api.local.sessionInfo();
            String fsid = sessionInfo == null ? null : sessionInfo.getFsid();
            // A session id that differs from the one captured before the request means another
            // sign-in already ran, so the request is simply retried.
            if (fsidBeforeStart != null
                    && fsid != null
                    && !fsidBeforeStart.equals(fsid))
            { //session has changed since our request
                runOnWaitForAuthSuccess.run();
            } else {
                long lastAuth = api.local.lastSignInTimestamp();
                long timeSinceLastSignIn = api.local.currentTimeMillis() - lastAuth;
                long minAttemptInterval = api.context.getResources().getInteger(R.integer.auth_min_interval_millis);
                // Example: with a configured minimum of 60000 ms and a last sign-in 10000 ms ago,
                // a new sign-in starts only if one is already in flight to join; otherwise the
                // caller fails at once.
                boolean shouldAttemptReAuth = timeSinceLastSignIn >= minAttemptInterval || authAttempt != null;
                if (shouldAttemptReAuth) {
                    try {
                        // The count goes up before subscribing, so a sign-in that finishes
                        // immediately cannot drop it to zero while others still wait.
                        authSubscribers.incrementAndGet();
                        // An attempt in flight is reused. A new sign-in is cached so later callers
                        // share its single network call instead of starting another.
                        subscribeToAuthAttempt(authAttempt != null
                                        ? authAttempt
                                        : api.auth().signIn(
                                            Long.toString(api.local().clientIdOrFail()), api.local.passwordOrFail(), null, null)
                                        .cache(),
                                runOnWaitForAuthSuccess,
                                runOnWaitForAuthFailed);

                    } catch (Exception e) {
                        // Most likely cause of the exception is absence of credentials -- i.e. user is not signed in
                        authSubscribers.decrementAndGet();
                        api.logger.logException(e);
                        runOnWaitForAuthFailed.run();
                    }
                } else {
                    runOnWaitForAuthFailed.run();
                }
            }
        }
    }

    /**
     * Subscribes to AuthAttempt, which is typically sign-in, where credentials are taken from SDK's state
     */
    private void subscribeToAuthAttempt(@Nullable final Single<AuthInfo> rxAuthAttempt, @NonNull final Runnable onSuccess, @NonNull final Runnable onFail) {
        // Without an attempt, the caller fails immediately.
        if (rxAuthAttempt == null) {
            onFail.run();
            return;
        }
        rxAuthAttempt.subscribe(new JsSingleResponseObserver<AuthInfo>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Published on subscribe so that session errors arriving meanwhile join this
                // attempt instead of starting their own.
                authAttempt = rxAuthAttempt;
            }

            @Override
            public void onResponseReceived(AuthInfo currentResultOfThisRequest) {
                onSuccess.run();
                cleanup();
            }

            @Override
            public void onResponseError(int errorCode, BaseJsAgentResponse baseJsAgentResponse) {
                onFail.run();
                cleanup();
            }

            @Override
            public void onResponseFailure(Throwable t) {
                onFail.run();
                cleanup();
            }

            @Override
            public void onHostUnavailable(boolean isResponseError) {
                onFail.run();
                cleanup();
            }

            private void cleanup() {
                // Only the last waiter clears the attempt, so the next session error starts fresh,
                // subject to the minimum interval.
                if (authSubscribers.decrementAndGet() == 0) {
                    authAttempt = null;
                }
            }
        });
    }

    /**
     * Observes a single request attempt and forwards its result to the outer emitter, or replaces
     * the attempt with a retry.
     */
    public class UrlExhaustingSingleEmitter<T> implements SingleObserver<T> {

        private final Callable<Single<T>> observable;
        private final SingleEmitter<? super T> emitter;
        private final UrlWithPath urlWithPath;
        private final String initialFsid;
        /**
         * True only for the first attempt. Every retry is built with false, so a session error
         * after a retry is delivered as the result rather than triggering another sign-in.
         */
        private final boolean reauthOnError;

        public UrlExhaustingSingleEmitter(Callable<Single<T>> observable, SingleEmitter<? super T> emitter, UrlWithPath urlWithPath) {
            this(observable, emitter, urlWithPath, true);
        }

        private UrlExhaustingSingleEmitter(Callable<Single<T>> observable, SingleEmitter<? super T> emitter, UrlWithPath urlWithPath, boolean reauthOnError) {
            this.observable = observable;
            this.emitter = emitter;
            this.urlWithPath = urlWithPath;
            this.reauthOnError = reauthOnError;
            SessionInfo sessionInfo = api.local.sessionInfo();
            // The session id is captured when the observer is built, before the request runs, so
            // onSessionError can detect a sign-in that happened in between.
            this.initialFsid = sessionInfo == null ? null : sessionInfo.getFsid();
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Disposing the outer Single also disposes the request in progress.
            emitter.setDisposable(disposable);
        }

        @Override
        public void onSuccess(final T t) {
            if (t instanceof BaseJsAgentResponse) {
                BaseJsAgentResponse baseJsAgentResponse = (BaseJsAgentResponse) t;
                // error code 2: server is down
                if (baseJsAgentResponse.getErrorCode() == 2) {
                    // notifyOnServerDown returns true when another endpoint is available, which
                    // leads to a retry; false delivers the error response unchanged.
                    if (loadBalancer.getState().notifyOnServerDown(urlWithPath.serverName, urlWithPath.baseUrl, urlWithPath.path)) {
                        retry();
                    } else {
                        emitter.onSuccess(t);
                    }
                } else if (baseJsAgentResponse.isSessionError() && reauthOnError) {
                    // A successful re-sign-in retries the request. A failed one delivers the error
                    // response first and then notifies the session-expired callback, if one is
                    // set.
                    onSessionError(new Runnable() {
                        @Override
                        public void run() {
                            retry();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            emitter.onSuccess(t);
                            ISessionExpiredCallback sessionExpiredCallback = api.sessionExpiredCallback;
                            if (sessionExpiredCallback != null) {
                                sessionExpiredCallback.onSessionExpired();
                            }
                        }
                    }, initialFsid);
                } else {
                    emitter.onSuccess(t);
                }
            } else {
                // Results that are not agent responses carry no error code and pass through
                // unchanged.
                emitter.onSuccess(t);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (throwable instanceof HttpException) {
                int httpCode = ((HttpException) throwable).code();
                // Integer division picks out 5xx codes, so 503 / 100 == 5; a 4xx or a non-HTTP
                // error goes straight to handleError.
                if (httpCode / 100 == 5) {
                    if (loadBalancer.getState().notifyOnServerDown(urlWithPath.serverName, urlWithPath.baseUrl, urlWithPath.path)) {
                        retry();
                    } else {
                        handleError(emitter, throwable);
                    }
                    return;
                }
            }
            handleError(emitter, throwable);
        }

        // Default way to retry
        void retry() {
            // A fresh request from the callable runs on io with a new observer that shares this
            // emitter. If building it throws, the error goes to the emitter, or is logged when the
            // emitter is already disposed.
            try {
                observable.call().subscribeOn(Schedulers.io()).subscribe(
                        new UrlExhaustingSingleEmitter<>(observable, emitter, urlWithPath, false));
            } catch (Exception e) {
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                } else {
                    Log.w(ApiHandle.class.getSimpleName(), Log.getStackTraceString(e));
                }
            }
        }
    }

    /**
     * Default way to handle error
     */
    void handleError(SingleEmitter<?> emitter, Throwable throwable) {
        // A disposed emitter no longer accepts errors, so the error is logged instead.
        if (!emitter.isDisposed()) {
            emitter.onError(throwable);
        } else {
            Log.w(ApiHandle.class.getSimpleName(), Log.getStackTraceString(throwable));
        }
    }
}
