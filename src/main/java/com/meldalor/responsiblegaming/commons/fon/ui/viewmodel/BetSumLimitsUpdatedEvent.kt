/*
 * Event carrying next-limit date entries after bet-sum limits change.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.viewmodel

import com.meldalor.responsiblegaming.commons.fon.ui.widget.NextLimitDateVO

data class BetSumLimitsUpdatedEvent(

    val limits: List<NextLimitDateVO>
)
