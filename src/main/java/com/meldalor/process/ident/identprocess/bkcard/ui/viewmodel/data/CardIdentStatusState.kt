package com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.data

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.tsupis.CardVerificationHandle

/**
 * Пока конечный автомат находится в таком состоянии, все остальные процессы должны быть остановлены.
 */
sealed class CardIdentStatusState {

    /**
     * Идентификация по банковской карте отменена.
     */
    object Cancelled : CardIdentStatusState()

    /**
     * Модель описывает данные по незавершенной фатальной ошибке во время идентификации по банковской карте.
     *
     * @param rejectionCode Код отказа
     * @param processState Данные ошибки
     */
    class Rejected(val rejectionCode: Int,
                   val processState: CardVerificationHandle.ProcessState) : CardIdentStatusState()

    /**
     * Модель описывает данные по незавершенной не фатальной ошибке во время идентификации по банковской карте.
     */
    class NonTerminalError(val errorData: ErrorData) : CardIdentStatusState()

    /**
     * Модель описывает данные по завершенной фатальной ошибке во время идентификации по банковской карте.
     *
     * @param processState Данные ошибки
     */
    class TerminalError(val processState: CardVerificationHandle.ProcessState) : CardIdentStatusState()
}
