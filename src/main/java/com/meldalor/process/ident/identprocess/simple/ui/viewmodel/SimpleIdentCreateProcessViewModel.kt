/*
 * Backs the form that starts an identification process. It holds nine bound fields: first, last
 * and middle name, birthday, passport number, issue date, department code and name, and the
 * agreement. Each field carries its own check, and all of them are gathered in
 * fieldsForValidation. User actions go out through the orchestrator, as routing events or as a
 * CreateProcess on submit. Incoming state reaches the screen only through updateState.
 */
package com.meldalor.process.ident.identprocess.simple.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.binding.compoundbutton.backend.BackendCompoundButton
import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import com.meldalor.process.core.ui.binding.datetime.backend.BackendDateTime
import com.meldalor.process.core.ui.binding.datetime.common.DateTimeTextViewValidationData
import com.meldalor.process.core.ui.binding.text.backend.BackendTextView
import com.meldalor.process.core.ui.helper.VerificationUtils
import com.meldalor.process.ident.identprocess.common.ui.view.data.PassportDataPayload
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator.ISimpleIdentOrchestratorViewModel
import com.meldalor.process.ident.ui.helper.RedVerificationUtils
import com.meldalor.process.ident.ui.routing.IdentRoutingEvent
import com.meldalor.tsupis.verification.model.simple.CreateProcess

class SimpleIdentCreateProcessViewModel(
    rx: RxEnvironment,
    orchestrator: ISimpleIdentOrchestratorViewModel
) : BaseSimpleIdentViewModel<SimpleIdentViewState.CreateProcessViewState>(rx, orchestrator),
    ISimpleIdentCreateProcessViewModel {
    override val viewStateTag = "createProcess"

    /**
     * Starts false, so the post-sign-up widgets stay hidden until updateState delivers a state.
     */
    override val shouldShowPostSignUpWidgets = MutableLiveData(false)

    override val firstNameField =
        BackendTextView(VerificationUtils::verifyNotEmptyIfMandatory, true, true)

    override val lastNameField =
        BackendTextView(VerificationUtils::verifyNotEmptyIfMandatory, true, true)

    /**
     * Uses the same check as first and last name, but its third constructor flag is false where
     * theirs is true.
     */
    override val middleNameField =
        BackendTextView(VerificationUtils::verifyNotEmptyIfMandatory, true, false)

    override val birthdayField =
        BackendDateTime(RedVerificationUtils::verifyUserBirthday, true, true)

    override val passportNumField =
        BackendTextView(RedVerificationUtils::verifyRussianPassportNum, true, true)

    /**
     * Checks only presence. A null timestamp fails only when the field is mandatory, and any
     * non-null timestamp passes with no range check, so a future date is still IsValid. The error
     * mode travels with the result to govern when the empty warning appears.
     */
    private fun verifyDocIssuedDate(timestampMillis: Long?, isMandatory: Boolean): DateTimeTextViewValidationData =
        when {
            (timestampMillis == null) && isMandatory ->
                DateTimeTextViewValidationData.IsInvalid(
                    StringVO.Resource(R.string.warning_field_empty_mandatory),
                    errorMode = DateTimeTextViewValidationData.IsInvalid.ErrorMode.ALWAYS_AFTER_INITIAL_PICK
                )

            else -> DateTimeTextViewValidationData.IsValid
        }

    override val passportIssuedDateField =
        BackendDateTime(::verifyDocIssuedDate, true, true)

    override val passportDptCodeField =
        BackendTextView(VerificationUtils::verifyNotEmptyIfMandatory, true, true)

    override val passportDptNameField =
        BackendTextView(VerificationUtils::verifyNotEmptyIfMandatory, true, true)

    override val agreementField =
        BackendCompoundButton(VerificationUtils::verifyAgreement, true, true)

    /**
     * Holds the same instances as the individual properties, so checks through this array see the
     * live field values.
     */
    override val fieldsForValidation = arrayOf<IBackendView>(
        firstNameField,
        lastNameField,
        middleNameField,
        birthdayField,
        passportNumField,
        passportIssuedDateField,
        passportDptCodeField,
        passportDptNameField,
        agreementField
    )

    override fun showScreenByType(type: String) {
        orchestrator.acceptRoutingEvent(
            IdentRoutingEvent.ShowScreenByTypeFromText(type)
        )
    }

    /**
     * Prefills the passport-data screen with the current department code and name text.
     * initialFocus is forwarded unchanged.
     */
    override fun showPassportDataInput(initialFocus: PassportDataPayload.InitialFocus) {
        orchestrator.acceptRoutingEvent(
            IdentRoutingEvent.ShowPassportDataInput(
                PassportDataPayload(
                    passportDptCodeField.text.toString(),
                    passportDptNameField.text.toString(),
                    initialFocus = initialFocus
                )
            )
        )
    }

    /**
     * Reads the fields as they stand without running validation. An unset date becomes 0, so an
     * empty birthday is sent as timestamp 0, not null. The arguments are positional and must keep
     * CreateProcess's order.
     */
    override fun submit() {
        val process = CreateProcess(
            firstNameField.text.toString(),
            lastNameField.text.toString(),
            middleNameField.text.toString(),
            birthdayField.getTimestampMillis() ?: 0,
            passportNumField.text.toString(),
            passportIssuedDateField.getTimestampMillis() ?: 0,
            passportDptCodeField.text.toString(),
            passportDptNameField.text.toString()
        )
        orchestrator.acceptCreateProcess(process)
    }

    /**
     * Only the post-sign-up flag is taken from the state. Field contents are never overwritten
     * here.
     */
    override fun updateState(state: SimpleIdentViewState.CreateProcessViewState) {
        shouldShowPostSignUpWidgets.value = state.shouldShowPostSignUpWidgets
    }
}
