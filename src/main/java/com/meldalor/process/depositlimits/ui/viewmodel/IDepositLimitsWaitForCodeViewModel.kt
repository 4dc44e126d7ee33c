/*
 * Contract for the code-entry page: the view binds to codeField, calls submit or cancel, and
 * pushes each new WaitForCodeViewState through updateState.
 */
package com.meldalor.process.depositlimits.ui.viewmodel

import com.meldalor.process.core.ui.binding.codeconfirm.backend.IBackendDigitalCode
import com.meldalor.process.depositlimits.ui.view.data.DepositLimitsViewState

interface IDepositLimitsWaitForCodeViewModel : IBaseDepositLimitsViewModel<DepositLimitsViewState.WaitForCodeViewState> {

	val codeField: IBackendDigitalCode

	fun submit()

	fun cancel()

	fun updateState(state: DepositLimitsViewState.WaitForCodeViewState)

}
