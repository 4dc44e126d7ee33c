/*
 * Common contract for deposit-limits pages: each page view model exposes its own typed view state
 * as observable LiveData.
 */
package com.meldalor.process.depositlimits.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.process.core.ui.viewmodel.IProcessPageViewModel
import com.meldalor.process.depositlimits.ui.view.data.DepositLimitsViewState

interface IBaseDepositLimitsViewModel<S : DepositLimitsViewState> : IProcessPageViewModel {
	val viewState: LiveData<S>
}
