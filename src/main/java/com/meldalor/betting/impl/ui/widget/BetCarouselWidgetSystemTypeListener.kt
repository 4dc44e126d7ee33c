/*
 * No-op listener taking a system type; each call ignores it and returns Unit.
 */
package com.meldalor.betting.impl.ui.widget

internal object BetCarouselWidgetSystemTypeListener : (Int) -> Unit
{
	override fun invoke(systemType: Int): Unit = Unit
}
