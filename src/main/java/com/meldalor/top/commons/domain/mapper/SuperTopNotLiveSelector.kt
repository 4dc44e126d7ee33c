/*
 * Keys live events as false, which sorts before true, so live events come first.
 */
package com.meldalor.top.commons.domain.mapper

import com.meldalor.top.commons.domain.models.TopEvent

private object SuperTopNotLiveSelector : (TopEvent) -> Comparable<*> {

    override fun invoke(event: TopEvent) = !event.isLive
}
