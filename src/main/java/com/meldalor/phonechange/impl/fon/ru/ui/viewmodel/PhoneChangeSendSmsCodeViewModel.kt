/*
 * Drives the SMS-code entry page of the phone change process. Its view state comes from the
 * orchestrator through the base class, and the first state received configures the code widget
 * with notices, code length and a resend timer. A completed code is sent back to the orchestrator
 * as an ordinary or a CPS code, depending on the current state subtype. A wrong-code error from
 * the orchestrator clears the entered digits.
 */
package com.meldalor.phonechange.impl.fon.ru.ui.viewmodel

import com.solrerix.ui.core.common.ext.asPhoneNumber
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.widget.digitalcode.CodeConfirmState
import com.meldalor.core.commons.utils.applyUiSchedulers
import com.meldalor.phonechange.commons.fon.ui.view.data.PhoneChangeProcessError
import com.meldalor.phonechange.commons.fon.ui.view.data.PhoneChangeViewState
import com.meldalor.phonechange.impl.fon.ru.R
import com.meldalor.phonechange.impl.fon.ru.ui.viewmodel.orchestrator.IPhoneChangeOrchestratorViewModel
import com.meldalor.process.commons.fon.ui.helper.VerificationUtils
import com.meldalor.process.commons.ui.binding.base.backend.IBackendView
import com.meldalor.process.commons.ui.binding.codeconfirm.backend.BackendDigitalCode
import io.reactivex.rxkotlin.addTo

class PhoneChangeSendSmsCodeViewModel(
    scopeProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    orchestrator: IPhoneChangeOrchestratorViewModel
) : TsupisBasePhoneChangeViewModel<PhoneChangeViewState.SendSmsCodeViewState>(
    scopeProvider,
    schedulerProvider,
    orchestrator
), IPhoneChangeSendSmsCodeViewModel {

    /**
     * Code widget that calls submit as soon as all digits are entered; it has no resend handler
     * and is both visible and mandatory from the start.
     */
    override val codeField = BackendDigitalCode(
        validate = VerificationUtils::verifyNotEmptyIfMandatory,
        isVisibleByDefault = true,
        isMandatoryByDefault = true,
        onResendCode = null,
        onCompeteCode = this::submit
    )
    /**
     * Guards updateState so the widget is configured from the first state only; later states leave
     * its notices and timer as they are.
     */
    private var isFirstState = true

    /**
     * Uses the tag of the orchestrator's current state when that state is a send-code state,
     * otherwise the fixed tag; the base class filters on it.
     */
    override val viewStateTag: String
        get() = (orchestrator.viewState.value as? PhoneChangeViewState.SendSmsCodeViewState)?.tag
            ?: "sendSmsCode"

    /**
     * Each wrong-code error empties the entered code so it can be typed again, and the
     * subscription is disposed when the view model is cleared.
     */
    init {
        orchestrator.rxProcessNonTerminalError
            .ofType(PhoneChangeProcessError.WrongConfirmationCode::class.java)
            .applyUiSchedulers()
            .subscribe { codeField.syncTextWithBackend("") }
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun updateState(state: PhoneChangeViewState.SendSmsCodeViewState) {
        if (isFirstState) {
            codeField.state = CodeConfirmState(
                primaryNotice = IStringVO.Resource(R.string.title_code_was_sent_to_phone),
                secondaryNotice = IStringVO.Plain(viewState.value?.number?.asPhoneNumber() ?: ""),
                null,
                null,
                codeLength = state.codeLength ?: 6,
                null,
                resendInfo = state.resendCodeIntervalSeconds?.let {
                    CodeConfirmState.ResendInfo.PeriodicInSecond(
                        it, System.currentTimeMillis()
                    )
                }
            )
            isFirstState = false
        }
    }

    override fun submit() {
        // A null view state or any other subtype submits nothing.
        when (viewState.value) {
            is PhoneChangeViewState.SendSmsCodeViewState.Default -> orchestrator.acceptSmsCode(
                smsCode = codeField.text.toString()
            )
            is PhoneChangeViewState.SendSmsCodeViewState.Cps -> orchestrator.acceptCpsSmsCode(
                cpsSmsCode = codeField.text.toString()
            )
            else -> Unit
        }
    }

    override fun cancelProcess() {
        orchestrator.cancelProcess()
    }

    override val fieldsForValidation: Array<IBackendView> = arrayOf(codeField)
}
