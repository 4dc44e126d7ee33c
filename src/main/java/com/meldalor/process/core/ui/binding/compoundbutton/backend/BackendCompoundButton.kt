/*
 * Holds a compound button's checked state and exposes it with visibility, mandatory flag and
 * validation as one glue stream. setIsChecked pushes into a relay, and the validator combines that
 * relay with visibility, mandatory and revalidation streams inherited from BackendView. Because
 * the relay has no initial value, rxGlue and rxIsValid emit nothing until setIsChecked is called
 * at least once.
 */
package com.meldalor.process.core.ui.binding.compoundbutton.backend

import com.meldalor.process.core.ui.binding.compoundbutton.common.CompoundButtonGlue
import com.meldalor.process.core.ui.binding.compoundbutton.common.CompoundButtonValidationData
import com.meldalor.process.core.ui.binding.core.backend.BackendView
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class BackendCompoundButton(
    validate: ((isChecked: Boolean, isMandatory: Boolean) -> CompoundButtonValidationData),
    isVisibleByDefault: Boolean,
    isMandatoryByDefault: Boolean
) : BackendView(isVisibleByDefault, isMandatoryByDefault), IBackendCompoundButton {

    /**
     * Reads false until the first setIsChecked.
     */
    val isChecked: Boolean
        get() = rxCheckedChanges.value ?: false

    private val rxCheckedChanges: BehaviorRelay<Boolean> = BehaviorRelay.create()

    override val rxGlue: Observable<CompoundButtonGlue> =
        BackendCompoundButtonValidator(
            rxCheckedChanges = rxCheckedChanges,
            validate = validate,
            rxVisibilityChanges = rxVisibilityChanges,
            rxIsMandatory = rxIsMandatory,
            rxRevalidateSignal = rxRevalidateSignal
        )
            .rxValidationData

    /**
     * Each access builds a new mapped stream over the same glue.
     */
    override val rxIsValid: Observable<Boolean>
        get() = rxGlue.map { it.isValid }

    override fun setIsChecked(isChecked: Boolean) {
        rxCheckedChanges.accept(isChecked)
    }
}
