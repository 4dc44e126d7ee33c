/*
 * Keeps a compound button's checked state in a relay and publishes a stream that combines it with
 * visibility, the mandatory flag and the validation result. The state moves from a setter into the
 * relay, then through the validator into rxGlue. The two setters differ only in the source tag
 * they attach.
 */
package com.meldalor.process.commons.ui.binding.compoundbutton.backend

import com.meldalor.process.commons.ui.binding.base.backend.BackendView
import com.meldalor.process.commons.ui.binding.compoundbutton.common.CompoundButtonGlue
import com.meldalor.process.commons.ui.binding.compoundbutton.common.CompoundButtonUpdate
import com.meldalor.process.commons.ui.binding.compoundbutton.common.CompoundButtonValidationData
import com.meldalor.process.commons.ui.binding.text.common.FieldUpdateSource
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class BackendCompoundButton(
    validate: (Boolean, Boolean) -> CompoundButtonValidationData,
    isVisibleByDefault: Boolean,
    isMandatoryByDefault: Boolean
) : BackendView(isVisibleByDefault, isMandatoryByDefault), IBackendCompoundButton {
    /**
     * Holds the latest update. Before the first setter call it has no value, so isChecked reads
     * false and rxGlue emits nothing.
     */
    private val rxCheckedChanges = BehaviorRelay.create<CompoundButtonUpdate>()
    /**
     * Built once at construction from the inherited visibility, mandatory and revalidate streams.
     * validate receives isChecked first and isMandatory second.
     */
    override val rxGlue: Observable<CompoundButtonGlue> = BackendCompoundButtonValidator(
        rxCheckedChanges = rxCheckedChanges,
        validate = validate,
        rxVisibilityChanges = rxVisibilityChanges,
        rxIsMandatory = rxIsMandatory,
        rxRevalidateSignal = rxRevalidateSignal
    ).rxValidationData
    override val isChecked: Boolean
        get() = rxCheckedChanges.value?.isChecked ?: false

    override fun setIsCheckedFromBackend(isChecked: Boolean) {
        rxCheckedChanges.accept(CompoundButtonUpdate(isChecked, FieldUpdateSource.BACKEND))
    }

    /**
     * Matches the backend setter except for the FRONTEND tag, which reaches subscribers as
     * buttonUpdate.source.
     */
    override fun setIsCheckedFromFrontend(isChecked: Boolean) {
        rxCheckedChanges.accept(CompoundButtonUpdate(isChecked, FieldUpdateSource.FRONTEND))
    }

    /**
     * Each read builds a new mapped stream over rxGlue.
     */
    override val rxIsValid: Observable<Boolean>
        get() = rxGlue.map { it.isValid }
}
