/*
 * Contract for the email entry page. It exposes the information text and the current and new email
 * fields, along with calls to submit the address and apply a state, plus footer behaviour.
 */
package com.meldalor.email.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.email.impl.fon.ui.data.EmailViewState
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.process.commons.ui.binding.text.backend.IBackendTextView
import com.gojuno.koptional.Optional

interface IEmailCreateProcessViewModel :
    IBaseEmailViewModel<EmailViewState.CreateProcessViewState>,
    IFooterVMDelegate {
    /**
     * None when the flow has no information text.
     */
    val information: LiveData<Optional<IStringVO>>
    val currentEmailField: IBackendTextView
    val emailField: IBackendTextView

    fun acceptCreateProcess()
    fun updateState(state: EmailViewState.CreateProcessViewState)
}
