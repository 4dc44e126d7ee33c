/*
 * Drives the SMS code entry step of a phone number change. It builds one digital code field and
 * sets its display state from the first state it receives. On submit it sends the typed code to
 * the shared orchestrator, picking the accept call by the variant of the orchestrator's current
 * view state. The orchestrator supplies the view state and a stream of non-terminal errors, and
 * handles the accept and cancel calls. Wrong-code errors empty the field on the UI scheduler, and
 * that subscription is disposed with rx.disposables.
 */
package com.meldalor.process.phonechange.ui.viewmodel

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.binding.codeconfirm.backend.BackendDigitalCode
import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import com.meldalor.process.core.ui.data.CodeConfirmState
import com.meldalor.process.core.ui.helper.VerificationUtils
import com.meldalor.process.phonechange.ui.view.data.PhoneChangeProcessError
import com.meldalor.process.phonechange.ui.view.data.PhoneChangeViewState
import com.meldalor.process.phonechange.ui.viewmodel.orchestrator.IPhoneChangeOrchestratorViewModel
import com.meldalor.utils.applyUiSchedulers
import com.meldalor.utils.asPhoneNumber
import io.reactivex.rxkotlin.addTo

class PhoneChangeSendSmsCodeViewModel constructor(
    rx: RxEnvironment,
    orchestrator: IPhoneChangeOrchestratorViewModel
) : BasePhoneChangeViewModel<PhoneChangeViewState.SendSmsCodeViewState>(
    rx, orchestrator
), IPhoneChangeSendSmsCodeViewModel {

    // The code field is set up only from the first received state
    private var isFirstState = true

    /**
     * The field validates with VerificationUtils.verifyNotEmptyIfMandatory and is handed submit as
     * a callback.
     */
    override val codeField =
        BackendDigitalCode(VerificationUtils::verifyNotEmptyIfMandatory, true, true, null, this::submit)

    /**
     * Only the code field takes part in validation.
     */
    override val fieldsForValidation: Array<IBackendView> = arrayOf(codeField)

    init {
        // Clear the entered code when the backend rejects it
        orchestrator.rxProcessNonTerminalError
            .ofType(PhoneChangeProcessError.WrongConfirmationCode::class.java)
            .applyUiSchedulers()
            .subscribe {
                codeField.syncTextWithBackend("")
            }.addTo(rx.disposables)
    }

    /**
     * Falls back to a fixed tag while the orchestrator holds no SMS code view state.
     */
    override val viewStateTag: String
        get() = (orchestrator.viewState.value as? PhoneChangeViewState.SendSmsCodeViewState)?.tag
            ?: "sendSmsCode"

    override fun updateState(state: PhoneChangeViewState.SendSmsCodeViewState) {
        if (isFirstState) {
            // The phone number comes from the orchestrator's current view state, not from the
            // state argument, and becomes an empty string when that is null.
            codeField.state = CodeConfirmState(
                StringVO.Resource(R.string.title_code_was_sent_to_phone),
                StringVO.Plain(viewState.value?.number?.asPhoneNumber() ?: ""),
                null,
                null,
                state.codeLength ?: 6,
                null,
                state.resendCodeIntervalSeconds?.let {
                    // The resend countdown starts at the current wall-clock time, so an interval
                    // of 60 counts from now. With a null interval there is no resend info.
                    CodeConfirmState.ResendInfo.PeriodicInSecond(it, System.currentTimeMillis())
                }
            )
            // Later states never rebuild the field, so a changed codeLength or resend interval in
            // them has no effect.
            isFirstState = false
        }
    }

    override fun submit() {
        // The branch follows the current view state, not the last state passed to updateState. Any
        // other state, including null, ignores the submit.
        when (viewState.value) {
            is PhoneChangeViewState.SendSmsCodeViewState.Default -> {
                orchestrator.acceptSmsCode(codeField.text.toString())
            }
            is PhoneChangeViewState.SendSmsCodeViewState.Cps -> {
                orchestrator.acceptCpsSmsCode(codeField.text.toString())
            }
            else -> Unit
        }

    }

    override fun cancel() {
        // Cancelling does not just stop the flow; the orchestrator is asked to start a new process
        // as well.
        orchestrator.cancelProcessAndStartNewProcess()
    }
}
