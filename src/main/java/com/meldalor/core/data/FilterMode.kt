/*
 * Enumerates selection modes by whether zero or several items may be chosen at once.
 */
package com.meldalor.core.data

enum class FilterMode(val allowsZeroItems: Boolean, val allowsMultipleItems: Boolean) {
    SINGLE_CHOICE_ALLOW_NO_SELECTION(true, false),
    SINGLE_CHOICE_ALWAYS_SELECTED(false, false),
    MULTICHOICE(true, true)
}
