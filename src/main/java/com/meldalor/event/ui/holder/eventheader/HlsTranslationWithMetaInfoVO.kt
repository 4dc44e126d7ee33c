/*
 * Immutable view object combining an HLS translation item, a reload counter and event meta info;
 * HlsTranslationWithMetaInfoEpoxyModel reads the item and the meta info.
 */
package com.meldalor.event.ui.holder.eventheader

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.event.domain.model.translationagent.TranslationItem
import com.meldalor.event.ui.model.EventTranslationMetaInfo

data class HlsTranslationWithMetaInfoVO(
    val reloadCount: Int,
    val translationItem: TranslationItem.Hls,
    val metaInfo: EventTranslationMetaInfo,
) : IViewObject
