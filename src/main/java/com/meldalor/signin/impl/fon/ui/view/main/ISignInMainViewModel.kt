/*
 * Declares the view model contract the sign-in host fragment observes for sign-in step changes.
 */
package com.meldalor.signin.impl.fon.ui.view.main

import androidx.lifecycle.LiveData

import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.signin.impl.fon.ui.navigation.SignInProcessState

interface ISignInMainViewModel : IViewModel {
    val rxSignInProcessState: LiveData<SignInProcessState>
}
