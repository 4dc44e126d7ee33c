/*
 * View object wrapping a balance-error translation item with orientation and betting-terms flags;
 * portrait is the default.
 */
package com.meldalor.event.commons.ui.vo.eventheader

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.event.api.domain.model.translationagent.visual.VisualTranslationItem

data class BalanceErrorVO(
    val translationItem: VisualTranslationItem.BalanceError,
    val isPortrait: Boolean = true,
    val useBettingTermsV2: Boolean
) : IViewObject
