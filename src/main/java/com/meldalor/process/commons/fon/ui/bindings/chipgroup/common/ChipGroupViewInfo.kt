/*
 * Chips to display plus the item values shown selected; ChipGroupViewBinding passes both to
 * assignItems.
 */
package com.meldalor.process.commons.fon.ui.bindings.chipgroup.common

import android.os.Parcelable
import com.meldalor.core.commons.data.chip.ChipItem

data class ChipGroupViewInfo<T : Parcelable>(
    val chipItems: List<ChipItem<T>>,
    val selectedItems: List<T>
)
