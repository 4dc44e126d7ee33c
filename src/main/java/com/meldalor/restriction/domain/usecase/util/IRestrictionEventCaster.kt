/*
 * Maps an internal restriction UI event to the navigation event that should follow it.
 */
package com.meldalor.restriction.domain.usecase.util

import com.meldalor.restriction.domain.usecase.InternalRestrictionUIEvent
import com.meldalor.restriction.ui.vo.RestrictionNavigationEvent

interface IRestrictionEventCaster {
    fun castToNavigationEvent(
        event: InternalRestrictionUIEvent
    ): RestrictionNavigationEvent
}
