/*
 * Contract for the completion screen's view model, typed to CompleteViewState, with acknowledge
 * and dismiss actions.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel

import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentViewState

interface ICardIdentCompleteViewModel :
    IBaseCardIdentViewModel<CardIdentViewState.CompleteViewState> {
    fun acknowledgeCompletion()
    fun dismissCompletion()
}
