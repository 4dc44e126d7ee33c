/*
 * Anchor item for one discipline, whose icon (size 36) and light color are derived from
 * disciplineId once per instance; as body properties they are left out of equals and copy.
 */
package com.meldalor.line.tablet.ui.vo.anchor

import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.utils.DisciplineUtils

data class TabletLineAnchorVO(
        val disciplineId: Int,
        val itemPosition: Int,
        val isSelected: Boolean = false
) {
    val image: ImageVO = DisciplineUtils.icon(disciplineId, 36) as ImageVO

    val color: ColorVO = DisciplineUtils.lightColor(disciplineId)
}
