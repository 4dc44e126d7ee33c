/*
 * Callback that hands each received screen payload straight to the form controller's router to
 * open, passing no screen-config function.
 */
package com.meldalor.payments.impl.fon.ui.controller

import com.meldalor.navigation.api.screen.BaseScreenPayload

internal class WithdrawalGlueBindCardSelectorOpenScreen(
    private val controller: WithdrawalFormController,
) : (BaseScreenPayload) -> Unit {

    override fun invoke(payload: BaseScreenPayload) {
        controller.router.openScreen(payload)
    }
}
