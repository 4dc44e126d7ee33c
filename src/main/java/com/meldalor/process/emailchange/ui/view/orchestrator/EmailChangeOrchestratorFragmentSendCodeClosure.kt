package com.meldalor.process.emailchange.ui.view.orchestrator

import com.meldalor.process.emailchange.ui.view.EmailChangeSendCodeFragment

/**
 * Реализация [kotlin.jvm.functions.Function0] возвращающая новый экземпляр фрагмента для отправки кода.
 *
 */
internal object EmailChangeOrchestratorFragmentSendCodeClosure : () -> EmailChangeSendCodeFragment {

    /**
     * Возвращает новый экземпляр фрагмента.
     *
     * @return Новый экземпляр.
     *
     */
    override fun invoke(): EmailChangeSendCodeFragment =
        EmailChangeSendCodeFragment.instantiate()
}
