/*
 * Contract that the code-entry screen observes and calls: live state, button enablement and
 * rejection events, plus handlers for user actions.
 */
package com.meldalor.signin.impl.fon.ui.view.authcode

import androidx.lifecycle.LiveData
import com.meldalor.signin.impl.fon.ui.common.viewmodel.IBaseAuthViewModel
import com.meldalor.signin.impl.fon.ui.common.vo.RejectionMessage

interface IAuthCodeViewModel : IBaseAuthViewModel {
    val rejectionError: LiveData<RejectionMessage>

    val state: LiveData<AuthCodeViewState>

    val nextButtonEnabledState: LiveData<Boolean>

    fun onCancelClick()
    fun onSendCodeClick(code: String)
    fun onBackClick()
    /**
     * Called on each edit of the code field and accepts a null code.
     */
    fun onCodeChanged(code: String?)
}
