/*
 * Contract for the page that starts an ident process from personal and passport data:
 * backend-bound text fields for the names and the passport department code, name and number, date
 * fields for birthday and issue date, an agreement button and a post-sign-up widget flag.
 */
package com.meldalor.process.ident.identprocess.simple.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.process.core.ui.binding.compoundbutton.backend.IBackendCompoundButton
import com.meldalor.process.core.ui.binding.datetime.backend.IBackendDateTime
import com.meldalor.process.core.ui.binding.text.backend.IBackendTextView
import com.meldalor.process.ident.identprocess.common.ui.view.data.PassportDataPayload
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState

interface ISimpleIdentCreateProcessViewModel : IBaseSimpleIdentViewModel<SimpleIdentViewState.CreateProcessViewState> {

    val lastNameField: IBackendTextView

    val firstNameField: IBackendTextView

    val middleNameField: IBackendTextView

    val birthdayField: IBackendDateTime

    val passportDptCodeField: IBackendTextView

    val passportDptNameField: IBackendTextView

    val passportNumField: IBackendTextView

    val passportIssuedDateField: IBackendDateTime

    val agreementField: IBackendCompoundButton

    val shouldShowPostSignUpWidgets: LiveData<Boolean>

    fun submit()

    /**
     * initialFocus chooses which passport input gets focus when the passport data input opens.
     */
    fun showPassportDataInput(initialFocus: PassportDataPayload.InitialFocus)

    fun updateState(state: SimpleIdentViewState.CreateProcessViewState)

    fun showScreenByType(type: String)
}
