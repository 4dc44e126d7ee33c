package com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.data

import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.CardVerificationHandle
import com.meldalor.tsupis.registration.model.reg_super.SendSmsCode
import com.meldalor.tsupis.verification.model.card_verification.CreateProcess
import com.meldalor.tsupis.verification.model.card_verification.SendPassport

/**
 * Описывает возможные состояния процесса идентификации по банковской карте.
 */
sealed class CardIdentScreenState {

    /**
     * Начальное состояние.
     */
    object Init : CardIdentScreenState()

    /**
     * Состояние создания процесса.
     */
    class CreateProcessState(val callback: StateCallback<CreateProcess>) : CardIdentScreenState()

    /**
     * Состояние получения смс-кода.
     */
    class SendSmsCodeState(val callback: StateCallback<SendSmsCode>,
                           val phoneNumber: String?,
                           val codeLength: Int?,
                           val canceller: CardVerificationHandle.ICanceller,
                           val error: AbstractProcessState.Error?) : CardIdentScreenState()

    /**
     * Состояние получения персональных данных.
     */
    class SendPassportState(val callback: StateCallback<SendPassport>,
                            val canceller: CardVerificationHandle.ICanceller,
                            val error: AbstractProcessState.Error?) : CardIdentScreenState()

    /**
     * Состояние проверки перс. данных.
     */
    object ProcessingState : CardIdentScreenState()

    /**
     * Идентификация по карте завершена успешно.
     */
    object Completed : CardIdentScreenState()
}
