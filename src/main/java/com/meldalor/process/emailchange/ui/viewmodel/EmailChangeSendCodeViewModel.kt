/*
 * Runs the page where the user enters the one-time code for an email change. The base class gives
 * it the orchestrator's view state, keeping only states tagged "sendCode". updateState turns each
 * SendCodeViewState into the CodeConfirmState of codeField. submit sends the code to the
 * orchestrator, and codeField calls submit itself through the this::submit callback passed to its
 * constructor. The init block listens to the orchestrator's non-terminal errors and clears the
 * code after a wrong-code error.
 */
package com.meldalor.process.emailchange.ui.viewmodel

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.binding.codeconfirm.backend.BackendDigitalCode
import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import com.meldalor.process.core.ui.data.CodeConfirmState
import com.meldalor.process.core.ui.helper.VerificationUtils
import com.meldalor.process.emailchange.ui.view.data.EmailChangeProcessError
import com.meldalor.process.emailchange.ui.view.data.EmailChangeViewState
import com.meldalor.process.emailchange.ui.viewmodel.orchestrator.IEmailChangeOrchestratorViewModel
import com.meldalor.utils.applyUiSchedulers
import io.reactivex.rxkotlin.addTo

/**
 * Реализация модели отображения страницы отправки кода на смену email.
 *
 */
class EmailChangeSendCodeViewModel(
    rx: RxEnvironment,
    orchestrator: IEmailChangeOrchestratorViewModel
) : BaseEmailChangeViewModel<EmailChangeViewState.SendCodeViewState>(rx, orchestrator),
    IEmailChangeSendCodeViewModel {

    /**
     * Тег для ограничения [IEmailChangeOrchestratorViewModel.viewState].
     * См. [BaseEmailChangeViewModel.viewStateTag].
     *
     */
    override val viewStateTag: String = "sendCode"

    /**
     * Текстовое представление с цифровым кодом.
     *
     */
    override val codeField = BackendDigitalCode(
        VerificationUtils::validateDigitalCode,
        true,
        true,
        null,
        this::submit
    )

    /**
     * Список элементов интерфейса для которых должна выполняться валидация.
     *
     */
    override val fieldsForValidation: Array<IBackendView> = arrayOf(codeField)

    /**
     * Обновление состояния.
     *
     * @param state Новое состояние.
     *
     */
    override fun updateState(state: EmailChangeViewState.SendCodeViewState) {
        // The shown email comes from viewState.value, not from the state argument, so it is empty
        // text while viewState holds no value. A null codeLength falls back to 6 digits.
        codeField.state = CodeConfirmState(
            StringVO
                .Resource(R.string.title_change_email_sent),
            StringVO
                .Plain(viewState.value?.email ?: ""),
            null,
            null,
            state.codeLength ?: 6,
            state.sendCodeRemainingAttempts,
            resendInfo = state.resendCodeIntervalSeconds
                ?.let {
                    // Resend info is built only when an interval is given, and a null interval
                    // leaves resendInfo null. The interval is paired with the current time in
                    // milliseconds, so every updateState call takes a new reference time.
                    CodeConfirmState.ResendInfo.PeriodicInSecond(
                        it,
                        System.currentTimeMillis()
                    )
                }
        )
    }

    /**
     * Подтверждение одноразового кода.
     *
     */
    override fun submit() {
        // The code text is read at call time, whether the user submits it or codeField calls back.
        orchestrator.acceptCode(codeField.text.toString())
    }

    /**
     * Отмена текущего процесса и запуск нового.
     *
     */
    override fun cancel() {
        // Cancelling and starting a new process are both left to the orchestrator.
        orchestrator.cancelProcessAndStartNewProcess()
    }

    /**
     * codeField is declared above this block, so it is already set when the subscriber runs. The
     * subscription is added to rx.disposables and ends with that container.
     */
    init {
        // Очистка поля кода при ошибке неверного кода.
        orchestrator.rxProcessNonTerminalError
            .ofType(EmailChangeProcessError.WrongCodeError::class.java)
            .applyUiSchedulers()
            .subscribe {
                // Only WrongCodeError gets here, because of ofType, so other errors leave the
                // entered code in place.
                codeField.syncTextWithBackend("")
            }
            .addTo(rx.disposables)
    }
}
