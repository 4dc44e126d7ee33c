/*
 * Contract for the send-passport page. It binds a document number, a document type chosen from
 * DocType values, an agreement button, and issued date, Dpt code and Dpt name fields for a Russian
 * passport. A LiveData flag tells the view whether to show post-sign-up widgets. Callers can
 * submit, cancel the process, switch screens by type, or open passport data input with a chosen
 * initial focus.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.process.core.ui.binding.compoundbutton.backend.IBackendCompoundButton
import com.meldalor.process.core.ui.binding.datetime.backend.IBackendDateTime
import com.meldalor.process.core.ui.binding.spinner.backend.IBackendSpinner
import com.meldalor.process.core.ui.binding.text.backend.IBackendTextView
import com.meldalor.process.ident.identprocess.common.data.DocType
import com.meldalor.process.ident.identprocess.common.ui.view.data.PassportDataPayload
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState

interface IQiwiIdentSendPassportViewModel : IBaseQiwiIdentViewModel<QiwiIdentViewState.SendPassportViewState> {
    val docNumField: IBackendTextView
    val docTypeField: IBackendSpinner<DocType>
    val agreementField: IBackendCompoundButton

    val shouldShowPostSignUpWidgets: LiveData<Boolean>

    val russianPassportIssuedDateField: IBackendDateTime
    val russianPassportDptCodeField: IBackendTextView
    val russianPassportDptNameField: IBackendTextView

    /**
     * Has an empty default body, so implementers need not override it, unlike updateState on the
     * create-process and SMS code pages.
     */
    fun updateState(state: QiwiIdentViewState.SendPassportViewState) { }

    fun showScreenByType(type: String)
    fun showPassportDataInput(initialFocus: PassportDataPayload.InitialFocus)
    fun submit()

    fun cancelProcess()
}
