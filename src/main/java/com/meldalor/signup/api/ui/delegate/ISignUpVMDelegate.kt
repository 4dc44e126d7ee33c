/*
 * Contract for a view-model delegate that starts sign-up and emits the screen to open.
 */
package com.meldalor.signup.api.ui.delegate

import androidx.lifecycle.LiveData
import com.meldalor.navigation.api.screen.BaseScreenPayload

interface ISignUpVMDelegate {

    val openScreenEvent: LiveData<BaseScreenPayload>

    fun signUp()
}
