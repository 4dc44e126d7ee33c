/*
 * Carries an errored translation item to the error row, with portrait as the default orientation.
 */
package com.meldalor.event.ui.holder.eventheader

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.event.domain.model.translationagent.TranslationItem

data class TranslationErrorVO(
    val translationItem: TranslationItem.Error,
    val isPortrait: Boolean = true
) : IViewObject
