/*
 * Holds the data for a restriction widget: an optional title, a required message, a color
 * attribute id and flags for icons, clicking and dismissal.
 */
package com.meldalor.restrictions.api.fon.domain.data

import com.solrerix.ui.core.common.vo.IStringVO

data class RestrictionWidgetInfo(
    val title: IStringVO?,
    val message: IStringVO,
    val colorAttrId: Int,
    val hasProceedIcon: Boolean,
    val hasHelpIcon: Boolean,
    val isClickable: Boolean,
    val isDismissable: Boolean,
    val showInfoOnClick: Boolean,
)
