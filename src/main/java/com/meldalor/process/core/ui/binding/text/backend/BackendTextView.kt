/*
 * Keeps a text field's backend state in relays and exposes its validation as a stream built by
 * BackendTextFieldValidator. Setters and sync calls push values into the relays, and rxGlue
 * recomputes from them. Text and focus have no default value, so rxGlue emits nothing until text
 * has been synced at least once.
 */
package com.meldalor.process.core.ui.binding.text.backend

import com.meldalor.process.core.ui.binding.text.common.FieldUpdateSource
import com.meldalor.process.core.ui.binding.text.common.TextUpdate
import com.meldalor.process.core.ui.binding.text.common.TextViewGlue
import com.meldalor.process.core.ui.binding.text.common.TextViewValidationData
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class BackendTextView(
    validate: (text: String, isMandatory: Boolean) -> TextViewValidationData,
    isVisibleByDefault: Boolean,
    isMandatoryByDefault: Boolean
) : IBackendTextView {

    /**
     * BehaviorRelay keeps the last value, so the getters below can read the current state
     * synchronously.
     */
    private val rxTextChanges = BehaviorRelay.create<TextUpdate>()
    private val rxFocusChanges = BehaviorRelay.create<Boolean>()
    private val rxVisibilityChanges = BehaviorRelay.createDefault(isVisibleByDefault)
    private val rxIsMandatory = BehaviorRelay.createDefault(isMandatoryByDefault)
    /**
     * PublishRelay keeps no value, so a revalidate issued while nothing is subscribed to rxGlue
     * has no effect.
     */
    private val rxRevalidateSignal = PublishRelay.create<Unit>()

    /**
     * The validator is built once here, and each subscriber to rxGlue runs its own copy of the
     * combined chain.
     */
    override val rxGlue: Observable<TextViewGlue> =
        BackendTextFieldValidator(
            rxTextChanges,
            rxFocusChanges,
            rxVisibilityChanges,
            rxIsMandatory,
            validate,
            rxRevalidateSignal
        ).rxValidationData

    val text: CharSequence
        get() = rxTextChanges.value?.text ?: ""

    override fun syncTextWithBackend(text: CharSequence) {
        // The BACKEND tag lets consumers tell this update apart from one typed by the user.
        rxTextChanges.accept(
            TextUpdate(text, FieldUpdateSource.BACKEND)
        )
    }

    override fun syncTextWithFrontend(text: CharSequence) {
        rxTextChanges.accept(
            TextUpdate(text, FieldUpdateSource.FRONTEND)
        )
    }

    val isInFocus: Boolean
        @JvmName("getIsInFocus")
        get() = rxFocusChanges.value ?: false

    override fun setIsInFocus(isInFocus: Boolean) {
        rxFocusChanges.accept(isInFocus)
    }

    var isMandatory: Boolean
        @JvmName("getIsMandatory")
        get() = rxIsMandatory.value!!
        @JvmName("setIsMandatory")
        set(value) {
            rxIsMandatory.accept(value)
        }

    var isVisible: Boolean
        @JvmName("getIsVisible")
        get() = rxVisibilityChanges.value!!
        @JvmName("setIsVisible")
        set(value) {
            rxVisibilityChanges.accept(value)
        }

    fun revalidate() {
        rxRevalidateSignal.accept(Unit)
    }

    override val rxIsValid: Observable<Boolean>
        get() = rxGlue.map { it.isValid }
}
