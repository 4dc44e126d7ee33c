package com.meldalor.passwordchange.commons.domain.handle

import android.content.Context
import com.google.gson.GsonBuilder
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.passwordchange.commons.domain.data.AuthMethod
import com.meldalor.passwordchange.commons.domain.data.CreateProcess
import com.meldalor.passwordchange.commons.domain.data.EnterCode
import com.meldalor.passwordchange.commons.domain.data.EnterNewPassword
import com.meldalor.passwordchange.commons.domain.data.ResendCode
import com.meldalor.passwordchange.commons.domain.data.SetAuthMethod
import com.meldalor.passwordchange.commons.domain.data.SetPassword
import com.meldalor.process.commons.domain.AbstractProcessState
import com.meldalor.process.commons.domain.handle.AbstractProcessHandle
import com.meldalor.process.commons.domain.handle.IProcessBundleKeeper
import com.meldalor.process.commons.domain.handle.StateCallback
import io.reactivex.Single
import java.io.Serializable
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import timber.log.Timber

/**
 * Handles the password change process of a signed-in client.
 *
 * Steps:
 *  1. Create process (current password)
 *  1. Ask for the new password step
 *  1. Enter the confirmation code (sent by SMS or e-mail; the method can be switched and the code
 *     sent again)
 *  1. Set the new password
 */
