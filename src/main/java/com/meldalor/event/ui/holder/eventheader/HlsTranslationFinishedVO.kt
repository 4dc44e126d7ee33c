/*
 * View data for a completed translation; isPortrait defaults to true, so the finished model sets
 * the container's aspect ratio unless told otherwise.
 */
package com.meldalor.event.ui.holder.eventheader

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.event.domain.model.translationagent.TranslationItem

data class HlsTranslationFinishedVO(
    val translationItem: TranslationItem.Completed,
    val isPortrait: Boolean = true
) : IViewObject
