/*
 * View-model side contract: sign-up behaviour plus a live flag for showing the controls.
 */
package com.meldalor.unauthorizedcontrols.api

import androidx.lifecycle.LiveData
import com.meldalor.signup.api.ui.delegate.ISignUpVMDelegate

interface IUnauthorizedControlsVMDelegate : ISignUpVMDelegate {
    val shouldShowUnauthorizedControls: LiveData<Boolean>
}
