/*
 * Negates event priority so that an ascending sort puts a priority of 5 before a priority of 2.
 */
package com.meldalor.top.commons.domain.mapper

import com.meldalor.top.commons.domain.models.TopEvent

private object NegatedPrioritySelector : (TopEvent) -> Comparable<*> {

    override fun invoke(event: TopEvent) = -event.priority
}
