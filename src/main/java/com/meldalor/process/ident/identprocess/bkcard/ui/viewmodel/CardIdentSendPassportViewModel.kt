/*
 * Backs the passport step of the card identification flow. Four backend fields (a DocType spinner,
 * a number text field, a date field and an agreement checkbox) are listed in fieldsForValidation,
 * and submit passes the number and timestamp to the orchestrator. Changing the spinner re-runs
 * validation of the number and date, because the number rule depends on the selected type.
 * updateState drives the agreement field from the view state, and routing and cancel go straight
 * to the orchestrator.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel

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
import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentViewState
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.orchestrator.ICardIdentOrchestratorViewModel
import com.meldalor.process.ident.identprocess.common.data.DocType
import com.meldalor.process.ident.ui.helper.RedVerificationUtils
import com.meldalor.process.ident.ui.routing.IdentRoutingEvent
import com.meldalor.tsupis.verification.model.card_verification.SendPassport
import com.gojuno.koptional.toOptional

import io.reactivex.rxkotlin.addTo

internal class CardIdentSendPassportViewModel(rx: RxEnvironment, orchestrator: ICardIdentOrchestratorViewModel) :
    BaseCardIdentViewModel<CardIdentViewState.SendPassportViewState>(rx, orchestrator),
    ICardIdentSendPassportViewModel {

    override val viewStateTag = "sendPassport"

    /**
     * Starts false, so the agreement field is built hidden and optional. This property must stay
     * declared above agreementField, which reads it during construction.
     */
    override val shouldShowPostSignUpWidgets = MutableLiveData(false)

    /**
     * The default is RUSSIAN_PASSPORT, so verifyDocNum applies the Russian passport rule until
     * another type is picked.
     */
    override val docTypeField = BackendSpinner(
        ::verifyDocType,
        true,
        false,
        DocType.RUSSIAN_PASSPORT
    )

    override val docNumField = BackendTextView(
        ::verifyDocNum,
        true,
        true
    )

    override val docDateField = BackendDateTime(
        ::verifyDocDate,
        true,
        true
    )

    /**
     * The flags are read only once, at construction, and both are false here; afterwards only
     * updateState changes them.
     */
    override val agreementField = BackendCompoundButton(
        VerificationUtils::verifyAgreement,
        shouldShowPostSignUpWidgets.value ?: false,
        shouldShowPostSignUpWidgets.value ?: false
    )

    override val fieldsForValidation = arrayOf<IBackendView>(docTypeField, docNumField, docDateField, agreementField)

    /**
     * Wraps each pick in an Optional so an empty selection can travel through the stream and reach
     * onDocTypeChanged as null. The subscription is added to rx.disposables and ends when they are
     * disposed.
     */
    init {
        docTypeField.rxGlue.map { it.value.toOptional() }
            .subscribe { onDocTypeChanged(it.toNullable()?.option) }
            .addTo(rx.disposables)
    }

    /**
     * An empty choice fails only when the field is mandatory, and its error is shown only after
     * the first pick.
     */
    private fun verifyDocType(value: DocType?, isMandatory: Boolean): SpinnerValidationData =
        if (value == null && isMandatory) {
            SpinnerValidationData.IsInvalid(
                StringVO.Resource(R.string.warning_field_empty_mandatory),
                errorMode = SpinnerValidationData.IsInvalid.ErrorMode.ALWAYS_AFTER_INITIAL_PICK
            )
        } else {
            SpinnerValidationData.IsValid
        }

    /**
     * The rule depends on the spinner's current option. With no option, e.g. cleared, only a
     * non-empty check is made when mandatory.
     */
    private fun verifyDocNum(text: String, isMandatory: Boolean): TextViewValidationData =
        when (val docType = docTypeField.option) {
            null -> VerificationUtils.verifyNotEmptyIfMandatory(text, isMandatory)
            DocType.RUSSIAN_PASSPORT -> RedVerificationUtils.verifyRussianPassportNum(text, isMandatory)
            DocType.FOREIGN_PASSPORT -> RedVerificationUtils.verifyForeignPassportNum(
                text, isMandatory
            )
        }

    private fun verifyDocDate(timestampMillis: Long?, isMandatory: Boolean): DateTimeTextViewValidationData =
        if (timestampMillis == null && isMandatory) DateTimeTextViewValidationData.IsInvalid(
            StringVO.Resource(R.string.warning_field_empty_mandatory),
            errorMode = DateTimeTextViewValidationData.IsInvalid.ErrorMode.ALWAYS_AFTER_INITIAL_PICK
        ) else DateTimeTextViewValidationData.IsValid

    /**
     * A number that passed under one type may fail under the other, so both dependent fields are
     * checked again.
     */
    private fun onDocTypeChanged(docType: DocType?) {
        docNumField.revalidate()
        docDateField.revalidate()
    }

    /**
     * One flag controls both visibility and mandatoriness, so the agreement is never required
     * while hidden.
     */
    override fun updateState(state: CardIdentViewState.SendPassportViewState) {
        shouldShowPostSignUpWidgets.value = state.shouldShowPostSignUpWidgets

        agreementField.setIsVisible(state.shouldShowPostSignUpWidgets)
        agreementField.setIsMandatory(state.shouldShowPostSignUpWidgets)
    }

    override fun showScreenByType(type: String) {
        orchestrator.acceptRoutingEvent(IdentRoutingEvent.ShowScreenByTypeFromText(type))
    }

    /**
     * A missing date is sent as 0L, not null.
     */
    override fun submit() {
        orchestrator.acceptSendPassport(
            SendPassport(
                docNumField.text.toString(),
                docDateField.getTimestampMillis() ?: 0L
            )
        )
    }

    override fun cancelProcess() {
        orchestrator.cancelProcess()
    }
}
