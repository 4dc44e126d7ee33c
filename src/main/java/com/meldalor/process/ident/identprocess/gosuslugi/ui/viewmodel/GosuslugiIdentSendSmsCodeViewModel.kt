/*
 * Runs the SMS-code step of the Gosuslugi identification flow. updateState fills the single code
 * field with a title, the formatted phone number and the expected code length. submit sends the
 * typed digits to the orchestrator as a SendSmsCode. The field receives submit as its last
 * constructor argument, so it can trigger sending by itself.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.binding.codeconfirm.backend.BackendDigitalCode
import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import com.meldalor.process.core.ui.data.CodeConfirmState
import com.meldalor.process.core.ui.helper.VerificationUtils
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentViewState
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator.IGosuslugiIdentOrchestratorViewModel
import com.meldalor.tsupis.verification.model.gosuslugi.SendSmsCode
import com.meldalor.utils.asPhoneNumber

class GosuslugiIdentSendSmsCodeViewModel(
    rx: RxEnvironment,
    orchestrator: IGosuslugiIdentOrchestratorViewModel
) : BaseGosuslugiIdentViewModel<GosuslugiIdentViewState.SendSmsCodeViewState>(rx, orchestrator),
    IGosuslugiIdentSendSmsCodeViewModel {
    override val viewStateTag = "sendSmsCode"

    /**
     * The two booleans and the empty lambda are passed by position, and their meaning is set in
     * BackendDigitalCode.
     */
    override val codeField = BackendDigitalCode(
        VerificationUtils::validateDigitalCode,
        true,
        true,
        {},
        ::submit
    )

    override val fieldsForValidation: Array<IBackendView> = arrayOf(
        codeField,
    )

    override fun updateState(state: GosuslugiIdentViewState.SendSmsCodeViewState) {
        // A null phone number gives an empty subtitle, and a null codeLength falls back to 6,
        // while codeLength = 4 gives a four-digit field.
        codeField.state = CodeConfirmState(
            StringVO.Resource(R.string.title_code_was_sent_to_phone),
            StringVO.Plain(state.phoneNumber?.asPhoneNumber().orEmpty()),
            null,
            null,
            state.codeLength ?: 6,
            null,
            null
        )
    }

    override fun submit() {
        orchestrator.acceptSmsCode(SendSmsCode(
            codeField.text.toString()
        ))
    }

    override fun cancelProcess() {
        orchestrator.cancelProcess()
    }
}
