/*
 * Maps internal restriction UI events to the navigation event type chosen by the implementation.
 */
package com.meldalor.restrictions.api.fon.domain.controller

import com.meldalor.ident.api.domain.IVerificationProcessStatus
import com.meldalor.ident.api.domain.IVerificationStatus
import com.meldalor.restrictions.api.fon.domain.IRestrictionNavigationEvent
import com.meldalor.restrictions.api.fon.domain.InternalRestrictionUIEvent

interface IRestrictionEventCaster<VS : IVerificationStatus, VPS : IVerificationProcessStatus<VS>, RNE : IRestrictionNavigationEvent> {

    /**
     * The result is non-nullable, so every event, including each sealed subclass, must map to some
     * RNE.
     */
    fun castToNavigationEvent(event: InternalRestrictionUIEvent<VS, VPS>): RNE
}
