/*
 * Builds the compound button's glue stream from four inputs. combineLatest emits only after every
 * source has emitted, then reruns validate on each later emission from any of them. For example,
 * visible true, mandatory true and checked false give a glue with isChecked false, isVisible true
 * and validate(false, true). Visibility goes into the glue but is not passed to validate.
 */
package com.meldalor.process.core.ui.binding.compoundbutton.backend

import com.meldalor.process.core.ui.binding.compoundbutton.common.CompoundButtonGlue
import com.meldalor.process.core.ui.binding.compoundbutton.common.CompoundButtonValidationData
import io.reactivex.Observable
import io.reactivex.functions.Function4

class BackendCompoundButtonValidator(
    rxCheckedChanges: Observable<Boolean>,
    validate: ((isChecked: Boolean, isMandatory: Boolean) -> CompoundButtonValidationData),
    rxVisibilityChanges: Observable<Boolean>,
    rxIsMandatory: Observable<Boolean>,
    rxRevalidateSignal: Observable<Unit>
) {

    val rxValidationData: Observable<CompoundButtonGlue> =
        Observable
            .combineLatest(
                rxRevalidateSignal.startWith(Unit),
                rxVisibilityChanges,
                rxIsMandatory,
                rxCheckedChanges,
                Function4<Unit, Boolean, Boolean, Boolean, CompoundButtonGlue>
                { _, isVisible, isMandatory, isChecked ->
                    CompoundButtonGlue(
                        isChecked = isChecked,
                        isVisible = isVisible,
                        validationData = validate(isChecked, isMandatory)
                    )
                }
            )
}
