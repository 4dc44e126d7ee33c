/*
 * Runs a server-side email process as a state machine between a remote endpoint and a UI callback.
 * Each state returned by the Api's POST reaches onNextState, which asks the FlowCallback for form
 * data, reports progress or an outcome, or fetches again. Data from the callback comes back
 * through a StateCallback whose requestNext builds the createProcess or sendCode request and
 * passes it to requestNextState, closing the loop.
 */
package com.meldalor.email.impl.fon.domain.handle

import android.content.Context

import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.email.impl.fon.domain.data.CreateProcess
import com.meldalor.email.impl.fon.domain.data.SendCode
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.process.commons.domain.AbstractProcessState
import com.meldalor.process.commons.domain.handle.AbstractProcessHandle
import com.meldalor.process.commons.domain.handle.IProcessBundleKeeper
import com.meldalor.process.commons.domain.handle.StateCallback
import com.google.gson.GsonBuilder

import io.reactivex.Single

import okhttp3.OkHttpClient

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

class EmailHandle(
    flowCallback: FlowCallback,
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    deviceInfo: IDeviceInfo,
    context: Context,
    processBundleKeeper: IProcessBundleKeeper,
    autoStart: Boolean
) : AbstractProcessHandle<EmailHandle.ProcessState, EmailHandle.FlowCallback>(
    httpClientBuilder = httpClientBuilder,
    gsonBuilder = gsonBuilder,
    loadBalancerHolder = loadBalancerHolder,
    sessionProxy = sessionProxy,
    clock = clock,
    deviceInfo = deviceInfo,
    context = context,
    flowCallback = flowCallback,
    processBundleKeeper = processBundleKeeper,
    autoStart = autoStart
) {

    override val pathSegment: String = "client/setEmail/"

    override val shouldKeepState: Boolean = false

    override val requiresAuthorization: Boolean = true

    /**
     * The Retrofit Api is created once per service object; each call posts the params map to the
     * given url.
     */
    override fun createService(): ProcessService<ProcessState> = object :
        ProcessService<ProcessState> {
        val service = retrofit.create(Api::class.java)

        override fun processState(url: String, params: Map<String, Any?>): Single<ProcessState> =
            service.processState(url, params)
    }


    /**
     * Error states take priority over the state string: a rejected error goes to onRejected, any
     * other to onError, and neither path calls clearProcessId.
     */
    override fun onNextState(processState: ProcessState?) {
        this.processState = processState

        if (processState != null && processState.isError) {
            if (processState.isRejected()) {
                flowCallback.onRejected(processState)
            } else {
                flowCallback.onError(processState)
            }
            return
        }

        // No state yet: the process has to be created first
        if (processState?.processState.isNullOrEmpty()) {
            // Covers both a null state and a null or empty state string; the CreateProcess filled
            // in by the UI is sent as createProcess.
            return flowCallback.createProcess(object :
                StateCallback<CreateProcess> {
                override fun requestNext(data: CreateProcess) =
                    requestNextState(createProcess(data))
            })
        }

        with(processState!!.processState) {
            // Strings match ignoring case, so "Completed" hits STATE_COMPLETED; a string that
            // matches no branch and is not processing triggers no callback.
            when {
                // The resend delay is 60 when the server sent no interval.
                ProcessState.STATE_WAIT_FOR_CODE.equals(this, true) ->
                    flowCallback.sendCode(
                        object :
                            StateCallback<SendCode> {
                            override fun requestNext(data: SendCode) =
                                requestNextState(sendCode(data))
                        },
                        processState.lastError,
                        processState.codeLength,
                        processState.sendCodeRemainingAttempts,
                        processState.getResendCodeIntervalSeconds()
                    )
                // Each terminal branch clears the process id before notifying.
                ProcessState.STATE_COMPLETED.equals(this, true) -> {
                    clearProcessId()
                    flowCallback.onComplete(processState)
                }
                ProcessState.STATE_REJECTED.equals(this, true) -> {
                    clearProcessId()
                    flowCallback.onRejected(processState)
                }
                ProcessState.STATE_CANCELLED.equals(this, true) -> {
                    clearProcessId()
                    flowCallback.onCancelled(processState)
                }
                // Checked after the named states; the state is fetched again only while a
                // processId exists.
                processState.isProcessing -> {
                    flowCallback.onProcessing(processState)
                    if (processId != null) {
                        requestNextState(fetchProcessState())
                    }
                }
            }
        }
    }

    /**
     * Sends cancelProcess with no form data through requestNextState.
     */
    override fun requestCancelProcess() {
        requestNextState(cancelProcess())
    }

    /**
     * A signKey the caller already set is kept; only a null or empty one is filled from
     * passwordOrFail.
     */
    private fun createProcess(formData: CreateProcess): Single<ProcessState> {
        if (formData.signKey.isNullOrEmpty()) {
            formData.signKey = String(passwordOrFail)
        }
        return requestProcessState("createProcess", formData)
    }

    private fun sendCode(formData: SendCode): Single<ProcessState> =
        requestProcessState("sendCode", formData)

    private fun cancelProcess(): Single<ProcessState> =
        requestProcessState("cancelProcess", null)

    /**
     * codeLength and sendCodeRemainingAttempts are readable by callers but set only inside this
     * class; resendCodeInterval is reached only through its getter.
     */
    class ProcessState : AbstractProcessState() {
        var codeLength: Int? = null
            private set

        private var resendCodeInterval: Int? = null

        var sendCodeRemainingAttempts: Int? = null
            private set

        // Falls back to 60 seconds when no interval is given
        fun getResendCodeIntervalSeconds() = resendCodeInterval ?: 60

        override val isProcessing: Boolean get() {
            return STATE_PROCESSING.equals(processState, true)
        }

        // True only for completed, rejected or cancelled, in any letter case; waitForCode and
        // processing are not terminated.
        override val isTerminated: Boolean get() {
            return STATE_COMPLETED.equals(processState, true)
                    || STATE_REJECTED.equals(processState, true)
                    || STATE_CANCELLED.equals(processState, true)
        }

        companion object {
            const val RESULT_OK = "processState"
            const val RESULT_ERROR = "error"
            const val RESULT_SUCCESS = "success"

            const val STATE_WAIT_FOR_CODE = "waitForCode"

            const val STATE_PROCESSING = "processing"

            const val STATE_COMPLETED = "completed"

            const val STATE_REJECTED = "rejected"

            const val STATE_CANCELLED = "cancelled"
        }
    }

    private interface Api {
        @POST
        fun processState(
            @Url url: String,
            @Body params: Map<String, @JvmSuppressWildcards Any?>
        ): Single<ProcessState>
    }

    /**
     * createProcess and sendCode receive a StateCallback whose requestNext sends the next request;
     * the on* methods report progress and outcomes.
     */
    interface FlowCallback : AbstractFlowCallback<ProcessState> {
        fun createProcess(callback: StateCallback<CreateProcess>)
        fun sendCode(
            callback: StateCallback<SendCode>,
            error: AbstractProcessState.Error?,
            codeLength: Int?,
            sendCodeRemainingAttempts: Int?,
            resendCodeIntervalSeconds: Int
        )

        fun onProcessing(processState: ProcessState)
        fun onComplete(processState: ProcessState)
        fun onRejected(processState: ProcessState)
        fun onCancelled(processState: ProcessState)
    }
}
