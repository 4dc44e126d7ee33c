/*
 * Gives every TicketPayload the Modal screen configuration. The payload's contents never change
 * the result.
 */
package com.meldalor.tablet.di.module

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.tickets.ui.data.TicketPayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x23 : (TicketPayload) -> ScreenConfig {

    override fun invoke(payload: TicketPayload): ScreenConfig = ScreenConfig.Modal
}
