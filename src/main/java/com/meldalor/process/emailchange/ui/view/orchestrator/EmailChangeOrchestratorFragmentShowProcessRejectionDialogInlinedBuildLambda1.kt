package com.meldalor.process.emailchange.ui.view.orchestrator

import com.meldalor.core.ui.dialog.IDialog

/**
 * Слушатель нажатия на кнопку диалога отказа в продолжении процесса.
 *
 * @property onProceed Действие вызываемое при нажатии на кнопку.
 *
 */
internal class EmailChangeOrchestratorFragmentShowProcessRejectionDialogInlinedBuildLambda1(
    private val onProceed: () -> Unit
) : (IDialog) -> Unit {

    /**
     * Обработчик нажатия на кнопку.
     *
     * @param dialog Диалог с которого происходит нажатие.
     *
     */
    override fun invoke(dialog: IDialog) = onProceed()
}
