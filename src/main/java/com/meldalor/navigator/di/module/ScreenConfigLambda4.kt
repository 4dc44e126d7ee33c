/*
 * Maps the Normal case of TicketTemplatesPayload to ScreenConfig.primaryForward, whatever it
 * holds, unlike Blocked, which ScreenConfigLambda3 maps to modalDialog.
 */
package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.tickets.api.ui.data.TicketTemplatesPayload

internal object ScreenConfigLambda4 : Function1<TicketTemplatesPayload.Normal, ScreenConfig> {
    public override operator fun invoke(payload: TicketTemplatesPayload.Normal): ScreenConfig = ScreenConfig.primaryForward
}
