/*
 * Matches anchors by disciplineId alone, so an anchor whose itemPosition or isSelected changed is
 * still the same item rather than a removal and an insertion.
 */
package com.meldalor.line.tablet.ui.vo.diff

import com.meldalor.core.ui.util.AbstractDiffCallback
import com.meldalor.line.tablet.ui.vo.anchor.TabletLineAnchorVO

class TabletLineAnchorDiffCallback(oldList: List<TabletLineAnchorVO>, newList: List<TabletLineAnchorVO>) :
		AbstractDiffCallback<TabletLineAnchorVO>(oldList, newList) {

	override fun areItemsTheSame(oldItem: TabletLineAnchorVO, newItem: TabletLineAnchorVO): Boolean {
		return oldItem.disciplineId == newItem.disciplineId
	}
}
