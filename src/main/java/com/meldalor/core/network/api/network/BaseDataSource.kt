package com.meldalor.core.network.api.network

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.session.api.ext.extractErrorData
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.loadbalancer.commons.data.UrlWithPath
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

abstract class BaseDataSource(
    protected val httpClientBuilder: OkHttpClient.Builder,
    protected val gsonBuilder: GsonBuilder,
    private val loadBalancerHolder: LoadBalancerHolder,
    internal val sessionProxy: ISessionNetworkingProxy,
    protected val clock: IClock,
) {

    /**
     * Interface for response model mappers.
     *
     * Rules:
     * - Exactly one mapper method must be implemented per implementation.
     *
     * Variant A: [map] → only for successful response (isSuccess == true).
     * Variant B: [flatMap] → maps the full response (any code).
     */
    sealed interface ResponseMapper<T: BaseResponse, R> {
        /**
         * Simple mapping for successful response.
         */
        fun interface Map<T: BaseResponse, R>: ResponseMapper<T, R> {
            fun map(response: T): R
        }

        /**
         * Mapping with full access to response state.
         * Example: extracting [extractErrorData] for non-successful.
         */
        fun interface FlatMap<T: BaseResponse, R>: ResponseMapper<T, R> {
            fun flatMap(response: T): FallibleInstance<R>
        }
    }

    protected val fsid: String? get() = sessionProxy.fsid

    val fsidOrFail: String
        get() = sessionProxy.fsidOrFail

    protected val clientId: Long? get() = sessionProxy.clientId

    val clientIdOrFail: Long
        get() = sessionProxy.clientIdOrFail

    // Function forms of the two properties above, as subclasses call them.
    @JvmName("fsidOrFailValue")
    protected fun getFsidOrFail(): String = fsidOrFail

    @JvmName("clientIdOrFailValue")
    protected fun getClientIdOrFail(): Long = clientIdOrFail

    protected val password: CharArray? get() = sessionProxy.credentials?.password

    /**
     * Throws IllegalStateException when no credentials are stored, rather than returning null.
     */
    protected val passwordOrFail: CharArray
        get() = sessionProxy.credentials?.password ?: throw IllegalStateException("Password cannot be retrieved")

    private var _gson: Gson? = null
    protected val gson: Gson
        get() {
            // Built lazily from gsonBuilder on first use, so a createGson override sees a fully
            // built subclass. The field is not synchronized, so concurrent first calls may each
            // build an instance.
            var gson = _gson
            if (gson != null)
                return gson
            gson = createGson(gsonBuilder)
            _gson = gson
            return gson
        }

    protected open fun createGson(gsonBuilder: GsonBuilder): Gson = gsonBuilder.create()

    /**
     * Throws IllegalArgumentException with the server name and path when the balancer has no
     * endpoint.
     */
    protected open fun requireUrl(
        serverName: String,
        path: String,
    ): UrlWithPath = requireNotNull(loadBalancerHolder.getEndpoint(serverName, path)) {
        "Cannot resolve URL for serverName=\"$serverName\", path=\"$path\""
    }

    /**
     * Performs a network request with a single fixed endpoint.
     */
    protected fun <T: BaseResponse, R> performRequest(
        urlWithPath: UrlWithPath,
        response: Single<T>,
        mapper: ResponseMapper<T, R>,
        isAuthorizedRequest: Boolean = false,
    ): Single<FallibleInstance<R>> = Single.create<Any> { emitter ->
        response
            .subscribe(
                UrlExhaustingSingleEmitter<Any>(
                    { performRequest(urlWithPath, response, mapper, isAuthorizedRequest).map<Any> { it } },
                    emitter,
                    urlWithPath
                )
            )
    }
        .map<FallibleInstance<R>> { result ->
            // A retry delivers an already mapped result, a first response is mapped here
            if (result is FallibleInstance<*>) result as FallibleInstance<R> else (result as T).let { response ->
                when (mapper) {
                    is ResponseMapper.Map -> if (response.isSuccess()) FallibleInstance.Success(mapper.map(response)) else FallibleInstance.Error(response.extractErrorData())
                    is ResponseMapper.FlatMap -> mapper.flatMap(response)
                }
            }
        }
        .let {
            // Authorized requests wait for any running re-login to finish. Its errors are ignored,
            // so the request still goes out.
            if (isAuthorizedRequest)
                it.delaySubscription(delayUntilAuthorized)
            else
                it
        }

    /**
     * Performs a network request with load balancing (endpoints from loadBalancerHolder).
     * On retry the request is repeated with another endpoint of the same server.
     */
    protected fun <T: BaseResponse, R> performRequest(
        urlWithPath: UrlWithPath,
        mapper: ResponseMapper<T, R>,
        isAuthorizedRequest: Boolean = false,
        skipRandomUrlsDuringRetry: Boolean = true,
        response: (url: String) -> Single<T>,
    ): Single<FallibleInstance<R>> = Single.create<Any> { emitter ->
        response(urlWithPath.fullUrl)
            .subscribe(
                UrlExhaustingSingleEmitter<Any>(
                    {
                        // On retry the balancer returns another endpoint for the same server and
                        // path. Once none is left, the throw ends the request with an error.
                        val newUrl = loadBalancerHolder.getEndpoint(
                            serverName = urlWithPath.serverName,
                            path = urlWithPath.path,
                            skipRandomUrl = skipRandomUrlsDuringRetry,
                        ) ?: throw IllegalStateException("No server found")
                        // Retry with the new URL
                        performRequest(newUrl, mapper, isAuthorizedRequest = isAuthorizedRequest, skipRandomUrlsDuringRetry = true) { url -> response(url) }.map<Any> { it }
                    },
                    emitter,
                    urlWithPath
                )
            )
    }
        .map<FallibleInstance<R>> { result ->
            // A retry delivers an already mapped result, a first response is mapped here
            if (result is FallibleInstance<*>) result as FallibleInstance<R> else (result as T).let { response ->
                when (mapper) {
                    is ResponseMapper.Map -> if (response.isSuccess()) FallibleInstance.Success(mapper.map(response)) else FallibleInstance.Error(response.extractErrorData())
                    is ResponseMapper.FlatMap -> mapper.flatMap(response)
                }
            }
        }
        .let {
            if (isAuthorizedRequest)
                it.delaySubscription(delayUntilAuthorized)
            else
                it
        }

    /**
     * Evaluated on every access, so it reflects the attempt running when the request is
     * subscribed. With none running it completes at once.
     */
    protected val delayUntilAuthorized: Completable
        get() = authAttempt?.ignoreElement()?.onErrorComplete() ?: Completable.complete()

    protected fun createHttpClient(
        httpClient: (OkHttpClient.Builder) -> OkHttpClient = { it.build() },
    ): OkHttpClient = httpClient(httpClientBuilder)

    protected fun createRetrofit(
        httpClient: (OkHttpClient.Builder) -> OkHttpClient = { it.build() },
        retrofit: (Retrofit.Builder) -> Retrofit          = { it.build() },
    ): Retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(createHttpClient(httpClient))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .run(retrofit)

    protected inline fun <reified T: Any> createService(
        noinline httpClient: (OkHttpClient.Builder) -> OkHttpClient = { it.build() },
        retrofit: (Retrofit.Builder) -> Retrofit          = { it.build() },
    ): T = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(createHttpClient(httpClient))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .run(retrofit)
        .create(T::class.java)

    /**
     * Retries the request on another server when the current one is reported down,
     * and re-authorizes on session errors.
     */
    inner class UrlExhaustingSingleEmitter<T : Any>(
        private val retryCallable: Callable<Single<T>>,
        internal val emitter: SingleEmitter<in T>,
        /*
        Used to relate emitter to the server from balancer
        */
        private val urlWithPath: UrlWithPath,
        /*
        Set to false to skip re-authorization on session errors
        */
        private val reauthOnError: Boolean = true,
    ) : SingleObserver<T> {

        // Captured at construction, before the request runs, so onSessionError can tell whether
        // another request already replaced the session.
        private val initialFsid = this@BaseDataSource.sessionProxy.fsid

        override fun onSubscribe(d: Disposable) { emitter.setDisposable(d) }

        override fun onSuccess(t: T) {
            // Step 1: server error 2 (server down)
            if (t is BaseResponse) {
                val response = t as BaseResponse

                // Error code 2 marks the server as down; retry only if the balancer accepts the
                // report, otherwise the response goes downstream as is.
                if (response.errorCode == 2) {
                    if (loadBalancerHolder.notifyOnServerDown(urlWithPath.serverName, urlWithPath.baseUrl, urlWithPath.path)) {
                        retry()
                        return
                    } else {
                        emitter.onSuccess(t)
                    }
                }
                // session errors - need to login again
                else if (response.errorCode == 17 || response.errorCode == 7 || response.errorCode == 5) {
                    // Re-authorize and retry the request once the session is restored
                    if (reauthOnError) {
                        // onFail passes the original failed response downstream, so a failed
                        // re-login still ends the Single with success carrying the error response.
                        onSessionError(runnable = { retry() }, onFail = { emitter.onSuccess(t) }, initialFsid = initialFsid)
                        return
                    } else {
                        emitter.onSuccess(t)
                    }
                } else {
                    // Other responses are passed down the chain
                    emitter.onSuccess(t)
                }
                return
            } else {
                emitter.onSuccess(t)
            }
        }

        override fun onError(t: Throwable) {
            // Any HTTP status of 300 or above, or an I/O failure, counts as the server being down.
            // Other throwables go straight to the emitter.
            if (t is HttpException && (t.code() / 100) >= 3 || t is IOException  ) {
                if (loadBalancerHolder.notifyOnServerDown(urlWithPath.serverName, urlWithPath.baseUrl, urlWithPath.path)) {
                    retry()
                    return
                } else {
                    handleError(emitter, t)
                }
            }
            // other errors
            else {
                handleError(emitter, t)
            }
        }

        // The retried Single runs on the io scheduler and forwards its result to the original
        // emitter. A failure to build it, such as no endpoint left, also ends the emitter with an
        // error.
        private fun retry() {
            try {
                emitter.setDisposable(retryCallable.call()
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                { if (!emitter.isDisposed) emitter.onSuccess(it) },
                                {
                                    if (!emitter.isDisposed)
                                        emitter.onError(it)
                                    else
                                        Timber.w(it)
                                }
                        ))
            } catch (ex: Exception) {
                if (!emitter.isDisposed)
                    emitter.onError(ex)
                else
                    Timber.w(ex)
            }
        }
    }

    private fun onSessionError(runnable: Runnable, onFail: (reauthenticated: Boolean) -> Unit, initialFsid: String?) {
        // Locks on the class, so all data source instances share one critical section around the
        // shared authAttempt and authSubscribers.
        synchronized(BaseDataSource::class.java) {
            /*
             * Variant A) There is a different fsid in session from initial request's fsid,
             * thus we don't perform reauthentication and we simply re-run the request
             */
            val fsid = fsid
            // A different non-null fsid means the session was already renewed after this request
            // started, so the request is just repeated.
            if (initialFsid != null && fsid != null && initialFsid != fsid) {
                runnable.run()
                return
            }
            /*
             * Variant B) User has signed in a short time ago and no auth task is running,
             * nevertheless, we receive a session error again,
             * hence there is no point in starting the auth task, so the request fails
             */
            if (clock.currentTimeMillis - (sessionProxy.lastSignInMillis ?: 0) < MIN_AUTH_INTERVAL_MILLIS && BaseDataSource.authAttempt == null) {
                onFail(false)
                return
            }
            try {
                // Counted before subscribing, so a finishing attempt cannot clear authAttempt
                // while this caller still joins it.
                authSubscribers.incrementAndGet()
                // Joins the running attempt if there is one. Otherwise a new relogin starts, or
                // null is passed on when no credentials are stored.
                val rxAuthAttempt: Single<FallibleInstance<Unit>>? = BaseDataSource.authAttempt ?: sessionProxy.credentials?.run {
                    // The attempt is cached so that all waiting requests reuse its result
                    sessionProxy.relogin(clientId.toString(), password).cache()
                }
                subscribeToAuthAttempt(rxAuthAttempt, runnable, onFail)
            } catch (ex: Exception) {
                Timber.w(ex)
                onFail(false)
            }
        }
    }

    private fun subscribeToAuthAttempt(
        rxAuthAttempt: Single<FallibleInstance<Unit>>?,
        runnable: Runnable,
        onFail: (reauthenticated: Boolean) -> Unit,
    ) {
        if (rxAuthAttempt == null) {
            authSubscribers.decrementAndGet()
            onFail(false)
        } else {
            rxAuthAttempt.subscribe(object : SingleObserver<FallibleInstance<Unit>> {
                override fun onSubscribe(d: Disposable) {
                    // Published on subscribe, so later session errors reuse this cached attempt
                    // instead of starting another relogin.
                    BaseDataSource.authAttempt = rxAuthAttempt
                }

                override fun onSuccess(result: FallibleInstance<Unit>) {
                    // The shared attempt is dropped once its last subscriber is done
                    synchronized(BaseDataSource::class.java) {
                        // The last waiting subscriber clears the shared attempt, so the next
                        // session error starts a fresh relogin.
                        if (authSubscribers.decrementAndGet() == 0) BaseDataSource.authAttempt = null
                    }
                    // Every waiting request gets the same cached result. Success re-runs its own
                    // request, and failure hands back its original response.
                    if (result is FallibleInstance.Success<*>) runnable.run() else onFail(false)
                }

                override fun onError(e: Throwable) {
                    synchronized(BaseDataSource::class.java) {
                        if (authSubscribers.decrementAndGet() == 0) BaseDataSource.authAttempt = null
                    }
                    Timber.w(e)
                    onFail(false)
                }
            })
        }
    }

    companion object {
        const val SERVER_CLIENT_AGENT     = "clientsapi"
        const val SERVER_LINE_AGENT       = "line"
        const val SERVER_STATISTICS_AGENT = "line_stats"

        // Minimal interval after the last sign-in before a new re-login is started
        private const val MIN_AUTH_INTERVAL_MILLIS = 5_000

        /**
         * Shared by every data source, so concurrent session errors anywhere join one relogin.
         */
        @Volatile
        internal var authAttempt: Single<FallibleInstance<Unit>>? = null

        internal val authSubscribers = AtomicInteger(0)
    }

    /**
     * A result arriving after the downstream was disposed is only logged, never delivered.
     */
    private fun handleError(emitter: SingleEmitter<*>, t: Throwable) {
        if (!emitter.isDisposed)
            emitter.onError(t)
        else
            Timber.w(t)
    }

}
