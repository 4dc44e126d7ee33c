/*
 * Maps every ticket form payload to the modal screen configuration; the payload's contents play no
 * part in the result.
 */
package com.meldalor.tablet.di.module

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.tickets.ui.data.TicketFormPayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x25 : (TicketFormPayload) -> ScreenConfig {
    override fun invoke(payload: TicketFormPayload) = ScreenConfig.Modal
}
