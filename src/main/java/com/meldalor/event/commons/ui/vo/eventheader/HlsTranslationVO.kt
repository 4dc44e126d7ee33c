/*
 * Wraps a VisualTranslationItem.Hls with a reload counter and a portrait flag that defaults to
 * true.
 */
package com.meldalor.event.commons.ui.vo.eventheader

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.event.api.domain.model.translationagent.visual.VisualTranslationItem

data class HlsTranslationVO(
    val reloadCount: Int,
    val translationItem: VisualTranslationItem.Hls,
    val isPortrait: Boolean = true
) :
    AbstractTranslationVO,
    IViewObject {

    /**
     * Read from the wrapped item on each access, so it always matches it.
     */
    override val shouldShowOnStart get() = translationItem.shouldShowOnStart
}
