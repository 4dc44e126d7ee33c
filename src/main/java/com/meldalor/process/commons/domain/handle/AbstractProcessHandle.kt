package com.meldalor.process.commons.domain.handle

import android.content.Context

import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.loadbalancer.commons.data.UrlWithPath
import com.meldalor.process.commons.domain.AbstractProcessState
import com.meldalor.process.commons.domain.AbstractStateData
import com.meldalor.process.commons.domain.ProcessBundle
import com.meldalor.process.commons.domain.handle.internal.ProcessIdStorage
import com.meldalor.process.commons.network.request.PasswordManagementBody
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Url

import timber.log.Timber

/**
 * Abstract manager for processing process state.
 *
 * @param PS Type of process state, which will be provided by server.
 */
abstract class AbstractProcessHandle<PS : AbstractProcessState, FC : AbstractProcessHandle.AbstractFlowCallback<PS>>(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    protected val loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    protected val deviceInfo: IDeviceInfo,
    context: Context,
    val flowCallback: FC,
    processBundleKeeper: IProcessBundleKeeper,
    private val autoStart: Boolean,
    processId: String? = null,
    protected val shouldSerializeNulls: Boolean = false
) : BaseDataSource(
    httpClientBuilder,
    gsonBuilder,
    loadBalancerHolder,
    sessionProxy,
    clock
), IProcessHandle {

    private val idStorage = ProcessIdStorage(context)

    val bundle = ProcessBundle(processBundleKeeper)

    /** State of process on client side. Can be null */
    protected var processState: PS? = null
    private var started: Boolean = false

    /**
     * Falls back to the id stored for pathSegment when none was passed in, so a process survives
     * recreation of the handle; setting null also writes null to storage when state is kept.
     */
    var processId: String? = processId
        get() = if (field == null && shouldKeepState) idStorage.getProcessId(pathSegment) else field
        set(value) {
            if (shouldKeepState) {
                idStorage.saveProcessId(pathSegment, value)
            }
            field = value
        }

    protected open val shouldKeepState: Boolean get() = true

    /** Path segment prepended to every request path. */
    protected abstract val pathSegment: String

    /** Whether the requests to remote service require authorization or not. */
    protected abstract val requiresAuthorization: Boolean

    // Service name will not be used in process handle
    protected val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(this.httpClientBuilder.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()

    private val disposables = CompositeDisposable()

    /**
     * Lazy so that subclasses are fully constructed before createService runs.
     */
    private val service: ProcessService<PS> by lazy { createService() }

    override fun createGson(gsonBuilder: GsonBuilder): Gson = run {
        // The builder is changed in place, so serializeNulls also affects the builder passed in.
        val builder = if (shouldSerializeNulls) {
            gsonBuilder.serializeNulls()
        } else {
            gsonBuilder
        }
        builder.create()
    }

    /**
     * Termination of current process and starting new one.
     *
     * Process state be set to null;
     * [processId] be set to null;
     * [onNextState] be called with `null`.
     */
    fun startNewProcess() {
        // Guards against use before startHandling or after stopHandling, when disposables have
        // been cleared.
        check(started) { "This call is only allowed between start() and stop()" }
        processState = null
        // The bundle is removed while processId still holds the old id, so its extras go with it.
        clearProcessId()
        onNextState(processState)
    }

    /**
     * Continue handling process states.
     *
     * If [processId] is `null` or empty, a new process will be started via [startNewProcess].
     *
     * If process state from server have any error code, will be called [flowCallback] `onError(processResp)`.
     *
     * Else will be called [onNextState].
     *
     * @return `true` if there is at least one attempt to request new state and `false` otherwise.
     */
    fun continueProcess(): Boolean = run {
        check(started) { "This call is only allowed between start() and stop()" }
        when {
            // An empty id is treated like a missing one; nothing is requested and false is
            // returned.
            processId.isNullOrEmpty() -> {
                startNewProcess()
                false
            }
            else -> {
                disposables.add(fetchProcessState()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ processResp ->
                        if (processResp.errorCode != 0) {
                            flowCallback.onError(processResp)
                        } else {
                            onNextState(processResp)
                        }
                    }, { error ->
                        flowCallback.onFailure(error)
                    }))
                true
            }
        }
    }

    /**
     * Compute and send next process state to server, based on user actions.
     */
    protected abstract fun onNextState(processState: PS?)

    /**
     * Termination of current process
     */
    fun terminateProcess() {
        check(started) { "This call is only allowed between start() and stop()" }
        requestCancelProcess()
    }

    fun <T : Any> getExtra(key: String): Maybe<T> {
        return bundle.getExtra(processId, key)
    }

    fun <T : Any> addExtra(key: String, value: T): Completable {
        return bundle.addExtra(processId, key, value)
    }

    fun <T : Any> removeExtra(key: String): Maybe<T> {
        return bundle.removeExtra(processId, key)
    }

    /**
     * Termination of current process. Request to finalize process.
     */
    protected abstract fun requestCancelProcess()

    /**
     * Use to create an instance of remote service
     */
    protected abstract fun createService(): ProcessService<PS>

    protected fun log(message: String) {
        Timber.d(message)
    }

    protected fun clearProcessId() {
        log("clearing process id")
        bundle.removeBundle(processId)
        processId = null
    }

    protected fun fetchProcessState(): Single<PS> =
        requestProcessState("getProcessState")

    protected fun requestNextState(processStateObservable: Single<PS>) {
        disposables.add(requestNextStateAsync(processStateObservable)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe())
    }

    /**
     * onNextState runs after success on the main thread, and onFailure gets errors; the returned
     * Single is cold, so nothing happens until it is subscribed.
     */
    protected fun requestNextStateAsync(processStateObservable: Single<PS>): Single<PS> = run {
        processStateObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterSuccess { processState ->
                onNextState(processState)
            }
            .doOnError { error ->
                error?.let { flowCallback.onFailure(it) }
            }
    }

    /**
     * Request next process state.
     *
     * @param path path to server
     * @param formData form data
     *
     * @return Observable for next process state.
     */
    protected fun requestProcessState(
        path: String,
        formData: AbstractStateData? = null,
        serializeNulls: Boolean = true
    ): Single<PS> = run {
        // "clientsapi" is passed to requireUrl, which prefixes pathSegment to path, e.g. segment
        // "pw/" and path "getProcessState" give "pw/getProcessState".
        val urlWithPath = requireUrl("clientsapi", path)
        requestProcessState(
            service.processState(
                urlWithPath.fullUrl,
                composeRequestBody(
                    formData,
                    serializeNulls
                )
            ), urlWithPath, formData
        ) { requestProcessState(path, formData, serializeNulls) }
    }

    protected fun requestProcessState(
        processState: Single<PS>, urlWithPath: UrlWithPath, formData: AbstractStateData?,
        retry: () -> Single<PS>
    ): Single<PS> = run {
        // The retry lambda builds the request again; from the path overload this resolves the URL
        // anew, so a server-down retry goes to the next endpoint. UrlExhaustingSingleEmitter
        // decides when to stop.
        Single.create { emitter ->
            processState.doOnSuccess { processData ->
                if (!processData.processId.isNullOrEmpty()) {
                    processId = processData.processId
                }
            }
                .subscribe(
                    UrlExhaustingSingleEmitter(
                        {
                            retry()
                        }, emitter, urlWithPath
                    )
                )
        }
    }

    protected fun composeRequestBody(
        formRawData: AbstractStateData?,
        serializeNulls: Boolean
    ): Map<@kotlin.jvm.JvmSuppressWildcards String, Any?> = run {
        // A null form is replaced by an empty one so the body always has form data.
        val formData = formRawData ?: AbstractStateData.createEmpty()
        PasswordManagementBody(
            processId,
            sessionProxy.clientId,
            fsid,
            formData,
            deviceInfo,
            serializeNulls
        )
    }

    override fun requireUrl(serverName: String, path: String): UrlWithPath = run {
        // Every path passed here gets pathSegment in front of it.
        super.requireUrl(serverName, pathSegment + path)
    }

    override fun startHandling() {
        started = true
        // Every 20 seconds, while an id exists, the state is fetched and discarded; errors are
        // logged so the interval keeps running. The result only updates processId through
        // requestProcessState.
        disposables.add(Flowable
            .interval(20L, TimeUnit.SECONDS)
            .observeOn(Schedulers.io())
            .subscribe {
                if (processId != null) {
                    try {
                        fetchProcessState().blockingGet()
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            })
        // With autoStart, starting handling also resumes the stored process or begins a new one.
        if (autoStart) {
            continueProcess()
        }
    }

    override fun stopHandling() {
        // clear, not dispose, so the handle can be started again after stopping.
        disposables.clear()
        started = false
    }

    interface ProcessService<PS : AbstractProcessState> {
        fun processState(
            @Url url: String,
            @Body params: Map<String, Any?>
        ): Single<PS>
    }

    interface AbstractFlowCallback<in PS : AbstractProcessState> {
        fun onError(processState: PS)
        fun onFailure(error: Throwable)
    }
}
