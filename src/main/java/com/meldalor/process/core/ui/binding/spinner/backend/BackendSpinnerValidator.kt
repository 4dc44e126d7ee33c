/*
 * Builds the spinner's glue stream by re-running validate whenever the value, visibility,
 * mandatory flag or revalidation signal changes.
 */
package com.meldalor.process.core.ui.binding.spinner.backend

import com.meldalor.process.core.ui.binding.spinner.common.SpinnerGlue
import com.meldalor.process.core.ui.binding.spinner.common.SpinnerUpdate
import com.meldalor.process.core.ui.binding.spinner.common.SpinnerValidationData
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

class BackendSpinnerValidator<I>(
        rxValueChanges: Observable<SpinnerUpdate<I>>,
        validate: (I?, isMandatory: Boolean) -> SpinnerValidationData,
        rxVisibilityChanges: Observable<Boolean>,
        rxIsMandatory: Observable<Boolean>,
        rxRevalidateSignal: Observable<Unit>
) {

    val rxValidationData: Observable<SpinnerGlue<I>> =
            Observables.combineLatest(
                    rxRevalidateSignal.startWith(Unit),
                    rxValueChanges,
                    rxVisibilityChanges,
                    rxIsMandatory
            ) { _, update, isVisible, isMandatory ->
                SpinnerGlue(
                        value = update,
                        isVisible = isVisible,
                        isMandatory = isMandatory,
                        validationData = validate(update.option, isMandatory)
                )
            }
}
