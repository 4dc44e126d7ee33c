/*
 * Drives the confirmation-code page of the deposit-limits process. updateState stores the resend
 * requester and rebuilds the code field's display state. submit hands the typed code to the
 * orchestrator, and cancel asks it to start a new process. A wrong-code error from the
 * orchestrator empties the field so the user can type the code again.
 */
package com.meldalor.process.depositlimits.ui.viewmodel

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.binding.codeconfirm.backend.BackendDigitalCode
import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import com.meldalor.process.core.ui.data.CodeConfirmState
import com.meldalor.process.core.ui.helper.VerificationUtils
import com.meldalor.process.depositlimits.ui.view.data.DepositLimitsProcessError
import com.meldalor.process.depositlimits.ui.view.data.DepositLimitsViewState
import com.meldalor.process.depositlimits.ui.viewmodel.orchestrator.IDepositLimitsOrchestratorViewModel
import com.meldalor.sdk.DepositLimitsHandle
import com.meldalor.utils.applyUiSchedulers
import com.meldalor.utils.asPhoneNumber
import io.reactivex.rxkotlin.addTo

class DepositLimitsWaitForCodeViewModel(
		rx: RxEnvironment,
		orchestrator: IDepositLimitsOrchestratorViewModel
) : BaseDepositLimitsViewModel<DepositLimitsViewState.WaitForCodeViewState>(rx, orchestrator), IDepositLimitsWaitForCodeViewModel {

	override val viewStateTag: String = "waitForCode"

	override val codeField = BackendDigitalCode(
			VerificationUtils::verifyNotEmptyIfMandatory,
			true,
			true,
			this::resendCode,
			null
	)

	override val fieldsForValidation: Array<IBackendView> = arrayOf(codeField)

	/**
	 * Set by each updateState call; a resend tap before the first state does nothing because the
	 * call is null-safe.
	 */
	private var resendRequester: DepositLimitsHandle.ICodeResendRequester? = null

	init {
		// The subscription is added to rx.disposables, so it ends when those disposables are
		// cleared.
		orchestrator.getRxProcessNonTerminalError()
				.ofType(DepositLimitsProcessError.WrongConfirmationCode::class.java)
				.applyUiSchedulers()
				.subscribe {
					codeField.syncTextWithBackend("")
				}
				.addTo(rx.disposables)
	}

	override fun updateState(state: DepositLimitsViewState.WaitForCodeViewState) {
		resendRequester = state.resendRequester

		// When confirmationCodeInfo is null, the code length falls back to 6 and the resend
		// interval to 0 ms. The interval's start time is set to the current time on every update.
		codeField.state = CodeConfirmState(
				getPrimaryNotice(),
				getSecondaryNotice(),
				null,
				null,
				state.confirmationCodeInfo?.codeLength ?: 6,
				state.confirmationCodeInfo?.resendCodeRemainingAttemptsCount,
				CodeConfirmState.ResendInfo.PeriodicInMilliseconds(
						state.confirmationCodeInfo?.resendIntervalMillis?.toInt() ?: 0,
						System.currentTimeMillis()
				)
		)
	}

	override fun submit() {
		orchestrator.acceptCode(codeField.text.toString())
	}

	override fun cancel() {
		orchestrator.cancelProcessAndStartNewProcess()
	}

	private fun resendCode() {
		resendRequester?.resendCode()
	}

	private fun getPrimaryNotice(): StringVO {
		return StringVO.Resource(R.string.deposit_limits_confirmation_required)
	}

	private fun getSecondaryNotice(): StringVO {
		// Takes the phone number from the currently published viewState and formats it with
		// asPhoneNumber; with no number, the notice is empty.
		return StringVO.Plain(
				viewState.value?.phoneNumber?.asPhoneNumber() ?: ""
		)
	}
}
