/*
 * Screen-config transform applied when the active ticket opens: it copies the given config,
 * replacing its first two fields with the controller's screenRole and Forward.
 */
package com.meldalor.payments.impl.fon.ui.controller

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.navigation.api.screen.properties.OpenScreenBehavior

internal class WithdrawalTicketSubmitCallbackOnActiveTicketExistsForwardConfig(
    private val controller: WithdrawalFormController,
) : (ScreenConfig) -> ScreenConfig {

    override fun invoke(config: ScreenConfig): ScreenConfig {
        return config.copy(
            controller.screenRole,
            OpenScreenBehavior.Forward
        )
    }
}
