/*
 * Contract for the create-process page. It exposes backend bindings for a phone text field and an
 * agreement compound button. It also lets callers push a CreateProcessViewState, switch screens by
 * a type string, and submit.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel

import com.meldalor.process.core.ui.binding.compoundbutton.backend.IBackendCompoundButton
import com.meldalor.process.core.ui.binding.text.backend.IBackendTextView
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState

interface IQiwiIdentCreateProcessViewModel : IBaseQiwiIdentViewModel<QiwiIdentViewState.CreateProcessViewState> {
    val phoneField: IBackendTextView
    val agreementField: IBackendCompoundButton

    fun updateState(state: QiwiIdentViewState.CreateProcessViewState)

    fun showScreenByType(type: String)
    fun submit()
}
