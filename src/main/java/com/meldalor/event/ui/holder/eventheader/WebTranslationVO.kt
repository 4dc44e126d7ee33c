/*
 * Holds a web translation item for the event header, plus a reload count and orientation; whether
 * it shows on start comes from the item.
 */
package com.meldalor.event.ui.holder.eventheader

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.event.domain.model.translationagent.TranslationItem

data class WebTranslationVO(
    val reloadCount: Int,
    val translationItem: TranslationItem.Web,
    val isPortrait: Boolean = true
) : AbstractTranslationVO, IViewObject {
    override val shouldShowOnStart: Boolean
        get() = translationItem.shouldShowOnStart
}
