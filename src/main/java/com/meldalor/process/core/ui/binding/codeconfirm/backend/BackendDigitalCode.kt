/*
 * Keeps the backend state of a digital code-confirmation field in relays and exposes it as a
 * DigitalCodeGlue stream. Setters push the confirm state, source-tagged text and focus flag into
 * their relays. BackendDigitalCodeValidator combines these with the inherited visibility,
 * mandatory and revalidate streams and the supplied validator into rxGlue. Focus requests go out
 * through a publish relay, and resend and completion events go to optional callbacks.
 */
package com.meldalor.process.core.ui.binding.codeconfirm.backend

import com.meldalor.process.core.ui.binding.codeconfirm.common.DigitalCodeGlue
import com.meldalor.process.core.ui.binding.core.backend.BackendView
import com.meldalor.process.core.ui.binding.text.common.FieldUpdateSource
import com.meldalor.process.core.ui.binding.text.common.TextUpdate
import com.meldalor.process.core.ui.binding.text.common.TextViewValidationData
import com.meldalor.process.core.ui.data.CodeConfirmState
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable

private typealias CodeValidator = (String, Boolean) -> TextViewValidationData

private typealias OnResendCodeListener = () -> Unit

private typealias OnCompleteCodeListener = () -> Unit

class BackendDigitalCode(
    validate: CodeValidator,
    isVisibleByDefault: Boolean,
    isMandatoryByDefault: Boolean,
    private val onResendCode: OnResendCodeListener?,
    private val onCompeteCode: OnCompleteCodeListener?,
) : BackendView(
    isVisibleByDefault = isVisibleByDefault,
    isMandatoryByDefault = isMandatoryByDefault
),
    IBackendDigitalCode {
    /**
     * Seeded with a default, so the state getter's non-null assertion holds from the start.
     */
    private val rxStateChanges: BehaviorRelay<CodeConfirmState> =
        BehaviorRelay.createDefault(CodeConfirmState.getDefault())

    /**
     * Has no initial value, so text reads as empty until the first sync.
     */
    private val rxTextChanges: BehaviorRelay<TextUpdate> = BehaviorRelay.create()

    private val rxFocusChanges: BehaviorRelay<Boolean> = BehaviorRelay.create()

    /**
     * A PublishRelay keeps no last value, so a request reaches only current subscribers.
     */
    override val rxFocusRequest: Relay<Unit> = PublishRelay.create<Unit>()

    /**
     * Initializers run in declaration order, so the three relays above must stay declared before
     * this one.
     */
    override val rxGlue: Observable<DigitalCodeGlue> =
        BackendDigitalCodeValidator(
            rxStateChanges = rxStateChanges,
            rxTextChanges = rxTextChanges,
            rxFocusChanges = rxFocusChanges,
            rxVisibilityChanges = rxVisibilityChanges,
            rxIsMandatory = rxIsMandatory,
            validate = validate,
            rxRevalidateSignal = rxRevalidateSignal
        ).rxValidationData

    var state: CodeConfirmState
        set(value) = rxStateChanges.accept(value)
        get() = rxStateChanges.value!!

    val text: CharSequence
        get() = rxTextChanges.value?.text ?: ""

    /**
     * The source tag lets the view tell backend text from user input.
     */
    override fun syncTextWithBackend(text: CharSequence) =
        rxTextChanges.accept(TextUpdate(text, FieldUpdateSource.BACKEND))

    override fun syncTextWithFrontend(text: CharSequence) =
        rxTextChanges.accept(TextUpdate(text, FieldUpdateSource.FRONTEND))

    @get:JvmName("getIsInFocus")
    val isInFocus
        get() = rxFocusChanges.value ?: false

    override fun setIsInFocus(isInFocus: Boolean) =
        rxFocusChanges.accept(isInFocus)

    fun requestFocus() =
        rxFocusRequest.accept(Unit)

    /**
     * Each access builds a new mapped stream over rxGlue.
     */
    override val rxIsValid: Observable<Boolean>
        get() = rxGlue.map { it.isValid }

    override fun resendCode() {
        onResendCode?.invoke()
    }

    override fun onCodeCompleted() {
        onCompeteCode?.invoke()
    }
}
