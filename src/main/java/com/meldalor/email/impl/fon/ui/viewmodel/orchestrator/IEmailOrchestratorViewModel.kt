package com.meldalor.email.impl.fon.ui.viewmodel.orchestrator

import androidx.lifecycle.LiveData
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.email.impl.fon.ui.data.EmailProcessCancellation
import com.meldalor.email.impl.fon.ui.data.EmailProcessError
import com.meldalor.email.impl.fon.ui.data.EmailProcessRejection
import com.meldalor.email.impl.fon.ui.data.EmailViewState
import com.meldalor.process.commons.ui.viewmodel.IProcessOrchestratorViewModel
import io.reactivex.Observable

/**
 * View model that drives the email add, confirm or change process and exposes its outcomes to the
 * screen.
 */
interface IEmailOrchestratorViewModel: IProcessOrchestratorViewModel<EmailViewState> {
	//region Profile items
	val isEmailConfirmed: Boolean
	//endregion Profile items

	//region Toolbar items
	val toolbarTitle: LiveData<IStringVO>
	//endregion Toolbar items

	//region Process state items
	/**
	 * Rx event stream of non-terminal process errors
	 */
	val rxProcessNonTerminalError: Observable<EmailProcessError>
	/**
	 * Single live-data event indicating that a terminal process error occurred
	 */
	val processTerminalError: LiveData<EmailProcessError>
	/**
	 * Single live-data event indicating that a non-terminal process error occurred
	 */
	val processNonTerminalError: LiveData<EmailProcessError>
	/**
	 * Single live-data event indicating that process is rejected
	 */
	val processRejection: LiveData<EmailProcessRejection>
	/**
	 * Single live-data event indicating that process is cancelled
	 */
	val processCancellation: LiveData<EmailProcessCancellation>
	//endregion Process state items

	//region Process

	/**
	 * Accepts data needed for initiating new process
	 */
	fun acceptCreateProcess(newEmail: String)

	/**
	 * Accepts code for current process
	 */
	fun acceptCode(code: String)

	/**
	 * Cancels current process
	 */
	fun cancelProcess()
	//endregion Process
}
