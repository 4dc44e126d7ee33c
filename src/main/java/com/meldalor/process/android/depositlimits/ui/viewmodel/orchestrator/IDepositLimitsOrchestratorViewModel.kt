/*
 * Declares what the deposit-limits screens may call and observe. Actions are creating the process,
 * entering a code and cancelling. Outcomes are LiveData for rejection, errors and cancellation,
 * plus a raw stream of non-terminal errors.
 */
package com.meldalor.process.android.depositlimits.ui.viewmodel.orchestrator

import androidx.lifecycle.LiveData

import com.meldalor.process.android.depositlimits.ui.view.data.DepositLimitsProcessCancellation
import com.meldalor.process.android.depositlimits.ui.view.data.DepositLimitsProcessError
import com.meldalor.process.android.depositlimits.ui.view.data.DepositLimitsProcessRejection
import com.meldalor.process.android.depositlimits.ui.view.data.DepositLimitsViewState
import com.meldalor.process.commons.ui.viewmodel.IProcessOrchestratorViewModel
import com.meldalor.process.depositlimits.DepositLimitsHandle
import com.meldalor.process.depositlimits.model.CreateProcess

import io.reactivex.Observable

/**
 * It also extends the handle's FlowCallback, so one object is both the UI contract and the
 * handle's callback.
 */
interface IDepositLimitsOrchestratorViewModel : IProcessOrchestratorViewModel<DepositLimitsViewState>, DepositLimitsHandle.FlowCallback {

		/**
		 * A raw stream is exposed next to the LiveData, so a consumer can combine non-terminal
		 * errors with other Rx streams.
		 */
		val rxProcessNonTerminalError      : Observable<DepositLimitsProcessError>

		/**
		 * In the implementation, each of these calls requires the matching screen state to be
		 * current.
		 */
		fun  acceptCreateProcess(createProcess: CreateProcess)
		fun  acceptCode(code: String)
		fun  cancelProcess()

		val processRejection               : LiveData<DepositLimitsProcessRejection>
		val processTerminalError           : LiveData<DepositLimitsProcessError>
		val processCancellation            : LiveData<DepositLimitsProcessCancellation>
		val processNonTerminalError        : LiveData<DepositLimitsProcessError>
}
