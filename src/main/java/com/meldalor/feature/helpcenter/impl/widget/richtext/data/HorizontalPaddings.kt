/*
 * Holds the start and end padding values as one immutable pair.
 */
package com.meldalor.feature.helpcenter.impl.widget.richtext.data

data class HorizontalPaddings(
	val paddingStart: Int,
	val paddingEnd: Int
)
