/*
 * Holds the old and new password fields, exposes the orchestrator's mandatory-change flag and
 * reacts to states tagged "createProcess". On submit it sends the entered text to the orchestrator
 * as a CreateProcess request.
 */
package com.meldalor.process.passwordchange.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import com.meldalor.process.core.ui.binding.text.backend.BackendTextView
import com.meldalor.process.core.ui.helper.VerificationUtils
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeCreateProcessPayload
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeViewState
import com.meldalor.process.passwordchange.ui.viewmodel.orchestrator.IPasswordChangeOrchestratorViewModel
import com.meldalor.sdk.password_change.model.CreateProcess

/**
 * Реализация вью модельки экрана
 * [com.meldalor.process.passwordchange.ui.view.PasswordChangeCreateProcessFragment].
 *
 * @param payload Данные для инициализации экрана.
 */
class PasswordChangeCreateProcessViewModel(
    rx: RxEnvironment,
    orchestrator: IPasswordChangeOrchestratorViewModel,
    private val payload: PasswordChangeCreateProcessPayload
) : BasePasswordChangeViewModel<PasswordChangeViewState.CreateProcessViewState>(rx, orchestrator),
    IPasswordChangeCreateProcessViewModel {

    /**
     * The base class compares each orchestrator state's tag with this value.
     */
    override val viewStateTag: String = "createProcess"

    override val isMandatoryChange: LiveData<Boolean> = orchestrator.isMandatoryChange

    /**
     * Validated by VerificationUtils.verifyNotEmptyIfMandatory, whereas newPasswordField uses
     * verifyPassword.
     */
    override val oldPasswordField = BackendTextView(VerificationUtils::verifyNotEmptyIfMandatory, true, true)

    override val newPasswordField = BackendTextView(VerificationUtils::verifyPassword, true, true)

    /**
     * Overrides the page's list of views to validate, and both password fields are included.
     */
    override val fieldsForValidation: Array<IBackendView> = arrayOf(
        oldPasswordField,
        newPasswordField
    )

    override fun submit() {
        // The first CreateProcess argument is true exactly when payload.devPrototypeValue is
        // non-null, and that value is passed after it. The old password is sent as typed, even
        // when empty. A blank new password such as "   " becomes null rather than an empty string.
        orchestrator.acceptCreateProcess(
            createProcess = CreateProcess(
                payload.devPrototypeValue != null,
                payload.devPrototypeValue,
                oldPasswordField.text.toString()
            ),
            newPassword = newPasswordField.text.toString().ifBlank { null },
        )
    }

    override fun logout() {
        orchestrator.logout()
    }

    override fun updateState(state: PasswordChangeViewState.CreateProcessViewState) {
        // No op.
    }
}
