/*
 * Holds the teams title with an optional score and optional live timer.
 */
package com.meldalor.event.ui.model

import com.meldalor.core.vo.StringVO
import com.meldalor.coupon.ui.vo.LiveTimer

data class EventTranslationMetaInfo(
    val score: StringVO?,
    val teamsTitle: StringVO,
    val timer: LiveTimer?,
)
