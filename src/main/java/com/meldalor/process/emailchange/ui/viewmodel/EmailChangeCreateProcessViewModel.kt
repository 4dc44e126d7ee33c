/*
 * Runs the page that starts an email change. The base class gives it the orchestrator's shared
 * view state, keeping only states tagged "createProcess". updateState copies a
 * CreateProcessViewState into the text fields, and acceptCreateProcess sends the typed email and
 * password back to the orchestrator. Only emailField and passwordField are in fieldsForValidation,
 * so the current-email field is never validated.
 */
package com.meldalor.process.emailchange.ui.viewmodel

import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import com.meldalor.process.core.ui.binding.text.backend.BackendTextView
import com.meldalor.process.core.ui.helper.VerificationUtils
import com.meldalor.process.emailchange.ui.view.data.EmailChangeViewState
import com.meldalor.process.emailchange.ui.viewmodel.orchestrator.IEmailChangeOrchestratorViewModel

/**
 * Реализация модели отображения страницы создания запроса на смену email.
 *
 */
class EmailChangeCreateProcessViewModel(
    rx: RxEnvironment,
    orchestrator: IEmailChangeOrchestratorViewModel
) : BaseEmailChangeViewModel<EmailChangeViewState.CreateProcessViewState>(rx, orchestrator),
    IEmailChangeCreateProcessViewModel {

    /**
     * Тег для ограничения [IEmailChangeOrchestratorViewModel.viewState].
     * См. [BaseEmailChangeViewModel.viewStateTag].
     *
     */
    override val viewStateTag: String = "createProcess"

    /**
     * Поле ввода текущего email.
     *
     */
    override val currentEmailField = BackendTextView(
        VerificationUtils::verifyNotEmptyIfMandatory,
        true,
        false
    )

    /**
     * Поле ввода email.
     *
     */
    override val emailField = BackendTextView(
        VerificationUtils::verifyEmail,
        true,
        true
    )

    /**
     * Поле ввода пароля.
     *
     */
    override val passwordField = BackendTextView(
        VerificationUtils::verifyNotEmptyIfMandatory,
        true,
        true
    )

    /**
     * Список элементов интерфейса для которых должна выполняться валидация.
     *
     */
    override val fieldsForValidation: Array<IBackendView> = arrayOf(emailField, passwordField)

    /**
     * Обновление состояния.
     *
     * @param state Новое состояние.
     *
     */
    override fun updateState(state: EmailChangeViewState.CreateProcessViewState) {
        if (state.isEmailConfirmed) {
            if (state.currentEmail.isNullOrBlank()) {
                // Blank text counts the same as null, so the field never shows an empty value.
                currentEmailField.isVisible = false
            } else {
                currentEmailField.syncTextWithBackend(state.currentEmail)
                currentEmailField.isVisible = true
            }
        } else {
            // An unconfirmed address is prefilled into emailField so it can be edited, and null
            // becomes empty text.
            emailField.syncTextWithBackend(state.currentEmail ?: "")
            // The field is hidden here too, so it cannot stay visible from an earlier confirmed
            // state.
            currentEmailField.isVisible = false
        }
    }

    /**
     * Подтверждение создание процесса.
     *
     */
    override fun acceptCreateProcess() {
        // Both texts are read when this is called, not when the state arrives. The email is passed
        // by position and the password by name.
        orchestrator.acceptCreateProcess(
            emailField.text.toString(),
            password = passwordField.text.toString()
        )
    }
}
