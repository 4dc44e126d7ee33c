/*
 * Wraps a VisualTranslationItem.Web with a reload counter, a portrait flag defaulting to true and
 * a shouldStartPlayingImmediately flag defaulting to false.
 */
package com.meldalor.event.commons.ui.vo.eventheader

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.event.api.domain.model.translationagent.visual.VisualTranslationItem

data class WebTranslationVO(
    val reloadCount: Int,
    val translationItem: VisualTranslationItem.Web,
    val isPortrait: Boolean = true,
    val shouldStartPlayingImmediately: Boolean = false
) : AbstractTranslationVO,
    IViewObject {

    override val shouldShowOnStart get() = translationItem.shouldShowOnStart
}
