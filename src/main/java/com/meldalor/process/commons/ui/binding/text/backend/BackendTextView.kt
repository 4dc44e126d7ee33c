/*
 * Keeps a text field's backend-side state in Rx relays and derives a stream of validated glue from
 * it. The sync methods and setters push into the relays, and text and filter updates are tagged
 * with their backend or frontend source. The getters read each relay's latest cached value. All
 * relays and the validate callback are handed once to BackendTextFieldValidator, whose
 * rxValidationData becomes rxGlue.
 */
package com.meldalor.process.commons.ui.binding.text.backend

import android.text.InputFilter

import com.meldalor.process.commons.ui.binding.text.common.FieldUpdateSource
import com.meldalor.process.commons.ui.binding.text.common.InputFilterUpdate
import com.meldalor.process.commons.ui.binding.text.common.TextUpdate
import com.meldalor.process.commons.ui.binding.text.common.TextViewGlue
import com.meldalor.process.commons.ui.binding.text.common.TextViewValidationData
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

class BackendTextView(
    validate: (text: String, isInFocus: Boolean) -> TextViewValidationData,
    isVisibleByDefault: Boolean,
    isMandatoryByDefault: Boolean
) : IBackendTextView {

    /**
     * These relays start empty, so their value stays null until the first accept.
     */
    private val rxTextChanges = BehaviorRelay.create<TextUpdate>()
    private val rxFocusChanges = BehaviorRelay.create<Boolean>()
    /**
     * A default is set here so the non-null getters below always have a value to read.
     */
    private val rxVisibilityChanges = BehaviorRelay.createDefault(isVisibleByDefault)
    private val rxIsMandatory = BehaviorRelay.createDefault(isMandatoryByDefault)
    private val rxInputFilterChanges = BehaviorRelay.create<InputFilterUpdate>()
    /**
     * A PublishRelay replays nothing, so a revalidate call reaches only current subscribers.
     */
    private val rxRevalidateSignal = PublishRelay.create<Unit>()

    /**
     * This stream is built once at construction, so every subscriber shares this one validator.
     */
    override val rxGlue: Observable<TextViewGlue> = BackendTextFieldValidator(
        rxTextChanges,
        rxInputFilterChanges,
        rxFocusChanges,
        rxVisibilityChanges,
        rxIsMandatory,
        validate,
        rxRevalidateSignal
    ).rxValidationData

    // Current text, or an empty string while nothing has been synced yet
    val currentText: CharSequence
        get() = rxTextChanges.value?.text ?: ""

    override fun syncTextWithBackend(text: CharSequence) {
        rxTextChanges.accept(TextUpdate(text, FieldUpdateSource.BACKEND))
    }

    override fun syncTextWithFrontend(text: CharSequence) {
        rxTextChanges.accept(TextUpdate(text, FieldUpdateSource.FRONTEND))
    }

    override fun syncInputFiltersWithBackend(inputFilters: List<InputFilter>) {
        rxInputFilterChanges.accept(InputFilterUpdate(inputFilters, FieldUpdateSource.BACKEND))
    }

    override fun syncInputFiltersWithFrontend(inputFilters: List<InputFilter>) {
        rxInputFilterChanges.accept(InputFilterUpdate(inputFilters, FieldUpdateSource.FRONTEND))
    }

    /**
     * The JvmName gives Java callers getIsInFocus, and the value reads false before the first
     * setIsInFocus.
     */
    @get:JvmName("getIsInFocus")
    val isInFocus: Boolean
        get() = rxFocusChanges.value ?: false

    override fun setIsInFocus(isInFocus: Boolean) {
        rxFocusChanges.accept(isInFocus)
    }

    @get:JvmName("getIsMandatory")
    @set:JvmName("setIsMandatory")
    var isMandatory: Boolean
        get() = rxIsMandatory.value!!
        set(isMandatory) {
            rxIsMandatory.accept(isMandatory)
        }

    @get:JvmName("getIsVisible")
    @set:JvmName("setIsVisible")
    var isVisible: Boolean
        get() = rxVisibilityChanges.value!!
        set(isVisible) {
            rxVisibilityChanges.accept(isVisible)
        }

    fun revalidate() {
        rxRevalidateSignal.accept(Unit)
    }

    /**
     * This stays null until a sync call has pushed text.
     */
    public override val text: TextUpdate? get() = rxTextChanges.value

    public override val inputFilters: InputFilterUpdate? get() = rxInputFilterChanges.value

    override val rxIsValid: Observable<Boolean>
        get() = rxGlue.map { it.isValid }
}
