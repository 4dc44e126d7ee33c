/*
 * Declares the SMS-code screen's view model over the base typed to SendSmsCodeViewState: one
 * digit-code binding plus state update, submit and cancel actions.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel

import com.meldalor.process.core.ui.binding.codeconfirm.backend.IBackendDigitalCode
import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentViewState

interface ICardIdentSendSmsCodeViewModel
    : IBaseCardIdentViewModel<CardIdentViewState.SendSmsCodeViewState> {
    val codeField: IBackendDigitalCode

    fun updateState(state: CardIdentViewState.SendSmsCodeViewState)
    fun submit()
    fun cancelProcess()
}
