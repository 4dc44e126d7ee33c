/*
 * Holds the backend state of a chip group. Frontend selections enter as FRONTEND-sourced updates,
 * which the validator combines with the mandatory flag into rxGlue. The chip list and selection
 * set through syncChipGroupInfo live in separate relays and do not trigger validation. Because the
 * selection-changes relay has no initial value, glue starts only after the first frontend sync.
 */
package com.meldalor.process.commons.fon.ui.bindings.chipgroup.backend

import android.os.Parcelable
import com.meldalor.core.commons.data.chip.ChipItem
import com.meldalor.process.commons.fon.ui.bindings.chipgroup.common.ChipGroupViewGlue
import com.meldalor.process.commons.fon.ui.bindings.chipgroup.common.ChipGroupViewInfo
import com.meldalor.process.commons.fon.ui.bindings.chipgroup.common.ChipGroupViewValidationData
import com.meldalor.process.commons.fon.ui.bindings.chipgroup.common.SelectedItemsUpdate
import com.meldalor.process.commons.ui.binding.text.common.FieldUpdateSource
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class BackendChipGroupView<T : Parcelable>(
    validate: (itemsId: List<T>, isMandatory: Boolean) -> ChipGroupViewValidationData,
    isMandatoryByDefault: Boolean
) : IBackendChipGroupView<T> {

    /**
     * Has no initial value, so rxGlue and rxIsValid stay silent until
     * syncSelectedItemsWithFrontend is called.
     */
    private val rxSelectedItemsChanges: BehaviorRelay<SelectedItemsUpdate<T>> =
        BehaviorRelay.create()
    private val rxIsMandatory: BehaviorRelay<Boolean> =
        BehaviorRelay.createDefault(isMandatoryByDefault)

    override val rxGlue: Observable<ChipGroupViewGlue<T>>
    override val rxChipGroupViewInfo: BehaviorRelay<ChipGroupViewInfo<T>> =
        BehaviorRelay.create<ChipGroupViewInfo<T>>()
    override val rxSelectedItems: BehaviorRelay<List<T>> = BehaviorRelay.create()

    init {
        val validator = BackendChipGroupValidator(
            rxSelectedItemsChanges,
            rxIsMandatory,
            validate
        )
        rxGlue = validator.rxValidationData
    }

    /**
     * A new mapped stream is built on each access and tracks validity of the latest glue.
     */
    override val rxIsValid: Observable<Boolean>
        get() = rxGlue.map { glue ->
            glue.isValid
        }

    /**
     * Null until either sync method has been called.
     */
    override val selectedItems: List<T>?
        get() = rxSelectedItems.value

    /**
     * This does not reach rxSelectedItemsChanges, so it neither re-validates nor emits glue.
     */
    override fun syncChipGroupInfo(chipItems: List<ChipItem<T>>, selectedItems: List<T>) {
        rxChipGroupViewInfo.accept(ChipGroupViewInfo(chipItems, selectedItems))
        rxSelectedItems.accept(selectedItems)
    }

    /**
     * The selection goes both to the validated glue stream and to the plain selection relay.
     */
    override fun syncSelectedItemsWithFrontend(selectedItems: List<T>) {
        rxSelectedItemsChanges.accept(
            SelectedItemsUpdate(
                selectedItems,
                FieldUpdateSource.FRONTEND
            )
        )
        rxSelectedItems.accept(selectedItems)
    }

    fun setIsMandatory(isMandatory: Boolean) {
        // Once a selection exists, this re-emits glue with the last selection validated under the
        // new flag.
        rxIsMandatory.accept(isMandatory)
    }
}
