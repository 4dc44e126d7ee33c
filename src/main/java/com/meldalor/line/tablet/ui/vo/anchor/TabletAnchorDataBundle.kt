/*
 * Holds the anchor items with a scroll position; default builds a fresh empty bundle at position 0
 * on every access.
 */
package com.meldalor.line.tablet.ui.vo.anchor

data class TabletAnchorDataBundle(
        val items: List<TabletLineAnchorVO>,
        val scrollPosition: Int,
) {
	companion object {
		val default: TabletAnchorDataBundle
			get() = TabletAnchorDataBundle(listOf(), 0)
	}
}
