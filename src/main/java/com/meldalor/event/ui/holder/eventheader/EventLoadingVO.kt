/*
 * Pairs a loading translation item with an orientation flag that defaults to portrait.
 */
package com.meldalor.event.ui.holder.eventheader

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.event.domain.model.translationagent.TranslationItem

data class EventLoadingVO(
    val translationItem: TranslationItem.Loading,
    val isPortrait: Boolean = true
) : IViewObject
