/*
 * Validates one form input, emits whether it can be submitted, and shows or clears its error text
 * with timing rules. Focus changes are folded into a running focus state, and text changes are
 * stamped with their arrival time. Both are combined with the mandatory flag and an optional
 * revalidation signal, and each combination runs the validation lambda, renders the result as a
 * side effect, then emits submittability. Renders are posted to the field. At most one delayed
 * invalid render is kept pending, and each new result cancels it. Nothing renders before the field
 * has had focus once.
 */
package com.meldalor.process.core.ui.helper

import androidx.lifecycle.LifecycleObserver
import com.meldalor.core.ui.view.custom.view.input.FormEditText
import com.meldalor.core.util.extensions.Tuple4
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

class FieldValidator(
    private val field: FormEditText,
    isMandatory: Observable<Boolean>,
    validation: (String, Boolean) -> FieldValidationResult,
    revalidateSignalObservable: Observable<Unit> = Observable.empty()
) : LifecycleObserver {
    private data class InputInfo(val text: String, val timestampMillis: Long)
    private data class FocusInfo(val isInFocus: Boolean, val hasEverBeenInFocus: Boolean)
    private data class FieldInfo(val focusInfo: FocusInfo, val inputInfo: InputInfo)

    /**
     * The scan emits the seed first, and hasEverBeenInFocus stays true once set; for example,
     * focus true then false yields (true, true) and then (false, true).
     */
    private val rxFocusInfo: Observable<FocusInfo> =
        RxView
            .focusChanges(field.inputEt)
            .scan(FocusInfo(false, false)) { prevFocusInfo, isInFocus ->
                FocusInfo(
                    isInFocus = isInFocus,
                    hasEverBeenInFocus = prevFocusInfo.hasEverBeenInFocus || isInFocus
                )
            }
    /**
     * The timestamp is wall-clock arrival time, later compared against VALID_AFTER_INPUT_MS.
     */
    private val rxTextInfo: Observable<InputInfo> =
        RxTextView
            .textChangeEvents(field.inputEt)
            .map { tv ->
                InputInfo(
                    text = tv.view().text.toString(),
                    timestampMillis = System.currentTimeMillis()
                )
            }
    private val rxFieldInfo: Observable<FieldInfo> =
        Observables.combineLatest(rxFocusInfo, rxTextInfo, ::FieldInfo)
    /**
     * combineLatest waits until every source has emitted once, so startWith(Unit) keeps the
     * default empty revalidation source from blocking output. Each later signal reruns validation
     * on the latest field info. Rendering happens only while this stream is subscribed. A
     * non-mandatory field is always submittable.
     */
    val rxIsSubmittable: Observable<Boolean> = Observables
        .combineLatest(
            RxView.focusChanges(field.inputEt) as Observable<Boolean>,
            isMandatory,
            Observables.combineLatest(
                revalidateSignalObservable
                    .startWith(Unit),
                rxFieldInfo
            ) { _, fieldInfo -> fieldInfo }
        ) { isFocused, isMandatory, fieldInfo ->
            Tuple4(
                first = isFocused,
                second = isMandatory,
                third = fieldInfo,
                fourth = validation(fieldInfo.inputInfo.text, isMandatory)
            )
        }
        .doOnNext { (_, _, fieldInfo, validationResult) ->
            renderValidationResult(fieldInfo, validationResult)
        }
        .map { (_, isMandatory, _, validationResult) ->
            !isMandatory || (validationResult is FieldValidationResult.IsValid)
        }

    private var pendingInvalidRenderer: Runnable? = null

    private fun renderValidationResult(
        fieldInfo: FieldInfo,
        validationResult: FieldValidationResult
    ) {
        // Cancels any earlier delayed invalid render so that a stale error cannot appear after a
        // newer result.
        pendingInvalidRenderer?.let(field::removeCallbacks)
        pendingInvalidRenderer = null
        if (fieldInfo.focusInfo.hasEverBeenInFocus) {
            when (validationResult) {
                is FieldValidationResult.IsValid -> field.post(::renderValid)
                is FieldValidationResult.IsInvalid -> {
                    // An invalid result within 750 ms of the last text change first posts a valid
                    // render that clears errors. Execution still continues to the focus branch
                    // below, so the invalid render is only deferred or follows right after.
                    if (
                        System.currentTimeMillis() - fieldInfo.inputInfo.timestampMillis <= VALID_AFTER_INPUT_MS
                    ) {
                        //Если только что был ввод в поле, то надо считать, что оно валидно
                        field.post(::renderValid)
                    }
                    // While the field is focused, each keystroke cancels and reschedules the
                    // error. As a result, it appears only after a 1000 ms pause in input.
                    if (fieldInfo.focusInfo.isInFocus) {
                        val invalidRenderer = Runnable {
                            pendingInvalidRenderer = null
                            renderInvalid(validationResult, fieldInfo.focusInfo)
                        }
                        field.postDelayed(invalidRenderer, INVALID_VALUE_RENDER_DELAY_MS)
                        pendingInvalidRenderer = invalidRenderer
                    } else {
                        field.post { renderInvalid(validationResult, fieldInfo.focusInfo) }
                    }
                }
            }
        }
    }


    private fun renderValid() {
        field.clearErrors()
    }

    /**
     * Does nothing if the same error text is already shown. Otherwise it clears the errors and
     * adds the text according to the mode, using the focus state captured when the result was
     * emitted. NEVER leaves the errors cleared.
     */
    private fun renderInvalid(validationResult: FieldValidationResult.IsInvalid, focusInfo: FocusInfo) {
        val validationErrorText =
            validationResult.errorText.get(field.context)
        if (validationErrorText !in field.errors) {
            field.clearErrors()
            when (validationResult.errorMode) {
                FieldValidationResult.IsInvalid.ErrorMode.ALWAYS ->
                    field.addError(validationErrorText)
                FieldValidationResult.IsInvalid.ErrorMode.ONLY_WHEN_NOT_IN_FOCUS ->
                    if (!focusInfo.isInFocus) {
                        field.addError(validationErrorText)
                    }
                FieldValidationResult.IsInvalid.ErrorMode.NEVER -> Unit
            }
        }
    }

    companion object {
        //Задержка, с которой будут отображаться невалидные значения, пока поле в фокусе
        private const val INVALID_VALUE_RENDER_DELAY_MS = 1_000L
        //Время после ввода, в течение которого поле считается валидным
        private const val VALID_AFTER_INPUT_MS = 750L
    }
}
