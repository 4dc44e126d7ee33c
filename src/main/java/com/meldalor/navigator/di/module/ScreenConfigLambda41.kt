/*
 * Maps any TicketPayload to ScreenConfig.primaryForward; the payload is never read, so the result
 * is the same for every call.
 */
package com.meldalor.navigator.di.module

import com.meldalor.core.commons.payload.TicketPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal object ScreenConfigLambda41 : Function1<TicketPayload, ScreenConfig> {
    public override operator fun invoke(payload: TicketPayload): ScreenConfig = ScreenConfig.primaryForward
}
