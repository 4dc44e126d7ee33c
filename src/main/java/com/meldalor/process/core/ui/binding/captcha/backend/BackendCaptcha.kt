/*
 * Keeps the backend side of a captcha field: state, text and focus sit in relays that feed a
 * BackendCaptchaValidator, whose combined stream is exposed as rxGlue and, reduced to its isValid
 * flag, as rxIsValid. Text enters through the two sync methods, tagged with its source, and the
 * frontend path runs its callback first. Focus requests go out through a relay and captcha
 * requests through a callback.
 */
package com.meldalor.process.core.ui.binding.captcha.backend

import com.meldalor.process.core.ui.binding.captcha.common.CaptchaGlue
import com.meldalor.process.core.ui.binding.core.backend.BackendView
import com.meldalor.process.core.ui.binding.text.common.FieldUpdateSource
import com.meldalor.process.core.ui.binding.text.common.TextUpdate
import com.meldalor.process.core.ui.binding.text.common.TextViewValidationData
import com.meldalor.process.core.ui.data.CaptchaState
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable

class BackendCaptcha(
    validate: (String, CaptchaState, Boolean) -> TextViewValidationData,
    private val onCaptchaRequested: () -> Unit,
    private val onSyncTextWithFrontend: (CharSequence) -> Unit,
    isVisibleByDefault: Boolean,
    isMandatoryByDefault: Boolean
) : BackendView(
    isVisibleByDefault = isVisibleByDefault, isMandatoryByDefault = isMandatoryByDefault
), IBackendCaptcha {
    /**
     * Starts empty, so rxGlue emits nothing until the first text update arrives.
     */
    private val rxTextChanges = BehaviorRelay.create<TextUpdate>()
    private val rxFocusChanges = BehaviorRelay.create<Boolean>()

    override val rxFocusRequest: Relay<Unit> = PublishRelay.create()

    /**
     * Starts as Loading, so the state getter always finds a value.
     */
    override val rxState: BehaviorRelay<CaptchaState> = BehaviorRelay.createDefault(CaptchaState.Loading)
    /**
     * Each subscriber to rxGlue, rxIsValid included, runs its own copy of the validator's combined
     * chain.
     */
    override val rxGlue: Observable<CaptchaGlue> = BackendCaptchaValidator(
        rxStateChanges = rxState,
        rxTextChanges = rxTextChanges,
        rxFocusChanges = rxFocusChanges,
        rxVisibilityChanges = rxVisibilityChanges,
        rxIsMandatory = rxIsMandatory,
        rxRevalidateSignal = rxRevalidateSignal,
        validate = validate
    ).rxValidationData

    var state: CaptchaState
        get() = rxState.value!!
        set(value) {
            rxState.accept(value)
        }

    val text : CharSequence
        get() {
            val value: TextUpdate? = rxTextChanges.value
            return value?.text ?: ""
        }

    override fun syncTextWithBackend(text: CharSequence) {
        rxTextChanges.accept(
            TextUpdate(
                text,
                FieldUpdateSource.BACKEND
            )
        )
    }

    /**
     * The callback runs before the relay gets the text, so any validation that the new text
     * triggers comes after it.
     */
    override fun syncTextWithFrontend(text: CharSequence) {
        onSyncTextWithFrontend(text)
        rxTextChanges.accept(
            TextUpdate(
                text,
                FieldUpdateSource.FRONTEND
            )
        )
    }

    /**
     * Names the Java getter getIsInFocus; reads false before any focus change.
     */
    @get:JvmName("getIsInFocus")
    val isInFocus: Boolean
        get() = rxFocusChanges.value ?: false

    override fun setIsInFocus(isInFocus: Boolean) {
        rxFocusChanges.accept(isInFocus)
    }

    fun requestFocus() {
        rxFocusRequest.accept(Unit)
    }

    override fun requestCaptcha() {
        onCaptchaRequested()
    }

    override val rxIsValid: Observable<Boolean>
        get() = rxGlue.map { it.isValid }
}
