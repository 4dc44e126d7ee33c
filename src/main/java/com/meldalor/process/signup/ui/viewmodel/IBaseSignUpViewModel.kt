/*
 * Shared contract for sign-up page view models: a process page view model exposing LiveData of its
 * own state subtype S.
 */
package com.meldalor.process.signup.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.process.core.ui.viewmodel.IProcessPageViewModel
import com.meldalor.process.signup.ui.view.data.SignUpViewState

interface IBaseSignUpViewModel<S: SignUpViewState>: IProcessPageViewModel {

    val viewState: LiveData<S>
}
