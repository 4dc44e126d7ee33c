/*
 * Maps the Blocked case of TicketTemplatesPayload to ScreenConfig.modalDialog, whatever it holds;
 * the Normal case is mapped separately by ScreenConfigLambda4.
 */
package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.tickets.api.ui.data.TicketTemplatesPayload

internal object ScreenConfigLambda3 : Function1<TicketTemplatesPayload.Blocked, ScreenConfig> {
    public override operator fun invoke(payload: TicketTemplatesPayload.Blocked): ScreenConfig = ScreenConfig.modalDialog
}
