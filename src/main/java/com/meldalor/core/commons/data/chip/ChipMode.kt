/*
 * Three selection modes, each fixing whether zero selected items and whether several selected
 * items are allowed.
 */
package com.meldalor.core.commons.data.chip

enum class ChipMode(
    val allowsZeroItems: Boolean,
    val allowsMultipleItems: Boolean,
) {
    SINGLE_CHOICE_ALLOW_NO_SELECTION(allowsZeroItems = true, allowsMultipleItems = false),
    SINGLE_CHOICE_ALWAYS_SELECTED(allowsZeroItems = false, allowsMultipleItems = false),
    MULTICHOICE(allowsZeroItems = true, allowsMultipleItems = true),
}
