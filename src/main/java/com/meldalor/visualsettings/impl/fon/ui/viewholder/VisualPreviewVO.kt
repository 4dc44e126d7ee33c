/*
 * Describes one selectable preview tile: its id, caption, image and whether it is selected.
 */
package com.meldalor.visualsettings.impl.fon.ui.viewholder

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO

data class VisualPreviewVO(
        val id: String,
        val title: IStringVO,
        val image: IImageVO,
        val isSelected: Boolean,
)
