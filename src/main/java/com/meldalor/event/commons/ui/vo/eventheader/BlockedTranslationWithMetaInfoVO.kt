/*
 * Sealed view object for a blocked translation, in web or HLS form. Each subclass narrows the item
 * to its blocked variant and passes both values to the base constructor.
 */
package com.meldalor.event.commons.ui.vo.eventheader

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.event.api.domain.model.translationagent.visual.VisualTranslationItem
import com.meldalor.event.api.ui.model.EventTranslationMetaInfo

sealed class BlockedTranslationWithMetaInfoVO(
    open val translationItem: VisualTranslationItem,
    open val metaInfo: EventTranslationMetaInfo
) : IViewObject {

    // Forces every subclass to provide value-based equality
    abstract override fun equals(other: Any?): Boolean

    /**
     * Paired with equals so that equal instances hash alike; the data subclasses meet both through
     * their generated members.
     */
    abstract override fun hashCode(): Int

    data class Web(
        override val translationItem: VisualTranslationItem.WebBlocked,
        override val metaInfo: EventTranslationMetaInfo
    ) : BlockedTranslationWithMetaInfoVO(translationItem, metaInfo)

    data class Hls(
        override val translationItem: VisualTranslationItem.HlsBlocked,
        override val metaInfo: EventTranslationMetaInfo
    ) : BlockedTranslationWithMetaInfoVO(translationItem, metaInfo)
}
