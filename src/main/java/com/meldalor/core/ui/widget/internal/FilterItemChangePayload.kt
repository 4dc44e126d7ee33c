package com.meldalor.core.ui.widget.internal

import android.os.Parcelable

import com.meldalor.core.data.FilterItem

/**
 * Пейлоад на изменение элемента в списке.
 */
data class FilterItemChangePayload<T : Parcelable>(
        val prevValue: FilterItem<T>,
        val currValue: FilterItem<T>
)
