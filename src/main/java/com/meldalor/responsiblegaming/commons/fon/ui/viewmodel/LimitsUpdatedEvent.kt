package com.meldalor.responsiblegaming.commons.fon.ui.viewmodel

import com.meldalor.responsiblegaming.commons.fon.ui.widget.NextLimitDateVO

data class LimitsUpdatedEvent(

    val limits: List<NextLimitDateVO>
)
