/*
 * Contract for the SMS code page: a digital-code input binding, a way to push a
 * SendSmsCodeViewState, and actions to submit or cancel the process.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel

import com.meldalor.process.core.ui.binding.codeconfirm.backend.IBackendDigitalCode
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState

interface IQiwiIdentSendSmsCodeViewModel : IBaseQiwiIdentViewModel<QiwiIdentViewState.SendSmsCodeViewState> {
    val codeField: IBackendDigitalCode

    fun updateState(state: QiwiIdentViewState.SendSmsCodeViewState)

    fun submit()

    fun cancelProcess()
}
