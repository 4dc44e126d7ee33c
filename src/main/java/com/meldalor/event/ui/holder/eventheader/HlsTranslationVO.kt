/*
 * Immutable view object holding an HLS translation item, a reload counter and an orientation flag;
 * shouldShowOnStart is read straight from the item.
 */
package com.meldalor.event.ui.holder.eventheader

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.event.domain.model.translationagent.TranslationItem

data class HlsTranslationVO(
    val reloadCount: Int,
    val translationItem: TranslationItem.Hls,
    val isPortrait: Boolean = true,
) : AbstractTranslationVO, IViewObject {

    override val shouldShowOnStart: Boolean
        get() = translationItem.shouldShowOnStart
}
