/*
 * Carries a failed translation item to the retryable failure row, with portrait as the default
 * layout.
 */
package com.meldalor.event.ui.holder.eventheader

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.event.domain.model.translationagent.TranslationItem

data class TranslationFailureVO(
    val translationItem: TranslationItem.Failure,
    val isPortrait: Boolean = true
) : IViewObject
