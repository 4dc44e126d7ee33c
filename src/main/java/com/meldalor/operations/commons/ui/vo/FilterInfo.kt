/*
 * Generic filter entry pairing a payload with an optional title and a selection flag.
 */
package com.meldalor.operations.commons.ui.vo

import android.view.View

data class FilterInfo<T>(val title: String? = null, val payload: T, val isSelected: Boolean = false) {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and reading it
     * before assignment throws.
     */
    lateinit var view: View
}
