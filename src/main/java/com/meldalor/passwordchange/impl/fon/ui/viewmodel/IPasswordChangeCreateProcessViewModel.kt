/*
 * Contract for the create-process page, whose view model holds the old and new password inputs,
 * reports whether the change is mandatory, and also serves as the footer delegate.
 */
package com.meldalor.passwordchange.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeViewState
import com.meldalor.process.commons.ui.binding.text.backend.IBackendTextView

interface IPasswordChangeCreateProcessViewModel : IBasePasswordChangeViewModel<PasswordChangeViewState.CreateProcessViewState>, IFooterVMDelegate {

    val oldPasswordField: IBackendTextView

    val newPasswordField: IBackendTextView

    val isMandatoryChange: LiveData<Boolean>

    /**
     * Takes the same state type that viewState emits for this page.
     */
    fun updateState(state: PasswordChangeViewState.CreateProcessViewState)

    fun submit()

    fun logout()

}
