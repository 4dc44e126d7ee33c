/*
 * Contract for the code entry page: the code field, cancel and submit calls, state application and
 * footer behaviour.
 */
package com.meldalor.email.impl.fon.ui.viewmodel

import com.meldalor.email.impl.fon.ui.data.EmailViewState
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.process.commons.ui.binding.codeconfirm.backend.IBackendDigitalCode

interface IEmailSendCodeViewModel :
    IBaseEmailViewModel<EmailViewState.SendCodeViewState>,
    IFooterVMDelegate {
    val codeField: IBackendDigitalCode

    fun cancelProcess()
    fun submit()
    fun updateState(state: EmailViewState.SendCodeViewState)
}
