/*
 * Immutable data for one sub-event row, where the name is required and the score, comment and
 * prefetch info may be null.
 */
package com.meldalor.line.ui.holder

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO
import com.meldalor.event.ui.model.EventPrefetchInfo

data class LineSubEventVO(
    val id: String,
    val prefetchInfo: EventPrefetchInfo?,
    val eventId: Int,
    val parentEventId: Int,
    val isBlocked: Boolean,
    val score: StringVO?,
    val name: StringVO,
    val comment: StringVO?
) : IViewObject
