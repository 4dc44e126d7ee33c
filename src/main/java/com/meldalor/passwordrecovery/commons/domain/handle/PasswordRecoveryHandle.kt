/*
 * Runs the server-side password restore process as a state machine driven by the processState
 * string of each response. onNextState reads that string, picks the next step and hands the UI a
 * StateCallback through FlowCallback. When the UI calls requestNext, the matching private request
 * method asks requestProcessState for the named step, and the resulting Single goes to
 * requestNextState. A processing state is polled with a delayed fetchProcessState until the server
 * moves on. The completed, rejected and cancelled branches, and a "success" result, clear the
 * stored process id.
 */
package com.meldalor.passwordrecovery.commons.domain.handle

import android.content.Context
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.passwordrecovery.commons.domain.data.CreateProcessWithCaptcha
import com.meldalor.passwordrecovery.commons.domain.data.ResendSms
import com.meldalor.passwordrecovery.commons.domain.data.SendSmsCode
import com.meldalor.passwordrecovery.commons.domain.data.SetPassword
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

/**
 * Handles the password restore process.
 *
 *
 * Process contains several steps:
 *
 *  1. Create process (phone or email, captcha id and info)
 *  1. Send SMS code
 *  1. Set new password
 */
class PasswordRecoveryHandle(
	flowCallback: PasswordRecoveryHandle.FlowCallback, httpClientBuilder: OkHttpClient.Builder, gsonBuilder: GsonBuilder,
	loadBalancerHolder: LoadBalancerHolder, sessionProxy: ISessionNetworkingProxy, clock: IClock, deviceInfo: IDeviceInfo,
	context: Context, processBundleKeeper: IProcessBundleKeeper, autoStart: Boolean
) : AbstractProcessHandle<PasswordRecoveryHandle.ProcessState, PasswordRecoveryHandle.FlowCallback>(
	httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock, deviceInfo, context, flowCallback,
	processBundleKeeper, autoStart
) {

	override val pathSegment = "client/restorePassword/"

	override val requiresAuthorization = false
	override val shouldKeepState = true

	// STATES //////////////////////////////

	override fun onNextState(processState: ProcessState?) {
		// A "success" result ends the flow at once, before the stored state is replaced or any
		// error check runs.
		if (processState?.result == "success") {
			clearProcessId()
			flowCallback.onComplete(processState)
			return
		}

		// This is the polling shortcut. When a processing state follows a stored processing state,
		// the stored state is kept, onProcessing is not called again, and only another fetch is
		// scheduled after one second. Example: the first processing response reaches the branch
		// below, which notifies the UI and waits two seconds; each later processing response lands
		// here and waits one second without notifying.
		if (processState?.processState == ProcessState.STATE_PROCESSING && this.processState?.processState == ProcessState.STATE_PROCESSING) {
			// Polling needs a process id; without one, nothing is requested.
			processId
				?.let {
					val processStateSingle = this@PasswordRecoveryHandle.fetchProcessState()
						.delaySubscription(1, TimeUnit.SECONDS)
					this@PasswordRecoveryHandle.requestNextState(processStateSingle)
				}
			return
		}

		// The state is stored before the error and step checks so that the shortcut above can
		// compare the next response against it.
		this.processState = processState

		// Errors are reported before any step is offered. isRejected separates rejection from
		// other errors, and neither branch clears the process id.
		if (processState?.isError == true) {
			if (processState.isRejected()) {
				flowCallback.onRejected(processState)
			} else {
				flowCallback.onError(processState)
			}
			return
		}

		// A null state or an empty state string means no process exists yet, so the UI is asked
		// for the captcha data needed to create one.
		if (processState?.processState.isNullOrEmpty()) {
			flowCallback.createProcessWithCaptcha(object : StateCallback<CreateProcessWithCaptcha> {
				override fun requestNext(data: CreateProcessWithCaptcha) {
					requestNextState(createProcessWithCaptcha(data))
				}
			})
			return
		}

		when (processState?.processState) {
			ProcessState.STATE_WAIT_FOR_SMS_CODE -> {
				// Besides the last error, the UI gets the server's limits: remaining check
				// attempts, the resend interval in seconds, remaining resends and the code length,
				// which may be null.
				flowCallback.sendSmsCode(
					object : StateCallback<SendSmsCode> {
						override fun requestNext(data: SendSmsCode) {
							requestNextState(sendCode(data))
						}
					}, CodeResendRequester(), processState.lastError,
					processState.checkCodeRemainingAttempts, processState.resendSmsInterval,
					processState.resendSmsRemainingAttempts, processState.codeLength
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
			// This branch is reached only for the first processing response after another state.
			// Later processing responses take the shortcut above.
			ProcessState.STATE_PROCESSING -> {
				flowCallback.onProcessing(processState)
				processId?.let {
					val processStateSingle = this@PasswordRecoveryHandle.fetchProcessState()
						.delaySubscription(2, TimeUnit.SECONDS)
					this@PasswordRecoveryHandle.requestNextState(processStateSingle)
				}
			}
			// Like completed and rejected, the process id is cleared here.
			ProcessState.STATE_CANCELLED -> {
				clearProcessId()
				flowCallback.onCancelled(processState)
			}
			else -> {
				// An unknown state string fails hard instead of being ignored.
				throw IllegalStateException("Illegal process state: " + processState?.processState)
			}
		}
	}

	/**
	 * Cancelling is sent like any other step, but with null form data.
	 */
	override fun requestCancelProcess() {
		requestNextState(cancelProcess())
	}

	//ENDREGION

	//REGION REQUESTS /////////////////////

	private fun createProcessWithCaptcha(formData: CreateProcessWithCaptcha) =
		requestProcessState("createProcessWithCaptcha", formData)

	private fun sendCode(formData: SendSmsCode) =
		requestProcessState("sendSmsCode", formData)

	private fun resendCode(formData: ResendSms) =
		requestProcessState("resendSms", formData)

	private fun setPassword(formData: SetPassword) =
		requestProcessState("setPassword", formData)

	private fun cancelProcess() =
		requestProcessState("cancelProcess", null)

	//ENDREGION

	//REGION PRIVATE //////////////////////

	interface ICodeResendRequester {
		fun resendCode()
	}

	/**
	 * This is an inner class so that it can reach the enclosing handle's requestNextState.
	 */
	inner class CodeResendRequester : ICodeResendRequester {

		override fun resendCode() {
			// The call resolves to the handle's private resendCode(formData), not to this method,
			// because it passes an argument.
			requestNextState(resendCode(ResendSms()))
		}
	}

	//ENDREGION

	//REGION CALLBACKS ////////////////////

	interface FlowCallback : AbstractFlowCallback<ProcessState> {

		fun createProcessWithCaptcha(callback: StateCallback<CreateProcessWithCaptcha>)
		fun sendSmsCode(
			callback: StateCallback<SendSmsCode>,
			resendRequester: ICodeResendRequester,
			error: AbstractProcessState.Error?,
			checkCodeRemainingAttempts: Int,
			resendSmsIntervalSeconds: Int,
			resendSmsRemainingAttempts: Int,
			codeLength: Int?
		)
		fun setPassword(callback: StateCallback<SetPassword>, error: AbstractProcessState.Error?)
		fun onComplete(processState: ProcessState)
		fun onCancelled(processState: ProcessState)
		fun onRejected(processState: ProcessState)
		fun onProcessing(processState: ProcessState)
	}

	/**
	 * The response model. The server's state string is the inherited processState, and these
	 * fields describe the SMS step's limits. Private setters stop outside code from changing them,
	 * while Gson fills fields by reflection.
	 */
	class ProcessState : AbstractProcessState() {

		var checkCodeRemainingAttempts: Int = 0
			private set
		var resendSmsInterval: Int = 0
			private set
		var resendSmsRemainingAttempts: Int = 0
			private set
		var codeLength: Int? = null
			private set

		/**
		 * Processing is neither terminated nor waiting for input; terminated covers completed,
		 * rejected and cancelled.
		 */
		override val isProcessing: Boolean get() {
			return STATE_PROCESSING == processState
		}

		override val isTerminated: Boolean get() {
			return STATE_COMPLETED == processState
				|| STATE_REJECTED == processState
				|| STATE_CANCELLED == processState
		}

		/**
		 * These constants must match the server's strings exactly, since onNextState compares them
		 * with equality.
		 */
		companion object {
			const val STATE_WAIT_FOR_SMS_CODE = "waitForSmsCode"
			const val STATE_WAIT_FOR_PASSWORD = "waitForPassword"
			const val STATE_COMPLETED = "completed"
			const val STATE_REJECTED = "rejected"
			const val STATE_PROCESSING = "processing"
			const val STATE_CANCELLED = "cancelled"
		}
	}

	//ENDREGION

	//REGION RETROFIT /////////////////////

	private interface Api {
		@POST
		fun processState(@Url url: String, @Body params: Map<String, @JvmSuppressWildcards Any?>): Single<ProcessState>
	}

	/**
	 * Adapts the private Retrofit Api to ProcessService, creating it from the inherited retrofit
	 * instance once per returned object.
	 */
	override fun createService(): ProcessService<ProcessState> {
		return object : ProcessService<ProcessState> {

			private val service = retrofit.create(Api::class.java)

			override fun processState(url: String, params: Map<String, Any?>) =
				service.processState(url, params)
		}
	}

	//ENDREGION
}
