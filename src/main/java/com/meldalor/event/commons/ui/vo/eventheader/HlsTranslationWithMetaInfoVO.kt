/*
 * Pairs a VisualTranslationItem.Hls with its EventTranslationMetaInfo and a reload counter; it has
 * no orientation flag and does not implement AbstractTranslationVO.
 */
package com.meldalor.event.commons.ui.vo.eventheader

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.event.api.domain.model.translationagent.visual.VisualTranslationItem
import com.meldalor.event.api.ui.model.EventTranslationMetaInfo

data class HlsTranslationWithMetaInfoVO(
    val reloadCount: Int,
    val translationItem: VisualTranslationItem.Hls,
    val metaInfo: EventTranslationMetaInfo
) : IViewObject
