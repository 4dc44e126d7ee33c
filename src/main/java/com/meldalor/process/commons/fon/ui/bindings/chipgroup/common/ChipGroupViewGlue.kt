/*
 * Pairs the latest chip selection update with the group's mandatory flag and validation result.
 */
package com.meldalor.process.commons.fon.ui.bindings.chipgroup.common

import android.os.Parcelable

data class ChipGroupViewGlue<T : Parcelable>(
    val selectedItemsUpdate: SelectedItemsUpdate<T>,
    val isMandatory: Boolean,
    val validationData: ChipGroupViewValidationData
) {
    /**
     * Optional groups pass even when IsInvalid.
     */
    val isValid: Boolean
        get() = !isMandatory || validationData is ChipGroupViewValidationData.IsValid
}
