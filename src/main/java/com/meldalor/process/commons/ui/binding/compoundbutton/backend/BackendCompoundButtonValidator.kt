/*
 * Joins the revalidate signal, visibility, mandatory flag and checked updates, and runs validate
 * on each combination to produce a glue object.
 */
package com.meldalor.process.commons.ui.binding.compoundbutton.backend

import com.meldalor.process.commons.ui.binding.compoundbutton.common.CompoundButtonGlue
import com.meldalor.process.commons.ui.binding.compoundbutton.common.CompoundButtonUpdate
import com.meldalor.process.commons.ui.binding.compoundbutton.common.CompoundButtonValidationData
import io.reactivex.Observable
import io.reactivex.functions.Function4

class BackendCompoundButtonValidator(
    rxCheckedChanges: Observable<CompoundButtonUpdate>,
    validate: ((Boolean, Boolean) -> CompoundButtonValidationData),
    rxVisibilityChanges: Observable<Boolean>,
    rxIsMandatory: Observable<Boolean>,
    rxRevalidateSignal: Observable<Unit>
) {
    /**
     * combineLatest waits until every source has emitted. startWith(Unit) removes that wait for
     * the revalidate signal, and each later signal reruns validate on the latest values. For
     * example, unchecked and mandatory gives validate(false, true).
     */
    val rxValidationData: Observable<CompoundButtonGlue> = Observable.combineLatest(
        rxRevalidateSignal.startWith(Unit),
        rxVisibilityChanges,
        rxIsMandatory,
        rxCheckedChanges,
        Function4 { _: Unit, isVisible: Boolean, isMandatory: Boolean, checkData: CompoundButtonUpdate ->
            CompoundButtonGlue(
                buttonUpdate = checkData,
                isVisible = isVisible,
                validationData = validate(checkData.isChecked, isMandatory)
            )
        }
    )
}
