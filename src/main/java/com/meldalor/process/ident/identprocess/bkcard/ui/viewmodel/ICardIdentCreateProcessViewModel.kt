/*
 * Contract for the process-creation form. Its six fields are exposed only through their backend
 * interfaces, alongside state updates, routing by type text and submission. The document fields
 * have the same shape as the passport step's: a DocType spinner whose choice decides how the
 * number is checked.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel

import com.meldalor.process.core.ui.binding.compoundbutton.backend.IBackendCompoundButton
import com.meldalor.process.core.ui.binding.datetime.backend.IBackendDateTime
import com.meldalor.process.core.ui.binding.spinner.backend.IBackendSpinner
import com.meldalor.process.core.ui.binding.text.backend.IBackendTextView
import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentViewState
import com.meldalor.process.ident.identprocess.common.data.DocType

interface ICardIdentCreateProcessViewModel :
    IBaseCardIdentViewModel<CardIdentViewState.CreateProcessViewState> {
    /**
     * The phone and card fields share the plain text interface, so any format rules live in the
     * validator of the implementing class.
     */
    val phoneField: IBackendTextView
    val cardField: IBackendTextView
    val docTypeField: IBackendSpinner<DocType>
    val docNumField: IBackendTextView
    val docDateField: IBackendDateTime
    val agreementField: IBackendCompoundButton
    fun updateState(state: CardIdentViewState.CreateProcessViewState)
    fun showScreenByType(type: String)
    fun submit()
}
