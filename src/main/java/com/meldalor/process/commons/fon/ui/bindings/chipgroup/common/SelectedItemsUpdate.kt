/*
 * A snapshot of selected items tagged with the FieldUpdateSource it was produced under.
 */
package com.meldalor.process.commons.fon.ui.bindings.chipgroup.common

import android.os.Parcelable
import com.meldalor.process.commons.ui.binding.text.common.FieldUpdateSource

data class SelectedItemsUpdate<T : Parcelable>(
    val selectedItems: List<T>,
    val source: FieldUpdateSource
)