class PasswordChangeHandle(
    callback: FlowCallback,
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancer: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    deviceInfo: IDeviceInfo,
    appContext: Context,
    processBundleKeeper: IProcessBundleKeeper,
    private val loggingEnabled: Boolean,
    autoStart: Boolean = false
) : AbstractProcessHandle<PasswordChangeHandle.ProcessState, PasswordChangeHandle.FlowCallback>(
    httpClientBuilder, gsonBuilder, loadBalancer, sessionProxy, clock, deviceInfo, appContext, callback,
    processBundleKeeper, autoStart
) {

    override val pathSegment = "client/changePassword/"

    /**
     * Only a signed-in client changes the password, so requests carry the session.
     */
    override val requiresAuthorization = true

    override val shouldKeepState = true

    // STATES //////////////////////////////

    override fun onNextState(processState: ProcessState?) {
        if (loggingEnabled) Timber.d("password change state: %s", processState)

        if (processState?.result == AbstractProcessState.RESULT_SUCCESS) {
            clearProcessId()
            flowCallback.onComplete(processState)
            return
        }

        this.processState = processState

        if (processState?.isError == true) {
            if (processState.isRejected()) {
                flowCallback.onRejected(processState)
            } else {
                flowCallback.onError(processState)
            }
            return
        }

        // No state yet: the flow starts by asking for the current password.
        if (processState?.processState.isNullOrEmpty()) {
            flowCallback.createProcess(object : StateCallback<CreateProcess> {
                override fun requestNext(data: CreateProcess) {
                    requestNextState(createProcess(data))
                }
            })
            return
        }

        when (processState?.processState) {
            ProcessState.STATE_WAIT_FOR_NEW_PASSWORD -> {
                flowCallback.enterNewPassword(object : StateCallback<EnterNewPassword> {
                    override fun requestNext(data: EnterNewPassword) {
                        requestNextState(enterNewPassword(data))
                    }
                }, processState.lastError)
            }
            ProcessState.STATE_WAIT_FOR_CODE -> {
                flowCallback.enterCode(
                    object : StateCallback<EnterCode> {
                        override fun requestNext(data: EnterCode) {
                            requestNextState(enterCode(data))
                        }
                    },
                    CodeResendRequester(),
                    processState.lastError,
                    processState.authCode,
                    AuthMethod.fromJsonValue(processState.authMethod),
                    processState.authMethodInfo,
                    processState.possibleAuthMethods.orEmpty().mapNotNull { AuthMethod.fromJsonValue(it) },
                    AuthMethodSetter()
                )
            }
            ProcessState.STATE_WAIT_FOR_PASSWORD -> {
                flowCallback.setPassword(object : StateCallback<SetPassword> {
                    override fun requestNext(data: SetPassword) {
                        requestNextState(setPassword(data))
                    }
                }, processState.lastError)
            }
            ProcessState.STATE_COMPLETED -> {
                clearProcessId()
                flowCallback.onComplete(processState)
            }
            ProcessState.STATE_REJECTED -> {
                clearProcessId()
                flowCallback.onRejected(processState)
            }
            ProcessState.STATE_PROCESSING -> {
                flowCallback.onProcessing(processState)
                // Polls while the server is still working on the step.
                processId?.let {
                    requestNextState(fetchProcessState().delaySubscription(2, TimeUnit.SECONDS))
                }
            }
            ProcessState.STATE_CANCELLED -> {
                clearProcessId()
                flowCallback.onCancelled(processState)
            }
            else -> throw IllegalStateException("Illegal process state: " + processState?.processState)
        }
    }

    override fun requestCancelProcess() {
        requestNextState(cancelProcess())
    }

    // REQUESTS ////////////////////////////

    private fun createProcess(formData: CreateProcess) = requestProcessState("createProcess", formData)

    private fun enterNewPassword(formData: EnterNewPassword) = requestProcessState("enterNewPassword", formData)

    private fun enterCode(formData: EnterCode) = requestProcessState("sendCode", formData)

    private fun resendCode(formData: ResendCode) = requestProcessState("resendCode", formData)

    private fun setAuthMethod(formData: SetAuthMethod) = requestProcessState("setAuthMethod", formData)

    private fun setPassword(formData: SetPassword) = requestProcessState("setPassword", formData)

    private fun cancelProcess() = requestProcessState("cancelProcess", null)

    interface ICodeResendRequester {
        fun resendCode()
    }

    interface IAuthMethodSetter {
        fun setAuthMethod(setAuthMethod: SetAuthMethod)
    }

    inner class CodeResendRequester : ICodeResendRequester, Serializable {
        override fun resendCode() {
            requestNextState(resendCode(ResendCode()))
        }
    }

    inner class AuthMethodSetter : IAuthMethodSetter {
        override fun setAuthMethod(setAuthMethod: SetAuthMethod) {
            requestNextState(this@PasswordChangeHandle.setAuthMethod(setAuthMethod))
        }
    }

    // CALLBACKS ///////////////////////////

    interface FlowCallback : AbstractFlowCallback<ProcessState> {
        fun createProcess(callback: StateCallback<CreateProcess>)
        fun enterNewPassword(callback: StateCallback<EnterNewPassword>, error: AbstractProcessState.Error?)
        fun enterCode(
            callback: StateCallback<EnterCode>,
            resendRequester: ICodeResendRequester,
            error: AbstractProcessState.Error?,
            authCode: ProcessState.AuthCode?,
            authMethod: AuthMethod?,
            authMethodInfo: String?,
            possibleAuthMethods: List<AuthMethod>,
            authMethodSetter: IAuthMethodSetter
        )
        fun setPassword(callback: StateCallback<SetPassword>, error: AbstractProcessState.Error?)
        fun onProcessing(processState: ProcessState)
        fun onComplete(processState: ProcessState)
        fun onCancelled(processState: ProcessState)
        fun onRejected(processState: ProcessState)
    }

    class ProcessState : AbstractProcessState() {

        var authCode: AuthCode? = null
            private set

        /** The json value of the current [AuthMethod]. */
        var authMethod: String? = null
            private set

        /** The masked phone number or e-mail the code went to. */
        var authMethodInfo: String? = null
            private set

        var possibleAuthMethods: List<String>? = null
            private set

        override val isProcessing: Boolean
            get() = STATE_PROCESSING == processState

        override val isTerminated: Boolean
            get() = STATE_COMPLETED == processState || STATE_REJECTED == processState || STATE_CANCELLED == processState

        class AuthCode(
            val codeLength: Int?,
            val checkCodeRemainingAttemptsCount: Int?,
            val resendCodeRemainingAttemptsCount: Int?,
            /** Seconds before the code may be sent again. */
            val resendInterval: Int?
        ) : Serializable

        companion object {
            const val STATE_WAIT_FOR_NEW_PASSWORD = "waitForNewPassword"
            const val STATE_WAIT_FOR_CODE = "waitForCode"
            const val STATE_WAIT_FOR_PASSWORD = "waitForPassword"
            const val STATE_COMPLETED = "completed"
            const val STATE_REJECTED = "rejected"
            const val STATE_PROCESSING = "processing"
            const val STATE_CANCELLED = "cancelled"
        }
    }

    // RETROFIT ////////////////////////////

    private interface Api {
        @POST
        fun processState(@Url url: String, @Body params: Map<String, @JvmSuppressWildcards Any?>): Single<ProcessState>
    }

    override fun createService(): ProcessService<ProcessState> {
        return object : ProcessService<ProcessState> {
            private val service = retrofit.create(Api::class.java)

            override fun processState(url: String, params: Map<String, Any?>) = service.processState(url, params)
        }
    }
}
