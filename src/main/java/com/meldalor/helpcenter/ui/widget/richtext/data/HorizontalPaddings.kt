/*
 * Holds a start and end padding pair, unpacked by position elsewhere.
 */
package com.meldalor.helpcenter.ui.widget.richtext.data

internal data class HorizontalPaddings(
    val paddingStart: Int,
    val paddingEnd: Int
)
