/*
 * Contract for the deposit-limits process orchestrator view model. It extends the generic process
 * orchestrator over DepositLimitsViewState and is also the SDK's DepositLimitsHandle.FlowCallback,
 * so SDK flow events arrive at the same object the screens talk to. Screens move the process on by
 * accepting a created process, confirming a code, cancelling, or cancelling and restarting. They
 * watch terminal errors, non-terminal errors and rejections as separate streams.
 */
package com.meldalor.process.depositlimits.ui.viewmodel.orchestrator

import androidx.lifecycle.LiveData
import com.meldalor.process.core.ui.viewmodel.orchestrator.IProcessOrchestratorViewModel
import com.meldalor.process.depositlimits.ui.view.data.DepositLimitsProcessError
import com.meldalor.process.depositlimits.ui.view.data.DepositLimitsProcessRejection
import com.meldalor.process.depositlimits.ui.view.data.DepositLimitsViewState
import com.meldalor.sdk.DepositLimitsHandle
import com.meldalor.sdk.deposit_limit.model.CreateProcess
import io.reactivex.Observable

/**
 * View Model оркестратора процесса
 */
interface IDepositLimitsOrchestratorViewModel : IProcessOrchestratorViewModel<DepositLimitsViewState>,
    DepositLimitsHandle.FlowCallback {

    /**
     * Отменить начатый ранее процесс и создать новый
     */
    fun cancelProcessAndStartNewProcess()

    /**
     * Ошибка терминального статуса
     */
    fun getProcessTerminalError(): LiveData<DepositLimitsProcessError>

    /**
     * Ошибка не терминального статуса
     */
    fun getProcessNonTerminalError(): LiveData<DepositLimitsProcessError>
    /**
     * RxJava variant of the non-terminal error stream. Unlike the LiveData getter above, it is not
     * lifecycle-aware, so subscribers must dispose of their subscriptions themselves.
     */
    fun getRxProcessNonTerminalError(): Observable<DepositLimitsProcessError>

    /**
     * Процесс был отклонен
     */
    fun getProcessRejection(): LiveData<DepositLimitsProcessRejection>

    /**
     * Подтверждение кода
     */
    fun acceptCode(code: String)

    /**
     * Принять созданный процесс
     */
    fun acceptCreateProcess(createProcess: CreateProcess)

    /**
     * Отмена процесса
     */
    fun cancelProcess()
}
