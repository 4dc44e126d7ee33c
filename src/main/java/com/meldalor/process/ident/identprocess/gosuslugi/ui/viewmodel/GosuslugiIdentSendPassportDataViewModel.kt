/*
 * Backs the Gosuslugi identification step that shows a person's passport data and collects the
 * passport issue date, department code and department name. Backend state arrives through
 * updateState, which fills the name, birthday and passport number fields. The three passport-issue
 * fields are read back when the user submits or when the view routes to the separate passport
 * input screen. Every action goes through the shared orchestrator.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import com.meldalor.process.core.ui.binding.datetime.backend.BackendDateTime
import com.meldalor.process.core.ui.binding.datetime.common.DateTimeTextViewValidationData
import com.meldalor.process.core.ui.binding.text.backend.BackendTextView
import com.meldalor.process.core.ui.helper.VerificationUtils
import com.meldalor.process.ident.identprocess.common.ui.view.data.PassportDataPayload
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentViewState
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator.IGosuslugiIdentOrchestratorViewModel
import com.meldalor.process.ident.ui.routing.IdentRoutingEvent
import com.meldalor.tsupis.verification.model.gosuslugi.SendPassportData

class GosuslugiIdentSendPassportDataViewModel(
        rx: RxEnvironment,
        orchestrator: IGosuslugiIdentOrchestratorViewModel,
        private val dateFormatFactory: DateFormatFactory
) : BaseGosuslugiIdentViewModel<GosuslugiIdentViewState.SendPassportDataDataViewState>(rx, orchestrator),
        IGosuslugiIdentSendPassportDataViewModel {

    override val viewStateTag: String = "sendPassportData"

    /**
     * The five text fields here use the shared not-empty check and differ from the two department
     * fields only in the third constructor flag.
     */
    override val firstNameField = BackendTextView(VerificationUtils::verifyNotEmptyIfMandatory, true, false)
    override val lastNameField = BackendTextView(VerificationUtils::verifyNotEmptyIfMandatory, true, false)
    override val middleNameField = BackendTextView(VerificationUtils::verifyNotEmptyIfMandatory, true, false)
    override val birthdayField = BackendTextView(VerificationUtils::verifyNotEmptyIfMandatory, true, false)
    override val passportNumField = BackendTextView(VerificationUtils::verifyNotEmptyIfMandatory, true, false)
    /**
     * The issue date is checked by the local verifyDocIssuedDate, because it holds a nullable
     * timestamp rather than text.
     */
    override val passportIssuedDateField = BackendDateTime(::verifyDocIssuedDate, true, true)
    override val passportDptCodeField = BackendTextView(VerificationUtils::verifyNotEmptyIfMandatory, true, true)
    override val passportDptNameField = BackendTextView(VerificationUtils::verifyNotEmptyIfMandatory, true, true)

    /**
     * Every field declared above appears here, including the ones filled only by updateState.
     */
    override val fieldsForValidation: Array<IBackendView> = arrayOf<IBackendView>(
            firstNameField,
            lastNameField,
            middleNameField,
            birthdayField,
            passportNumField,
            passportIssuedDateField,
            passportDptCodeField,
            passportDptNameField)

    override fun cancelProcess() {
        orchestrator.cancelProcess()
    }

    override fun submit() {
        // Only the issue date, department code and department name are sent; the name, birthday
        // and passport number are not. An unpicked date is sent as 0 rather than null.
        orchestrator.acceptSendPassportData(SendPassportData(
                passportIssuedDateField.getTimestampMillis() ?: 0L,
                passportDptCodeField.text.toString(),
                passportDptNameField.text.toString()
        ))
    }

    private fun verifyDocIssuedDate(timestampMillis: Long?, isMandatory: Boolean): DateTimeTextViewValidationData {
        // Only a null date on a mandatory field fails. A non-mandatory empty date, or any non-null
        // timestamp including 0, counts as valid.
        if (timestampMillis == null && isMandatory)
            return DateTimeTextViewValidationData.IsInvalid(
                    errorText = StringVO.Resource(R.string.warning_field_empty_mandatory),
                    errorMode = DateTimeTextViewValidationData.IsInvalid.ErrorMode.ALWAYS_AFTER_INITIAL_PICK
            )
        return DateTimeTextViewValidationData.IsValid
    }

    override fun updateState(state: GosuslugiIdentViewState.SendPassportDataDataViewState) {
        // Null state values are skipped, so a field keeps its previous text instead of being
        // cleared.
        state.firstName?.let { firstNameField.syncTextWithBackend(it) }
        state.lastName?.let { lastNameField.syncTextWithBackend(it) }
        state.middleName?.let { middleNameField.syncTextWithBackend(it) }
        // The birthday arrives as milliseconds and is formatted with a worded month before
        // syncing, so birthdayField holds display text, not a timestamp.
        state.birthdayMillis?.let {
            birthdayField.syncTextWithBackend(dateFormatFactory.getDateWithStringMonth().format(it))
        }
        state.passportNum?.let { passportNumField.syncTextWithBackend(it) }
    }

    override fun showPassportDataInput(initialFocus: PassportDataPayload.InitialFocus?) {
        // The current department code and name text travel inside the routing event, together with
        // initialFocus, which may be null.
        orchestrator.acceptRoutingEvent(IdentRoutingEvent.ShowPassportDataInput(PassportDataPayload(
                dptCode = passportDptCodeField.text.toString(),
                dptName = passportDptNameField.text.toString(),
                initialFocus = initialFocus
        )))
    }
}
