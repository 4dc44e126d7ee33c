/*
 * Wraps a match-center translation item for the event header, with a reload count and an
 * orientation flag that defaults to portrait.
 */
package com.meldalor.event.commons.ui.vo.eventheader

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.event.api.domain.model.translationagent.visual.VisualTranslationItem

data class EventMatchCenterVO(
    val reloadCount: Int,
    val translationItem: VisualTranslationItem.MatchCenter,
    val isPortrait: Boolean = true
) : AbstractTranslationVO, IViewObject {
    /**
     * Read through from the item on every access, not copied.
     */
    override val shouldShowOnStart: Boolean
        get() = translationItem.shouldShowOnStart
}
