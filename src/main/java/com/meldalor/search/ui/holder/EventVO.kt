/*
 * View object for one event row, holding its ids, prefetch info, one or two team names, optional
 * per-team score lists and the event time.
 */
package com.meldalor.search.ui.holder

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO
import com.meldalor.event.ui.model.EventPrefetchInfo
import com.meldalor.line.ui.vo.EventTime

data class EventVO(
  val id: String,
  val eventId: Int,
  val additionalInfo: StringVO?,
  val prefetchInfo: EventPrefetchInfo,
  val team1: StringVO,
  val team2: StringVO?,
  val scores1: List<StringVO>? = null,
  val scores2: List<StringVO>? = null,
  val eventTime: EventTime
) : IViewObject
