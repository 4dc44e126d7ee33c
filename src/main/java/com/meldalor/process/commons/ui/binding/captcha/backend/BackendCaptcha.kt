/*
 * Backs a captcha input field with relays for text, input filters, focus, captcha state,
 * visibility and the mandatory flag. BackendCaptchaValidator takes these relays plus the
 * revalidation signal and yields rxGlue, from which validity is mapped. Text and filter updates
 * are tagged with whether they came from the backend or the frontend, and the frontend text path
 * runs a callback before publishing.
 */
package com.meldalor.process.commons.ui.binding.captcha.backend

import android.text.InputFilter
import com.meldalor.process.commons.domain.captcha.CaptchaState
import com.meldalor.process.commons.ui.binding.base.backend.BackendView
import com.meldalor.process.commons.ui.binding.captcha.common.CaptchaGlue
import com.meldalor.process.commons.ui.binding.text.common.FieldUpdateSource
import com.meldalor.process.commons.ui.binding.text.common.InputFilterUpdate
import com.meldalor.process.commons.ui.binding.text.common.TextUpdate
import com.meldalor.process.commons.ui.binding.text.common.TextViewValidationData
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable

class BackendCaptcha constructor(
    validate: (text: String, state: CaptchaState, isRequired: Boolean) -> TextViewValidationData,
    private val onCaptchaRequested: () -> Unit,
    private val onSyncTextWithFrontend: (CharSequence) -> Unit,
    isVisibleByDefault: Boolean,
    isMandatoryByDefault: Boolean
) : BackendView(
    isVisibleByDefault = isVisibleByDefault,
    isMandatoryByDefault = isMandatoryByDefault
), IBackendCaptcha {

    /**
     * These relays have no default, so text and inputFilters return null, currentText returns
     * empty text and getIsInFocus returns false until a first update arrives.
     */
    private val rxTextChanges = BehaviorRelay.create<TextUpdate>()
    private val rxInputFilterChanges = BehaviorRelay.create<InputFilterUpdate>()
    private val rxFocusChanges = BehaviorRelay.create<Boolean>()
    override val rxFocusRequest: Relay<Unit> = PublishRelay.create()
    /**
     * Starting at Loading guarantees the state getter's !! finds a value.
     */
    override val rxState: BehaviorRelay<CaptchaState> = BehaviorRelay.createDefault<CaptchaState>(CaptchaState.Loading)
    /**
     * Built once at construction from the relays above and the protected ones inherited from
     * BackendView, so later state, text, filter, focus, visibility, mandatory and revalidate
     * changes all reach this stream.
     */
    override val rxGlue: Observable<CaptchaGlue> = BackendCaptchaValidator(
        rxState = rxState,
        rxTextChanges = rxTextChanges,
        rxInputFilterChanges = rxInputFilterChanges,
        rxFocusChanges = rxFocusChanges,
        rxVisibilityChanges = rxVisibilityChanges,
        rxIsMandatory = rxIsMandatory,
        validate = validate,
        rxRevalidateSignal = rxRevalidateSignal
    ).rxValidationData

    var state: CaptchaState
        get() = rxState.value!!
        set(value) = rxState.accept(value)
    val currentText: CharSequence
        get() = rxTextChanges.value?.text ?: ""
    override fun syncTextWithBackend(text: CharSequence) =
        rxTextChanges.accept(TextUpdate(text, FieldUpdateSource.BACKEND))

    /**
     * The callback runs first and the FRONTEND-tagged text is published afterwards, so relay
     * subscribers see the text only after the callback returns.
     */
    override fun syncTextWithFrontend(text: CharSequence) {
        onSyncTextWithFrontend.invoke(text)
        rxTextChanges.accept(TextUpdate(text, FieldUpdateSource.FRONTEND))
    }

    override fun syncInputFiltersWithBackend(inputFilters: List<InputFilter>) =
        rxInputFilterChanges.accept(InputFilterUpdate(inputFilters, FieldUpdateSource.BACKEND))

    override fun syncInputFiltersWithFrontend(inputFilters: List<InputFilter>) =
        rxInputFilterChanges.accept(InputFilterUpdate(inputFilters, FieldUpdateSource.FRONTEND))

    fun getIsInFocus(): Boolean = rxFocusChanges.value ?: false

    override fun setIsInFocus(isInFocus: Boolean) = rxFocusChanges.accept(isInFocus)

    fun requestFocus() = rxFocusRequest.accept(Unit)

    override fun requestCaptcha() = onCaptchaRequested.invoke()
    override val text: TextUpdate? get() = rxTextChanges.value
    override val inputFilters: InputFilterUpdate? get() = rxInputFilterChanges.value

    /**
     * A getter, so each access maps rxGlue anew rather than caching one stream.
     */
    override val rxIsValid: Observable<Boolean>
        get() = rxGlue.map { it.isValid }
}
