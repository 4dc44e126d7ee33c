/*
 * Keeps the SMS code entry state, built around a single digit-code field that is also the only
 * field listed for validation. updateState rebuilds the field's CodeConfirmState from the incoming
 * phone number and code length. submit passes the entered text to the orchestrator as SendSmsCode,
 * and cancelProcess forwards to the orchestrator.
 */
package com.meldalor.process.ident.identprocess.simple.ui.viewmodel

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.binding.codeconfirm.backend.BackendDigitalCode
import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import com.meldalor.process.core.ui.data.CodeConfirmState
import com.meldalor.process.core.ui.helper.VerificationUtils
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator.ISimpleIdentOrchestratorViewModel
import com.meldalor.tsupis.verification.model.simple.SendSmsCode
import com.meldalor.utils.asPhoneNumber

class SimpleIdentSendSmsCodeViewModel(
    rx: RxEnvironment,
    orchestrator: ISimpleIdentOrchestratorViewModel
) : BaseSimpleIdentViewModel<SimpleIdentViewState.SendSmsCodeViewState>(rx, orchestrator),
    ISimpleIdentSendSmsCodeViewModel {
    override val viewStateTag = "sendSmsCode"

    /**
     * The fourth callback is a no-op and the fifth is ::submit, so that callback sends the code
     * without a separate submit call.
     */
    override val codeField = BackendDigitalCode(
        VerificationUtils::validateDigitalCode,
        true,
        true,
        {},
        ::submit,
    )
    override val fieldsForValidation = arrayOf<IBackendView>(
        codeField
    )

    override fun updateState(state: SimpleIdentViewState.SendSmsCodeViewState) {
        // A null phone number shows an empty string, and a null codeLength falls back to 6 digits.
        codeField.state = CodeConfirmState(
            StringVO.Resource(R.string.title_code_was_sent_to_phone),
            StringVO.Plain(state.phoneNumber?.asPhoneNumber() ?: ""),
            null,
            null,
            state.codeLength ?: 6,
            null,
            null,
        )
    }

    override fun submit() {
        orchestrator.acceptSmsCode(SendSmsCode(codeField.text.toString()))
    }

    override fun cancelProcess() {
        orchestrator.cancelProcess()
    }
}
