/*
 * Backs the card-identification "create process" form with six backend-bound fields, each checked
 * by its own validator. The fields are gathered in fieldsForValidation. The document-number rule
 * depends on the chosen document type, so a subscription on the type spinner revalidates the
 * number and date fields whenever the type changes. Incoming view state only fills the phone
 * field. submit reads the field texts, builds a CreateProcess request and passes it to the
 * orchestrator, which also receives routing events.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel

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
import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentViewState
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.orchestrator.ICardIdentOrchestratorViewModel
import com.meldalor.process.ident.identprocess.common.data.DocType
import com.meldalor.process.ident.ui.helper.RedVerificationUtils
import com.meldalor.process.ident.ui.routing.IdentRoutingEvent
import com.meldalor.tsupis.verification.model.card_verification.CreateProcess
import com.meldalor.utils.asPhoneNumber
import com.gojuno.koptional.toOptional
import io.reactivex.rxkotlin.addTo

class CardIdentCreateProcessViewModel(
        rx: RxEnvironment,
        orchestrator: ICardIdentOrchestratorViewModel
) : BaseCardIdentViewModel<CardIdentViewState.CreateProcessViewState>(rx, orchestrator),
        ICardIdentCreateProcessViewModel {

    override val viewStateTag: String = "createProcess"

    override val phoneField: BackendTextView = BackendTextView(
            VerificationUtils::verifyPhone,
            true,
            true
    )

    override val cardField: BackendTextView = BackendTextView(
            RedVerificationUtils::verifyBkCardNumber,
            true,
            true
    )

    override val docTypeField: BackendSpinner<DocType> = BackendSpinner(
            ::verifyDocType,
            true,
            false,
            DocType.RUSSIAN_PASSPORT
    )

    override val docNumField: BackendTextView = BackendTextView(
            ::verifyDocNum,
            true,
            true
    )

    override val docDateField: BackendDateTime = BackendDateTime(
            ::verifyDocDate,
            true,
            true
    )

    override val agreementField: BackendCompoundButton = BackendCompoundButton(
            VerificationUtils::verifyAgreement,
            true,
            true
    )

    override val fieldsForValidation: Array<IBackendView> = arrayOf(
            phoneField, cardField, docTypeField, docNumField, docDateField, agreementField
    )

    init {
        // RxJava streams cannot carry null, so each spinner value is wrapped in an Optional and
        // unwrapped before onDocTypeChanged. The subscription is added to rx.disposables so that
        // it is disposed with that environment.
        docTypeField.rxGlue.map { it.value.toOptional() }.subscribe { onDocTypeChanged(it.toNullable()?.option) }.addTo(rx.disposables)
    }

    /**
     * An error is reported only when nothing is picked and the field is mandatory; any picked type
     * is valid.
     */
    private fun verifyDocType(value: DocType?, isMandatory: Boolean): SpinnerValidationData =
            if (value == null && isMandatory) SpinnerValidationData.IsInvalid(
                    StringVO.Resource(R.string.warning_field_empty_mandatory),
                    SpinnerValidationData.IsInvalid.ErrorMode.ALWAYS_AFTER_INITIAL_PICK
            ) else SpinnerValidationData.IsValid

    /**
     * The rule is chosen from the currently selected type. With no type picked, only emptiness is
     * checked; each passport kind gets its own format check. The when covers every case of the
     * nullable DocType, so a new DocType value needs a branch here.
     */
    private fun verifyDocNum(text: String, isMandatory: Boolean): TextViewValidationData =
            when (docTypeField.option) {
                null -> VerificationUtils.verifyNotEmptyIfMandatory(text, isMandatory)
                DocType.RUSSIAN_PASSPORT -> RedVerificationUtils.verifyRussianPassportNum(text, isMandatory)
                DocType.FOREIGN_PASSPORT -> RedVerificationUtils.verifyForeignPassportNum(text, isMandatory)
            }

    /**
     * A null timestamp is an error only when the field is mandatory; any non-null timestamp passes
     * without a range check.
     */
    private fun verifyDocDate(timestampMillis: Long?, isMandatory: Boolean): DateTimeTextViewValidationData =
            if (timestampMillis == null && isMandatory) DateTimeTextViewValidationData.IsInvalid(
                    StringVO.Resource(R.string.warning_field_empty_mandatory),
                    DateTimeTextViewValidationData.IsInvalid.ErrorMode.ALWAYS_AFTER_INITIAL_PICK
            ) else DateTimeTextViewValidationData.IsValid

    /**
     * verifyDocNum reads docTypeField.option, so the typed number must be checked again under the
     * new rule. A number that was valid for one passport kind may fail the other.
     */
    private fun onDocTypeChanged(docType: DocType?) {
        docNumField.revalidate()
        docDateField.revalidate()
    }

    override fun updateState(state: CardIdentViewState.CreateProcessViewState) {
        // Only the phone number is taken from the state. If it is null, or asPhoneNumber yields
        // null, the field keeps its current text.
        state.phoneNumber?.asPhoneNumber()?.let { phoneField.syncTextWithBackend(it) }
    }

    override fun showScreenByType(type: String) {
        // The raw type text is forwarded as a routing event; the orchestrator decides which screen
        // it means.
        orchestrator.acceptRoutingEvent(IdentRoutingEvent.ShowScreenByTypeFromText(type))
    }

    override fun submit() {
        // The phone is stripped of everything except '+' and digits, so "+7 (912) 345-67-89"
        // becomes "+79123456789". The card and document numbers are sent as typed, and a missing
        // date is sent as 0. The document type is not part of the request.
        orchestrator.acceptCreateProcess(
                CreateProcess(
                        phoneField.text.toString().replace("[^+\\d]+".toRegex(), ""),
                        cardField.text.toString(),
                        docNumField.text.toString(),
                        docDateField.getTimestampMillis() ?: 0
                )
        )
    }
}
