/*
 * Contract for the passport-data page. It exposes one bound field for each name part, the birthday
 * and each passport attribute, receives its state through updateState, and offers submit and
 * cancelProcess.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel

import com.meldalor.process.core.ui.binding.datetime.backend.IBackendDateTime
import com.meldalor.process.core.ui.binding.text.backend.IBackendTextView
import com.meldalor.process.ident.identprocess.common.ui.view.data.PassportDataPayload
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentViewState

interface IGosuslugiIdentSendPassportDataViewModel :
    IBaseGosuslugiIdentViewModel<GosuslugiIdentViewState.SendPassportDataDataViewState>
{
    val birthdayField: IBackendTextView
    val firstNameField: IBackendTextView
    val lastNameField: IBackendTextView
    val middleNameField: IBackendTextView
    val passportDptCodeField: IBackendTextView
    val passportDptNameField: IBackendTextView
    /**
     * The issue date is the only date-time binding; the birthday is exposed as a plain text field.
     */
    val passportIssuedDateField: IBackendDateTime
    val passportNumField: IBackendTextView

    /**
     * initialFocus is nullable, so callers may open the input without choosing a field to focus.
     */
    fun showPassportDataInput(initialFocus: PassportDataPayload.InitialFocus?)
    fun updateState(state: GosuslugiIdentViewState.SendPassportDataDataViewState)
    fun submit()
    fun cancelProcess()
}
