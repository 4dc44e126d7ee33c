/*
 * Builds a TabletAnchorDataBundle on call(): the anchor whose disciplineId equals selectedAnchorId
 * is flagged as selected, and its index in the list is returned with the items.
 */
package com.meldalor.line.tablet.ui.viewmodel.internal

import com.meldalor.line.tablet.ui.vo.anchor.TabletAnchorDataBundle
import com.meldalor.line.tablet.ui.vo.anchor.TabletLineAnchorVO

import java.util.concurrent.Callable

internal class TabletLineViewModelUtilsWrapToAnchorBundleClosure(
    private val newAnchorItems: List<TabletLineAnchorVO>,
    private val selectedAnchorId: Int
) : Callable<TabletAnchorDataBundle> {
    override fun call(): TabletAnchorDataBundle {
        // Stays -1 when no anchor matches or the list is empty; if several anchors match, each is
        // flagged and the last index wins.
        var newSelectedAnchorPosition = -1
        val newAnchorItemsWithSelect = newAnchorItems.mapIndexed { index, anchor ->
            var _anchor = anchor
            if (anchor.disciplineId == selectedAnchorId) {
                _anchor = _anchor.copy(isSelected = true)
                newSelectedAnchorPosition = index
            }
            _anchor
        }
        return TabletAnchorDataBundle(newAnchorItemsWithSelect, newSelectedAnchorPosition)
    }
}
