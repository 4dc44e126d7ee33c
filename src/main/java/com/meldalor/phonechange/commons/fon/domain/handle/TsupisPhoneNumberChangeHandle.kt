/*
 * Runs a server-side phone number change process as a state machine. onNextState inspects each
 * ProcessState and does one of four things: hands control to the FlowCallback for input, reports
 * an end state, reports an error, or polls again. Each input step receives a StateCallback. Its
 * requestNext turns the supplied form data into a request built by the matching private method and
 * passes it to requestNextState. Requests go through the Retrofit Api wrapped in createService,
 * and authorization is required.
 */
package com.meldalor.phonechange.commons.fon.domain.handle

import android.content.Context
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.phonechange.commons.fon.domain.data.CreateProcess
import com.meldalor.phonechange.commons.fon.domain.data.SendCpsSmsCode
import com.meldalor.phonechange.commons.fon.domain.data.SendSmsCode
import com.meldalor.process.commons.domain.AbstractProcessState
import com.meldalor.process.commons.domain.handle.AbstractProcessHandle
import com.meldalor.process.commons.domain.handle.IProcessBundleKeeper
import com.meldalor.process.commons.domain.handle.StateCallback
import com.google.gson.GsonBuilder
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

class TsupisPhoneNumberChangeHandle(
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
) : AbstractProcessHandle<TsupisPhoneNumberChangeHandle.ProcessState, TsupisPhoneNumberChangeHandle.FlowCallback>(
    httpClientBuilder,
    gsonBuilder,
    loadBalancerHolder,
    sessionProxy,
    clock,
    deviceInfo,
    context,
    flowCallback,
    processBundleKeeper,
    autoStart
) {

    override val pathSegment: String = "cps/setPhoneNumber/"

    override val requiresAuthorization: Boolean = true

    override val shouldKeepState: Boolean = false

    /**
     * Wraps the Retrofit interface so the base class sees only ProcessService; each call posts the
     * params map as the request body to the given url.
     */
    override fun createService(): ProcessService<ProcessState> {
        val service = retrofit.create(Api::class.java)
        return object : ProcessService<ProcessState> {
            override fun processState(url: String, params: Map<String, Any?>): Single<ProcessState> {
                return service.processState(url, params)
            }
        }
    }

    /**
     * The order of checks matters. Errors come first, then a null state or empty name, which
     * starts a new process, then the named states, and processing last. A state that matches none
     * of these gets no callback at all.
     */
    override fun onNextState(processState: ProcessState?) {
        this.processState = processState
        if (processState != null && processState.isError) {
            // An error state that counts as rejected goes to onRejected; any other error goes to
            // onError.
            if (processState.isRejected()) {
                flowCallback.onRejected(processState)
            } else {
                flowCallback.onError(processState)
            }
        } else if (processState == null || processState.processState.isNullOrEmpty()) {
            flowCallback.createProcess(object : StateCallback<CreateProcess> {
                override fun requestNext(data: CreateProcess) {
                    requestNextState(createProcess(data))
                }
            })
        } else {

            val name = processState.processState

            // State names are compared ignoring case, so "WAITFORSMSCODE" also matches here.
            if (ProcessState.STATE_WAIT_FOR_SMS_CODE.equals(name, true)) {
                flowCallback.sendSmsCode(
                    processState,
                    object : StateCallback<SendSmsCode> {
                        override fun requestNext(data: SendSmsCode) {
                            requestNextState(sendSmsCode(data))
                        }
                    },
                    processState.resendCodeIntervalSeconds,
                    processState.lastError,
                    processState.codeLength
                )
            } else if (ProcessState.STATE_WAIT_FOR_CPS_SMS_CODE.equals(name, true)) {
                flowCallback.sendCpsSmsCode(
                    processState,
                    object : StateCallback<SendCpsSmsCode> {
                        override fun requestNext(data: SendCpsSmsCode) {
                            requestNextState(sendCPSSmsCode(data))
                        }
                    },
                    processState.resendCodeIntervalSeconds,
                    processState.lastError,
                    processState.codeLength
                )
            } else if (ProcessState.STATE_COMPLETED.equals(name, true)) {
                // Each of the three terminal states, the same ones isTerminated checks, clears the
                // process id before the callback is notified.
                clearProcessId()
                flowCallback.onComplete(processState)
            } else if (ProcessState.STATE_REJECTED.equals(name, true)) {
                clearProcessId()
                flowCallback.onRejected(processState)
            } else if (ProcessState.STATE_CANCELLED.equals(name, true)) {
                clearProcessId()
                flowCallback.onCancelled(processState)
            } else if (processState.isProcessing) {
                flowCallback.onProcessing(processState)
                // Poll the server again while the process is still running
                if (processId != null) {
                    // delaySubscription postpones the request itself, not only its result. Without
                    // a processId nothing is scheduled, and the flow stops here.
                    requestNextState(fetchProcessState().delaySubscription(
                        2,
                        TimeUnit.SECONDS
                    ))
                }
            }
        }
    }

    override fun requestCancelProcess() {
        // Sends the cancelProcess action with no form data.
        requestNextState(cancelProcess())
    }

    private fun createProcess(formData: CreateProcess): Single<ProcessState> {
        // A sign key the caller already set is kept; only a null or empty one is filled from
        // passwordOrFail.
        if (formData.signKey.isNullOrEmpty()) {
            formData.signKey = String(passwordOrFail)
        }
        return requestProcessState("createProcess", formData)
    }

    private fun sendSmsCode(formData: SendSmsCode): Single<ProcessState> {
        return requestProcessState("sendSmsCode", formData)
    }

    private fun sendCPSSmsCode(formData: SendCpsSmsCode): Single<ProcessState> {
        return requestProcessState("sendCPSSmsCode", formData)
    }

    private fun cancelProcess(): Single<ProcessState> {
        return requestProcessState("cancelProcess", null)
    }

    /**
     * Every method here is called from onNextState. The createProcess, sendSmsCode and
     * sendCpsSmsCode steps each get a StateCallback to call once the data is ready.
     */
    interface FlowCallback : AbstractFlowCallback<ProcessState> {
        fun createProcess(callback: StateCallback<CreateProcess>)
        fun onProcessing(processState: ProcessState)
        fun onRejected(processState: ProcessState)
        fun onComplete(processState: ProcessState)
        fun onCancelled(processState: ProcessState)
        /**
         * resendCodeIntervalSeconds is always filled (defaulting to 60) even though it is typed
         * nullable here, while codeLength may be null.
         */
        fun sendSmsCode(
            processState: ProcessState,
            callback: StateCallback<SendSmsCode>,
            resendCodeIntervalSeconds: Int?,
            lastError: AbstractProcessState.Error?,
            codeLength: Int?
        )

        fun sendCpsSmsCode(
            processState: ProcessState,
            callback: StateCallback<SendCpsSmsCode>,
            resendCodeIntervalSeconds: Int?,
            lastError: AbstractProcessState.Error?,
            codeLength: Int?
        )
    }

    /**
     * The url is supplied on each call, so this one method serves every action.
     */
    private interface Api {
        @POST
        fun processState(@Url url: String, @Body params: Map<String, @JvmSuppressWildcards Any?>): Single<ProcessState>
    }

    /**
     * codeLength can only be set inside this class, and resendCodeInterval is read only through
     * resendCodeIntervalSeconds.
     */
    class ProcessState : AbstractProcessState() {
        var codeLength: Int? = null
            private set
        private var resendCodeInterval: Int? = null

        override val isProcessing: Boolean
            get() = STATE_PROCESSING.equals(processState, true)

        override val isTerminated: Boolean
            get() = (STATE_COMPLETED.equals(processState, true)
                    || STATE_REJECTED.equals(processState, true)
                    || STATE_CANCELLED.equals(processState, true))

        /**
         * Falls back to 60 seconds when resendCodeInterval is null; for example, null gives 60 and
         * 30 gives 30.
         */
        val resendCodeIntervalSeconds: Int
            get() {
                return resendCodeInterval ?: 60
            }


        companion object {
            const val RESULT_OK = "processState"
            const val RESULT_SUCCESS = "success"
            const val RESULT_ERROR = "error"

            /**
             * State names as they appear in the process state; every comparison in this file
             * ignores case.
             */
            const val STATE_WAIT_FOR_SMS_CODE = "waitForSmsCode"
            const val STATE_WAIT_FOR_CPS_SMS_CODE = "waitForCPSSmsCode"
            const val STATE_PROCESSING = "processing"
            const val STATE_COMPLETED = "completed"
            const val STATE_REJECTED = "rejected"
            const val STATE_CANCELLED = "cancelled"
        }

    }
}
