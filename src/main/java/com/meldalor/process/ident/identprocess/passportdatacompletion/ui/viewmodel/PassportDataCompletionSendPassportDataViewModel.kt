/*
 * Runs the passport-completion step that collects the issue date, department code and department
 * name and hands them to an orchestrator. Backend state arrives through updateState, which only
 * controls the passport number field, while user input lives in the bound field objects.
 * showPassportDataInput routes to a separate input screen seeded with the current department
 * values. submit packs the field values into SendPassportData, and cancelProcess delegates to the
 * orchestrator.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import com.meldalor.process.core.ui.binding.datetime.backend.BackendDateTime
import com.meldalor.process.core.ui.binding.datetime.common.DateTimeTextViewValidationData
import com.meldalor.process.core.ui.binding.text.backend.BackendTextView
import com.meldalor.process.core.ui.helper.VerificationUtils
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource
import com.meldalor.process.ident.identprocess.common.ui.view.data.PassportDataPayload
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionViewState
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.orchestrator.IPassportDataCompletionOrchestratorViewModel
import com.meldalor.process.ident.ui.routing.IdentRoutingEvent
import com.meldalor.tsupis.verification.model.passportdatacompletion.SendPassportData
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

class PassportDataCompletionSendPassportDataViewModel(
                            rx: RxEnvironment,
    orchestrator: IPassportDataCompletionOrchestratorViewModel,
    identBackOfficeDataSource: IIdentBackOfficeDataSource
) : BasePassportDataCompletionViewModel<PassportDataCompletionViewState.SendPassportDataViewState>(rx, orchestrator),
    IPassportDataCompletionSendPassportDataViewModel {

    override val viewStateTag = "sendPassportData"
    /**
     * The caption is read from the back-office setting once, at construction; if the setting is
     * null, the notice starts as an empty Optional.
     */
    override val noticeText: MutableLiveData<Optional<StringVO>> =
        MutableLiveData<Optional<StringVO>>(
            identBackOfficeDataSource.getSettingByAlias("completePassportCaption")?.let { StringVO.Plain(it) }.toOptional()
        )

    /**
     * The passport number field differs from the department fields only in its third constructor
     * flag.
     */
    override val passportNumField = BackendTextView(VerificationUtils::verifyNotEmptyIfMandatory, true, false)
    override val passportIssuedDateField = BackendDateTime(::verifyDocIssuedDate, true, true)
    override val passportDptCodeField = BackendTextView(VerificationUtils::verifyNotEmptyIfMandatory, true, true)
    override val passportDptNameField = BackendTextView(VerificationUtils::verifyNotEmptyIfMandatory, true, true)

    /**
     * Lists the four bound fields in screen order, including the backend-filled passport number.
     */
    override val fieldsForValidation = arrayOf<IBackendView>(
        passportNumField,
        passportIssuedDateField,
        passportDptCodeField,
        passportDptNameField
    )

    /**
     * Only emptiness is checked: any non-null timestamp passes, with no range check. A null
     * timestamp is invalid only when the field is mandatory; a null timestamp on an optional field
     * is valid.
     */
    private fun verifyDocIssuedDate(timestampMillis: Long?, isMandatory: Boolean): DateTimeTextViewValidationData =
        when {
            timestampMillis == null && isMandatory -> {
                DateTimeTextViewValidationData.IsInvalid(
                    StringVO.Resource(R.string.warning_field_empty_mandatory),
                    DateTimeTextViewValidationData.IsInvalid.ErrorMode.ALWAYS_AFTER_INITIAL_PICK
                )
            }
            else -> DateTimeTextViewValidationData.IsValid
        }

    /**
     * Forwards the current department code and name, plus the requested focus, so the routed input
     * screen opens pre-filled.
     */
    override fun showPassportDataInput(initialFocus: PassportDataPayload.InitialFocus) {
        orchestrator.acceptRoutingEvent(
            IdentRoutingEvent.ShowPassportDataInput(
            PassportDataPayload(
                passportDptCodeField.text.toString(),
                passportDptNameField.text.toString(),
                initialFocus
            )
        ))
    }

    /**
     * Only passportNum is taken from the state. A null value hides the field; a non-null value is
     * synced into the field before it is shown.
     */
    override fun updateState(state: PassportDataCompletionViewState.SendPassportDataViewState) {
        state.passportNum.let {
            when (it) {
                null -> passportNumField.isVisible = false
                else -> {
                    passportNumField.syncTextWithBackend(it)
                    passportNumField.isVisible = true
                }
            }
        }
    }

    /**
     * The payload carries the date, department code and department name, and a missing date is
     * sent as 0L.
     */
    override fun submit() {
        orchestrator.acceptSendPassportData(
            SendPassportData(
                passportIssuedDateField.getTimestampMillis() ?: 0L,
                passportDptCodeField.text.toString(),
                passportDptNameField.text.toString()
            )
        )
    }

    override fun cancelProcess() {
        orchestrator.cancelProcess()
    }
}
