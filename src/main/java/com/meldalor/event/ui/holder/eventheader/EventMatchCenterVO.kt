/*
 * Carries the match-center translation item and orientation to EventMatchCenterEpoxyModel. Because
 * it is a data class, a changed reloadCount makes it unequal to an earlier copy.
 */
package com.meldalor.event.ui.holder.eventheader

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.event.domain.model.translationagent.TranslationItem

/**
 * View object for the event match center.
 */
data class EventMatchCenterVO(
    val reloadCount: Int,
    val translationItem: TranslationItem.MatchCenter,
    val isPortrait: Boolean = true
) : AbstractTranslationVO, IViewObject {
    override val shouldShowOnStart: Boolean
        get() = translationItem.shouldShowOnStart
}
