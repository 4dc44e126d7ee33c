/*
 * Holds the backend state of a spinner. The current option and a tag saying who set it are kept in
 * one relay. That relay is combined with visibility, mandatory and revalidation streams into a
 * glue stream that carries validation results. Frontend and backend updates go into the same
 * relay, so the latest call wins whichever side made it.
 */
package com.meldalor.process.core.ui.binding.spinner.backend

import com.meldalor.process.core.ui.binding.core.backend.BackendView
import com.meldalor.process.core.ui.binding.spinner.common.SpinnerGlue
import com.meldalor.process.core.ui.binding.spinner.common.SpinnerUpdate
import com.meldalor.process.core.ui.binding.spinner.common.SpinnerValidationData
import com.meldalor.process.core.ui.binding.text.common.FieldUpdateSource
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class BackendSpinner<I>(
        validate: (I?, isMandatory: Boolean) -> SpinnerValidationData,
        isVisibleByDefault: Boolean,
        isMandatoryByDefault: Boolean,
        defaultValue: I? = null
) : BackendView(isVisibleByDefault, isMandatoryByDefault), IBackendSpinner<I> {

    /**
     * Seeded with the default tagged BACKEND, so glue emits at once and a frontend binding pushes
     * the default into the widget.
     */
    private val rxValueChanges = BehaviorRelay.createDefault(SpinnerUpdate<I>(defaultValue as I, FieldUpdateSource.BACKEND))
    /**
     * Because the relay is seeded, a current value always exists when this reads it.
     */
    val option: I? get() = rxValueChanges.value!!.option
    override val rxGlue: Observable<SpinnerGlue<I>> =
            BackendSpinnerValidator(
                    rxValueChanges,
                    validate,
                    rxVisibilityChanges,
                    rxIsMandatory,
                    rxRevalidateSignal
            ).rxValidationData

    override fun syncOptionWithBackend(option: I) {
        rxValueChanges.accept(SpinnerUpdate(option, FieldUpdateSource.BACKEND))
    }

    override fun syncOptionWithFrontend(option: I) {
        rxValueChanges.accept(SpinnerUpdate(option, FieldUpdateSource.FRONTEND))
    }

    /**
     * Each subscription builds a fresh mapping over the glue stream, and it emits on every glue
     * change.
     */
    override val rxIsValid: Observable<Boolean>
        get() = rxGlue.map { it.isValid }
}
