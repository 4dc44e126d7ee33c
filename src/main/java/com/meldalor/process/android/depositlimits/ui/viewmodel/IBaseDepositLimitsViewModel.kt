/*
 * Shared contract of the deposit limits page view models: a page state of type S exposed as
 * LiveData, plus a betting-terms flag.
 */
package com.meldalor.process.android.depositlimits.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.process.android.depositlimits.ui.view.data.DepositLimitsViewState
import com.meldalor.process.commons.ui.viewmodel.IProcessPageViewModel

interface IBaseDepositLimitsViewModel<S : DepositLimitsViewState> : IProcessPageViewModel {
    val useBettingTermsV2: Boolean

    val viewState: LiveData<S>
}
