/*
 * Stateless object that maps any TicketCategoryPayload to ScreenConfig.PrimaryForward; the
 * argument plays no part in the result.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.tickets.ui.data.TicketCategoryPayload

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x29 : (TicketCategoryPayload) -> ScreenConfig {

    override fun invoke(payload: TicketCategoryPayload) = ScreenConfig.PrimaryForward
}
