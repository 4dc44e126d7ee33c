/*
 * Backs the first screen of a password change. It offers an old and a new password field, each
 * with its own validator, and exposes the orchestrator's mandatory-change flag. On submit, it
 * wraps the old password's text in a CreateProcess and passes it to the orchestrator, which also
 * handles logout. Footer behaviour is delegated as a whole to the injected footerVMDelegate.
 */
package com.meldalor.passwordchange.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.passwordchange.commons.domain.data.CreateProcess
import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeCreateProcessPayload
import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeViewState.CreateProcessViewState
import com.meldalor.passwordchange.impl.fon.ui.viewmodel.orchestrator.IPasswordChangeOrchestratorViewModel
import com.meldalor.process.commons.fon.ui.helper.VerificationUtils
import com.meldalor.process.commons.ui.binding.base.backend.IBackendView
import com.meldalor.process.commons.ui.binding.text.backend.BackendTextView

class PasswordChangeCreateProcessViewModel(
    scopeProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    orchestrator: IPasswordChangeOrchestratorViewModel,
    private val payload: PasswordChangeCreateProcessPayload,
    private val footerVMDelegate: IFooterVMDelegate,
) : BasePasswordChangeViewModel<CreateProcessViewState>(
    scopeProvider,
    schedulerProvider,
    orchestrator,
), IPasswordChangeCreateProcessViewModel, IFooterVMDelegate by footerVMDelegate {

    init {
        // Registers the screen under the name carried by the payload, at construction time, rather
        // than under a fixed screen kind.
        setScreen(payload.screenName)
    }

    override val viewStateTag = "createProcess"

    /**
     * The orchestrator's LiveData is handed out directly, so observers see its value and no copy
     * is kept here.
     */
    override val isMandatoryChange: LiveData<Boolean> = orchestrator.isMandatoryChange

    /**
     * The validator gets the current text and a flag for whether this is the final check; both
     * fields start visible and mandatory.
     */
    override val oldPasswordField =
        BackendTextView({ text, isFinal ->
            VerificationUtils.verifyNotEmptyIfMandatory(text, isFinal)
        },
            isVisibleByDefault = true,
            isMandatoryByDefault = true)

    override val newPasswordField = BackendTextView({ text, isFinal ->
        VerificationUtils.verifyPassword(text, isFinal)
    },
        isVisibleByDefault = true,
        isMandatoryByDefault = true)

    /**
     * Only the old password field is listed, so validation through this array covers that field
     * alone.
     */
    override val fieldsForValidation: Array<IBackendView> = arrayOf(
        oldPasswordField,
    )


    override fun updateState(state: CreateProcessViewState) {
    }

    override fun submit() {
        // The text is read and converted to a String when submit is called, so it holds whatever
        // the field contains at that moment.
        orchestrator.acceptCreateProcess(CreateProcess(oldPasswordField.currentText.toString()))
    }

    override fun logout() {
        orchestrator.logout()
    }
}
