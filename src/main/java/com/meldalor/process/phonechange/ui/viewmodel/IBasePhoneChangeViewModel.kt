/*
 * Common contract for phone-change pages: each exposes its current typed view state as observable
 * LiveData.
 */
package com.meldalor.process.phonechange.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.process.core.ui.viewmodel.IProcessPageViewModel
import com.meldalor.process.phonechange.ui.view.data.PhoneChangeViewState

interface IBasePhoneChangeViewModel<S : PhoneChangeViewState> : IProcessPageViewModel {
    val viewState: LiveData<S>
}
