/*
 * Contract implemented by GosuslugiIdentSendSmsCodeViewModel: updateState configures the code
 * field, the view binds through IBackendDigitalCode, and submit or cancelProcess ends the step.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel

import com.meldalor.process.core.ui.binding.codeconfirm.backend.IBackendDigitalCode
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentViewState

interface IGosuslugiIdentSendSmsCodeViewModel : IBaseGosuslugiIdentViewModel<GosuslugiIdentViewState.SendSmsCodeViewState> {
    fun updateState(state: GosuslugiIdentViewState.SendSmsCodeViewState)
    fun submit()
    fun cancelProcess()
    val codeField: IBackendDigitalCode
}
