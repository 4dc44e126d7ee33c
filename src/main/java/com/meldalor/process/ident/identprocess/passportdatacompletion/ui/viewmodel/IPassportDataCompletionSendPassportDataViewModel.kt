/*
 * Contract for the page that sends passport data. It exposes an optional notice, three text fields
 * and one date field for the passport's number, department name, department code and issue date.
 * It also offers actions to update the page state, open data input with an initial focus, submit,
 * and cancel the process.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.core.vo.StringVO
import com.meldalor.process.core.ui.binding.datetime.backend.IBackendDateTime
import com.meldalor.process.core.ui.binding.text.backend.IBackendTextView
import com.meldalor.process.ident.identprocess.common.ui.view.data.PassportDataPayload
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionViewState
import com.gojuno.koptional.Optional

interface IPassportDataCompletionSendPassportDataViewModel :
    IBasePassportDataCompletionViewModel<PassportDataCompletionViewState.SendPassportDataViewState> {
    /**
     * Wrapping the notice in Optional lets the stream emit an explicit empty value when there is
     * no notice.
     */
    val noticeText: LiveData<Optional<StringVO>>
    val passportNumField: IBackendTextView
    val passportDptNameField: IBackendTextView
    val passportDptCodeField: IBackendTextView
    val passportIssuedDateField: IBackendDateTime

    fun updateState(state: PassportDataCompletionViewState.SendPassportDataViewState)
    fun showPassportDataInput(initialFocus: PassportDataPayload.InitialFocus)
    fun submit()
    fun cancelProcess()
}
