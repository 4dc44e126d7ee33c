/*
 * Carries the background colour, content drawable and four paddings that RTWidgetContentPropsUtil
 * computes for a rich-text widget.
 */
package com.meldalor.feature.helpcenter.impl.widget.richtext.util

import android.graphics.drawable.Drawable
import com.solrerix.ui.core.common.vo.IColorVO

class RTWidgetContentProps(
	val widgetBackgroundColor: IColorVO?,
	val contentBackground: Drawable?,
	val paddingStart: Int,
	val paddingTop: Int,
	val paddingEnd: Int,
	val paddingBottom: Int
)
