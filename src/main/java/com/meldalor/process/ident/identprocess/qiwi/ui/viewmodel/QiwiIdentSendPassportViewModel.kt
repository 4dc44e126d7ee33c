/*
 * Drives a passport submission form with a document type spinner, a number field, three
 * Russian-passport-only fields and an agreement checkbox, each built with its own validator. The
 * init subscription watches the spinner and routes each change through onDocTypeChanged, which
 * toggles the Russian-passport fields and revalidates the number, because the number's validator
 * depends on the current type. updateState controls the agreement checkbox from the incoming view
 * state. submit packs the current field values into a SendPassport request for the orchestrator,
 * and the routing methods send navigation events to that same orchestrator.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.binding.compoundbutton.backend.BackendCompoundButton
import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import com.meldalor.process.core.ui.binding.datetime.backend.BackendDateTime
import com.meldalor.process.core.ui.binding.datetime.common.DateTimeTextViewValidationData
import com.meldalor.process.core.ui.binding.spinner.backend.BackendSpinner
import com.meldalor.process.core.ui.binding.spinner.common.SpinnerValidationData
import com.meldalor.process.core.ui.binding.text.backend.BackendTextView
import com.meldalor.process.core.ui.binding.text.common.TextViewValidationData
import com.meldalor.process.core.ui.helper.VerificationUtils
import com.meldalor.process.ident.identprocess.common.data.DocType
import com.meldalor.process.ident.identprocess.common.ui.view.data.PassportDataPayload
import com.meldalor.process.ident.identprocess.qiwi.ui.data.QiwiIdentSendPassportPayload
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.orchestrator.IQiwiIdentOrchestratorViewModel
import com.meldalor.process.ident.ui.helper.RedVerificationUtils
import com.meldalor.process.ident.ui.routing.IdentRoutingEvent
import com.meldalor.tsupis.verification.model.verification_qiwi.SendPassport
import com.gojuno.koptional.toOptional
import io.reactivex.rxkotlin.addTo

class QiwiIdentSendPassportViewModel(
    private val payload: QiwiIdentSendPassportPayload,
    rx: RxEnvironment,
    orchestrator: IQiwiIdentOrchestratorViewModel
) : BaseQiwiIdentViewModel<QiwiIdentViewState.SendPassportViewState>(rx, orchestrator),
    IQiwiIdentSendPassportViewModel {

    override val viewStateTag = "sendPassport"

    override val shouldShowPostSignUpWidgets = MutableLiveData(false)

    /**
     * Defaults to RUSSIAN_PASSPORT, so the Russian-passport fields below start in the state that
     * type implies.
     */
    override val docTypeField = BackendSpinner(::verifyDocType, true, false, DocType.RUSSIAN_PASSPORT)

    override val docNumField = BackendTextView(::verifyDocNum, true, true)

    /**
     * The three Russian-passport fields take their initial flags from
     * payload.shouldShowPassportDataInput, which matches the default RUSSIAN_PASSPORT type.
     * onDocTypeChanged recomputes those flags whenever the type changes.
     */
    override val russianPassportIssuedDateField = BackendDateTime(
        ::verifyDocDate, payload.shouldShowPassportDataInput, payload.shouldShowPassportDataInput
    )
    override val russianPassportDptCodeField = BackendTextView(
        VerificationUtils::verifyNotEmptyIfMandatory,
        payload.shouldShowPassportDataInput, payload.shouldShowPassportDataInput
    )
    override val russianPassportDptNameField = BackendTextView(
        VerificationUtils::verifyNotEmptyIfMandatory,
        payload.shouldShowPassportDataInput, payload.shouldShowPassportDataInput
    )

    /**
     * shouldShowPostSignUpWidgets is still false at construction, so the agreement starts hidden
     * and optional until updateState delivers a state.
     */
    override val agreementField = BackendCompoundButton(
        VerificationUtils::verifyAgreement,
        shouldShowPostSignUpWidgets.value ?: false, shouldShowPostSignUpWidgets.value ?: false
    )

    /**
     * Lists all six fields, hidden ones included, as the set exposed for validation.
     */
    override val fieldsForValidation: Array<IBackendView> = arrayOf(
            docTypeField, docNumField,
            russianPassportIssuedDateField, russianPassportDptCodeField, russianPassportDptNameField,
            agreementField
    )

    init {
        // RxJava streams cannot carry null, so each spinner value is wrapped in an Optional before
        // mapping; an empty selection then reaches onDocTypeChanged as null. The subscription is
        // tied to rx.disposables.
        docTypeField.rxGlue
                .map { it.value.toOptional() }
                .subscribe { optional -> onDocTypeChanged(optional.toNullable()?.option) }
                .addTo(rx.disposables)
    }

    private fun verifyDocType(value: DocType?, isMandatory: Boolean): SpinnerValidationData {
        return when {
            // A missing type fails only when the field is mandatory; any chosen type passes.
            value == null && isMandatory -> {
                SpinnerValidationData.IsInvalid(
                    StringVO.Resource(R.string.warning_field_empty_mandatory),
                    SpinnerValidationData.IsInvalid.ErrorMode.ALWAYS_AFTER_INITIAL_PICK
                )
            }
            else -> SpinnerValidationData.IsValid
        }
    }

    private fun verifyDocNum(text: String, isMandatory: Boolean): TextViewValidationData {
        // Reads the spinner's current option instead of taking it as a parameter, so a stale
        // result remains until the number is revalidated after a type change. With no type
        // selected, only a non-empty check applies.
        return when (docTypeField.option) {
            null -> VerificationUtils.verifyNotEmptyIfMandatory(text, isMandatory)
            DocType.RUSSIAN_PASSPORT -> RedVerificationUtils.verifyRussianPassportNum(text, isMandatory)
            DocType.FOREIGN_PASSPORT -> RedVerificationUtils.verifyForeignPassportNum(text, isMandatory)
        }
    }

    private fun verifyDocDate(timestampMillis: Long?, isMandatory: Boolean): DateTimeTextViewValidationData {
        return when {
            // As with the spinner, an empty date fails only when the field is mandatory.
            timestampMillis == null && isMandatory -> {
                DateTimeTextViewValidationData.IsInvalid(
                    StringVO.Resource(R.string.warning_field_empty_mandatory),
                    DateTimeTextViewValidationData.IsInvalid.ErrorMode.ALWAYS_AFTER_INITIAL_PICK
                )
            }
            else -> DateTimeTextViewValidationData.IsValid
        }
    }

    /**
     * The issue date and department fields apply only to a Russian passport, and only when the
     * payload allows passport data input. Both conditions must hold, so a foreign passport always
     * hides and un-requires them, and submit sends them as null.
     */
    private fun isRussianPassportDataShown(docType: DocType?): Boolean =
        docType == DocType.RUSSIAN_PASSPORT && payload.shouldShowPassportDataInput

    /**
     * For example, switching to FOREIGN_PASSPORT gives false, which hides and un-requires the
     * date, code and name. Switching back to RUSSIAN_PASSPORT shows them again only if the payload
     * allows it. The date field is updated through setter methods, while the text fields use
     * properties.
     */
    private fun onDocTypeChanged(docType: DocType?) {
        val isRussianPassportDataVisible = isRussianPassportDataShown(docType)

        russianPassportIssuedDateField.setIsVisible(isRussianPassportDataVisible)
        russianPassportIssuedDateField.setIsMandatory(isRussianPassportDataVisible)

        russianPassportDptCodeField.isVisible = isRussianPassportDataVisible
        russianPassportDptCodeField.isMandatory = isRussianPassportDataVisible

        russianPassportDptNameField.isVisible = isRussianPassportDataVisible
        russianPassportDptNameField.isMandatory = isRussianPassportDataVisible

        docNumField.revalidate()
    }

    /**
     * Passes the department code and name typed so far, so the passport data screen receives the
     * current values.
     */
    override fun showPassportDataInput(initialFocus: PassportDataPayload.InitialFocus) {
        val passportDataPayload = PassportDataPayload(
            russianPassportDptCodeField.text.toString(), russianPassportDptNameField.text.toString(), initialFocus
        )
        orchestrator.acceptRoutingEvent(IdentRoutingEvent.ShowPassportDataInput(passportDataPayload))
    }

    override fun updateState(state: QiwiIdentViewState.SendPassportViewState) {
        // Stores the flag before toggling the checkbox, so later reads of
        // shouldShowPostSignUpWidgets agree with it. Visibility and mandatory status always change
        // together.
        shouldShowPostSignUpWidgets.value = state.shouldShowPostSignUpWidgets

        agreementField.setIsVisible(state.shouldShowPostSignUpWidgets)
        agreementField.setIsMandatory(state.shouldShowPostSignUpWidgets)
    }

    override fun showScreenByType(type: String) {
        // Forwards the type string unchanged and leaves its interpretation to the orchestrator's
        // routing.
        orchestrator.acceptRoutingEvent(IdentRoutingEvent.ShowScreenByTypeFromText(type))
    }

    /**
     * Blank department code and name are sent as null rather than empty strings. The issue date,
     * code and name are sent as null whenever those fields are hidden.
     */
    override fun submit() {
        // Recomputed from the spinner when submit runs. With FOREIGN_PASSPORT selected, any values
        // left in the date, code and name fields are still sent as null, and a code made only of
        // spaces is also sent as null.
        val isRussianPassportData = isRussianPassportDataShown(docTypeField.option)
        orchestrator.acceptSendPassport(
            SendPassport(
                docNumField.text.toString(),
                russianPassportIssuedDateField.getTimestampMillis().takeIf { isRussianPassportData },
                russianPassportDptCodeField.text.toString().takeIf { it.isNotBlank() && isRussianPassportData },
                russianPassportDptNameField.text.toString().takeIf { it.isNotBlank() && isRussianPassportData }
            )
        )
    }

    override fun cancelProcess() {
        // Cancellation is handled entirely by the orchestrator.
        orchestrator.cancelProcess()
    }
}
