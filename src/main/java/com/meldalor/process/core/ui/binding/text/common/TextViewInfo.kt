/*
 * Groups a text field's focus state with its latest text update and the millisecond timestamp
 * attached to it.
 */
package com.meldalor.process.core.ui.binding.text.common

data class TextViewInfo(
    val focusInfo: FocusInfo,
    val inputInfo: InputInfo
) {

    data class FocusInfo(
        val isInFocus: Boolean,
        val hasEverBeenInFocus: Boolean
    )

    data class InputInfo(
        val text: TextUpdate,
        val timestampMillis: Long
    )

}
