/*
 * Shared page view model contract: a process page that exposes a LiveData of its own
 * password-change state type.
 */
package com.meldalor.passwordchange.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeViewState
import com.meldalor.process.commons.ui.viewmodel.IProcessPageViewModel

interface IBasePasswordChangeViewModel<S : PasswordChangeViewState> : IProcessPageViewModel {

    val viewState: LiveData<S>

}
