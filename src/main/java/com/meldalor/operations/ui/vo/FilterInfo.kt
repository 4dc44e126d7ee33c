/*
 * Pairs a filter payload with an optional title, a selection flag and a lateinit view.
 */
package com.meldalor.operations.ui.vo

import android.view.View

data class FilterInfo<T>(val title: String? = null, val payload: T, val isSelected: Boolean = false) {
    lateinit var view: View
}
