/*
 * Describes how a restriction widget looks and behaves: an optional title, a required message, a
 * colour attribute, and flags for icons, clicks and dismissal.
 */
package com.meldalor.restriction.ui.vo

import com.meldalor.core.vo.StringVO

data class RestrictionWidgetInfo(
    val title: StringVO?,
    val message: StringVO,
    val colorAttrId: Int,
    val hasProceedIcon: Boolean,
    val hasHelpIcon: Boolean,
    val isClickable: Boolean,
    val isDismissable: Boolean,
    val hasSupportButton: Boolean,
    val showInfoOnClick: Boolean
)
