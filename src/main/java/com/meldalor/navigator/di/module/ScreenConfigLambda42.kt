/*
 * Maps any WithdrawalTicketPayload to ScreenConfig.primaryForward, ignoring its contents, the same
 * config that ScreenConfigLambda41 gives TicketPayload.
 */
package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.withdrawaltickets.api.ui.data.WithdrawalTicketPayload

internal object ScreenConfigLambda42 : Function1<WithdrawalTicketPayload, ScreenConfig> {
    public override operator fun invoke(payload: WithdrawalTicketPayload): ScreenConfig = ScreenConfig.primaryForward
}
