/*
 * Common contract for the email pages: a view-state stream and the confirmation status. S is
 * covariant, so a specific page also fits the base type.
 */
package com.meldalor.email.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.email.impl.fon.ui.data.EmailViewState
import com.meldalor.process.commons.ui.viewmodel.IProcessPageViewModel

interface IBaseEmailViewModel<out S : EmailViewState> : IProcessPageViewModel {
    val viewState: LiveData<out S>

    fun isEmailConfirmed(): Boolean
}
