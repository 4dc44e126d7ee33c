/*
 * Returns true only when the wrapper's item list is empty, and a wrapper with one item gives
 * false.
 */
package com.meldalor.line.tablet.ui.view

import com.meldalor.line.tablet.ui.vo.TabletLineItemsWrapper

internal object TabletLineFragmentInitWidgetsClosure1x2 : (TabletLineItemsWrapper) -> Boolean {

    override fun invoke(elements: TabletLineItemsWrapper): Boolean {
        return elements.items.isEmpty()
    }
}
