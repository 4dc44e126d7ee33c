/*
 * Contract for the SMS code page: exposes a backend-bound digital code input, plus actions to
 * submit the code, cancel the process and replace the state.
 */
package com.meldalor.process.ident.identprocess.simple.ui.viewmodel

import com.meldalor.process.core.ui.binding.codeconfirm.backend.IBackendDigitalCode
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState

interface ISimpleIdentSendSmsCodeViewModel : IBaseSimpleIdentViewModel<SimpleIdentViewState.SendSmsCodeViewState> {

    val codeField: IBackendDigitalCode

    fun submit()

    fun cancelProcess()

    fun updateState(state: SimpleIdentViewState.SendSmsCodeViewState)
}
