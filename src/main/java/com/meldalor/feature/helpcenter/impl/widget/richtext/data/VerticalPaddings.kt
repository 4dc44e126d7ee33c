/*
 * Holds the top and bottom padding values as one immutable pair.
 */
package com.meldalor.feature.helpcenter.impl.widget.richtext.data

data class VerticalPaddings(
	val paddingTop: Int,
	val paddingBottom: Int
)
