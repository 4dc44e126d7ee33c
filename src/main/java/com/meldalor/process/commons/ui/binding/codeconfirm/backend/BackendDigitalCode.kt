/*
 * Backend model of a digital code field that keeps its code state, text and focus in Rx relays. A
 * validator combines these relays with the inherited visibility, mandatory and revalidate streams
 * into the rxGlue stream, and rxIsValid is derived from rxGlue. Text updates are tagged as coming
 * from the backend or the frontend. Resend and completion events go to the optional callbacks.
 */
package com.meldalor.process.commons.ui.binding.codeconfirm.backend

import com.meldalor.core.commons.ui.widget.digitalcode.CodeConfirmState
import com.meldalor.process.commons.ui.binding.base.backend.BackendView
import com.meldalor.process.commons.ui.binding.codeconfirm.common.DigitalCodeGlue
import com.meldalor.process.commons.ui.binding.text.common.FieldUpdateSource
import com.meldalor.process.commons.ui.binding.text.common.TextUpdate
import com.meldalor.process.commons.ui.binding.text.common.TextViewValidationData
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

class BackendDigitalCode(
        validate: (String, Boolean) -> TextViewValidationData,
        isVisibleByDefault: Boolean,
        isMandatoryByDefault: Boolean,
        private val onResendCode: (() -> Unit)?,
        private val onCompeteCode: (() -> Unit)?
) : BackendView(isVisibleByDefault, isMandatoryByDefault), IBackendDigitalCode {

    /**
     * Seeded with the default state, so the non-null assertion in the state getter holds from
     * construction.
     */
    private val rxStateChanges: BehaviorRelay<CodeConfirmState> = BehaviorRelay.createDefault(CodeConfirmState.default)
    /**
     * Text and focus are empty until the first sync call, so the getters read text as an empty
     * string and focus as false until then.
     */
    private val rxTextChanges: BehaviorRelay<TextUpdate> = BehaviorRelay.create()
    private val rxFocusChanges: BehaviorRelay<Boolean> = BehaviorRelay.create()
    override val rxFocusRequest: Relay<Unit> = PublishRelay.create()

    override val rxGlue = BackendDigitalCodeValidator(
            rxStateChanges,
            rxTextChanges,
            rxFocusChanges,
            rxVisibilityChanges,
            rxIsMandatory,
            validate,
            rxRevalidateSignal
    ).rxValidationData

    var state
        get() = rxStateChanges.value!!
        set(value) = rxStateChanges.accept(value)

    val text: CharSequence
        get() = rxTextChanges.value?.text ?: ""

    override fun syncTextWithBackend(text: CharSequence) = rxTextChanges.accept(TextUpdate(text, FieldUpdateSource.BACKEND))

    override fun syncTextWithFrontend(text: CharSequence) = rxTextChanges.accept(TextUpdate(text, FieldUpdateSource.FRONTEND))

    /**
     * Java callers see this getter as getIsInFocus, not isInFocus.
     */
    @get:JvmName("getIsInFocus")
    val isInFocus
        get() = rxFocusChanges.value ?: false

    override fun setIsInFocus(isInFocus: Boolean) = rxFocusChanges.accept(isInFocus)

    fun requestFocus() = rxFocusRequest.accept(Unit)

    /**
     * Maps rxGlue again on each read, so every access returns a separate Observable.
     */
    override val rxIsValid
        get() = rxGlue.map(DigitalCodeGlue::isValid)

    override fun resendCode() {
        onResendCode?.invoke()
    }

    /**
     * Does nothing when no completion callback was given, and resendCode works the same way.
     */
    override fun onCodeCompleted() {
        onCompeteCode?.invoke()
    }
}
