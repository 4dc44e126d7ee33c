/*
 * View model for the page where the user enters the email to add, change or confirm. Each
 * orchestrator state for this page goes through updateState, which decides which fields are shown
 * and what information text appears. acceptCreateProcess passes the typed address back to the
 * orchestrator. Footer behaviour is delegated and set to the EMAIL screen at construction.
 */
package com.meldalor.email.impl.fon.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.solrerix.core.common.ext.ensureExhaustive
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.email.impl.fon.R
import com.meldalor.email.impl.fon.ui.data.EmailFlowType
import com.meldalor.email.impl.fon.ui.data.EmailViewState
import com.meldalor.email.impl.fon.ui.viewmodel.orchestrator.IEmailOrchestratorViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.process.commons.fon.ui.helper.VerificationUtils
import com.meldalor.process.commons.ui.binding.base.backend.IBackendView
import com.meldalor.process.commons.ui.binding.text.backend.BackendTextView
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

class EmailCreateProcessViewModel(
    scopeProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    orchestrator: IEmailOrchestratorViewModel,
    footerVMDelegate: IFooterVMDelegate,
) : BaseEmailViewModel<EmailViewState.CreateProcessViewState>(scopeProvider, schedulerProvider, orchestrator),
    IEmailCreateProcessViewModel,
    IFooterVMDelegate by footerVMDelegate {

    init {
        footerVMDelegate.setScreen(ScreenKind.EMAIL)
    }

    override val information = MutableLiveData<Optional<IStringVO>>(None)
    /**
     * Shows the existing address in the CHANGE flow. It is left out of fieldsForValidation, so
     * only emailField is validated.
     */
    override val currentEmailField = BackendTextView(
        VerificationUtils::verifyNotEmptyIfMandatory,
        true,
        false,
    )
    override val emailField = BackendTextView(
        VerificationUtils::verifyEmail,
        true,
        true,
    )
    override val fieldsForValidation: Array<IBackendView> = arrayOf(
        emailField,
    )

    override val viewStateTag = "createProcess"

    override fun acceptCreateProcess() {
        // Hands the orchestrator the entered address as a String.
        orchestrator.acceptCreateProcess(emailField.currentText.toString())
    }

    override fun updateState(state: EmailViewState.CreateProcessViewState) {
        // Calling ensureExhaustive makes this when an expression, so a new EmailFlowType will not
        // compile until it gets a branch here. postValue lets the information update be made from
        // any thread.
        when (state.type) {
            EmailFlowType.ADD -> {
                currentEmailField.isVisible = false
                information.postValue(None)
            }
            EmailFlowType.CHANGE -> {
                // A null or blank current email hides the field; for example "  " hides it just as
                // null does.
                if (state.currentEmail.isNullOrBlank()) {
                    currentEmailField.isVisible = false
                } else {
                    currentEmailField.syncTextWithBackend(state.currentEmail)
                    currentEmailField.isVisible = true
                }
                information.postValue(None)
            }
            EmailFlowType.CONFIRM -> {
                currentEmailField.isVisible = false
                // Pre-fills the editable field with the current email, using an empty string when
                // it is null.
                emailField.syncTextWithBackend(state.currentEmail ?: "")
                information.postValue(IStringVO.Resource(R.string.email_change_info).toOptional())
            }
        }.ensureExhaustive()
    }
}
