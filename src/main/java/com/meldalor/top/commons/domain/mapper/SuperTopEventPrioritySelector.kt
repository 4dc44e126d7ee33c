/*
 * Negates event priority so that an ascending sort puts higher priorities first.
 */
package com.meldalor.top.commons.domain.mapper

import com.meldalor.top.commons.domain.models.TopEvent

private object SuperTopEventPrioritySelector : (TopEvent) -> Comparable<*> {

    override fun invoke(event: TopEvent) = -event.priority
}
