/*
 * Groups a text field's focus flags, its latest text with a millisecond timestamp, and an optional
 * input filter update, which is null when no filter update is present.
 */
package com.meldalor.process.commons.ui.binding.text.common

data class TextViewInfo(
    val focusInfo: FocusInfo,
    val inputInfo: InputInfo,
    val inputFiltersInfo: InputFiltersInfo?,
) {
    data class FocusInfo(
        val isInFocus: Boolean,
        val hasEverBeenInFocus: Boolean,
    )

    data class InputInfo(
        val text: TextUpdate,
        val timestampMillis: Long,
    )

    data class InputFiltersInfo(
        val inputFiltersUpdate: InputFilterUpdate
    )
}
