/*
 * Wraps a completed HLS translation item for the event header, with orientation defaulting to
 * portrait.
 */
package com.meldalor.event.commons.ui.vo.eventheader

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.event.api.domain.model.translationagent.visual.VisualTranslationItem

data class HlsTranslationFinishedVO(
    val translationItem: VisualTranslationItem.HlsCompleted,
    val isPortrait: Boolean = true,
) : IViewObject
