/*
 * Holds a top and bottom padding pair, unpacked by position elsewhere.
 */
package com.meldalor.helpcenter.ui.widget.richtext.data

internal data class VerticalPaddings(
    val paddingTop: Int,
    val paddingBottom: Int
)
