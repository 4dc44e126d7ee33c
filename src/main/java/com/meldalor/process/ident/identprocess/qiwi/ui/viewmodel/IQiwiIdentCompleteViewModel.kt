/*
 * Contract for the completion page: its state is CompleteViewState, and it offers two actions,
 * dismissing or acknowledging the completion.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel

import com.meldalor.process.ident.data.IdentLevel
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState

interface IQiwiIdentCompleteViewModel : IBaseQiwiIdentViewModel<QiwiIdentViewState.CompleteViewState> {
    fun dismissCompletion()
    fun acknowledgeCompletion(identLevel: IdentLevel)
}
