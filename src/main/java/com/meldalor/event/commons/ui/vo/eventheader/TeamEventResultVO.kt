/*
 * Wraps a single TeamEventResult and, unlike the other header objects here, does not implement
 * IViewObject.
 */
package com.meldalor.event.commons.ui.vo.eventheader

import com.meldalor.core.sportbook.api.event.TeamEventResult

data class TeamEventResultVO(val teamEventResult: TeamEventResult)
