/*
 * Maps every ticket category payload to the modal screen configuration, without reading anything
 * from the payload.
 */
package com.meldalor.tablet.di.module

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.tickets.ui.data.TicketCategoryPayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x24 : (TicketCategoryPayload) -> ScreenConfig {
    override fun invoke(payload: TicketCategoryPayload) = ScreenConfig.Modal
}
