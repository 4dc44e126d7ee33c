/*
 * Validates a chip group by pairing each selection update with the mandatory flag. The result is a
 * glue stream that carries the update, the flag and the validation result.
 */
package com.meldalor.process.commons.fon.ui.bindings.chipgroup.backend

import android.os.Parcelable
import com.meldalor.process.commons.fon.ui.bindings.chipgroup.common.ChipGroupViewGlue
import com.meldalor.process.commons.fon.ui.bindings.chipgroup.common.ChipGroupViewValidationData
import com.meldalor.process.commons.fon.ui.bindings.chipgroup.common.SelectedItemsUpdate
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class BackendChipGroupValidator<T : Parcelable>(
    rxSelectedItemsUpdate: Observable<SelectedItemsUpdate<T>>,
    rxIsMandatory: Observable<Boolean>,
    validate: (List<T>, Boolean) -> ChipGroupViewValidationData
) {

    /**
     * combineLatest emits nothing until both sources have emitted. After that, it re-runs validate
     * on each new value from either source. For example, switching mandatory from false to true
     * re-validates the last selection and keeps that update's original source.
     */
    val rxValidationData: Observable<ChipGroupViewGlue<T>> = Observable.combineLatest(
        rxSelectedItemsUpdate,
        rxIsMandatory,
        BiFunction<SelectedItemsUpdate<T>, Boolean, ChipGroupViewGlue<T>> { selectedItemsUpdate, isMandatory ->
            ChipGroupViewGlue(
                selectedItemsUpdate,
                isMandatory,
                validate(selectedItemsUpdate.selectedItems, isMandatory)
            )
        }
    )
}
