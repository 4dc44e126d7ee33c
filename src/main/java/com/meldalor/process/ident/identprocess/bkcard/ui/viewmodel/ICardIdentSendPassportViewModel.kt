/*
 * Declares the passport screen's view model over the base typed to SendPassportViewState: backend
 * bindings for document type, number, date and the agreement switch, actions to submit, cancel or
 * switch screens, and a LiveData flag for extra widgets.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.process.core.ui.binding.compoundbutton.backend.IBackendCompoundButton
import com.meldalor.process.core.ui.binding.datetime.backend.IBackendDateTime
import com.meldalor.process.core.ui.binding.spinner.backend.IBackendSpinner
import com.meldalor.process.core.ui.binding.text.backend.IBackendTextView
import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentViewState
import com.meldalor.process.ident.identprocess.common.data.DocType

interface ICardIdentSendPassportViewModel
    : IBaseCardIdentViewModel<CardIdentViewState.SendPassportViewState> {
    val docTypeField: IBackendSpinner<DocType>
    val docNumField: IBackendTextView
    val docDateField: IBackendDateTime
    val agreementField: IBackendCompoundButton

    // Has an empty default body, so implementers may skip it, unlike updateState in the SMS-code
    // interface, which has none.
    fun updateState(state: CardIdentViewState.SendPassportViewState) {}
    fun submit()
    fun cancelProcess()

    fun showScreenByType(type: String)

    val shouldShowPostSignUpWidgets: LiveData<Boolean>
}
