/*
 * Live header data: a required teams title, with score, comment, selected period name and timer
 * optional, plus a blocked flag.
 */
package com.meldalor.event.api.ui.state

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.sportbook.api.timer.data.LiveTimer

class EventLiveMetaHeaderState(
	val score: IStringVO?,
	val teamsTitle: IStringVO,
	val comment: IStringVO?,
	val selectedPeriodName: IStringVO?,
	val timer: LiveTimer?,
	val isBlocked: Boolean
)
