/*
 * Function object that forwards each screen payload to the controller's router through openScreen,
 * so it can be passed wherever a (BaseScreenPayload) -> Unit is expected.
 */
package com.meldalor.payments.impl.fon.ui.controller

import com.meldalor.navigation.api.screen.BaseScreenPayload

// region openScreenAction for CardSelector
internal class DepositCardSelectorOpenScreenAction(
    private val controller: DepositFormController,
) : (BaseScreenPayload) -> Unit {
    override fun invoke(payload: BaseScreenPayload) {
        controller.router.openScreen(payload)
    }
}
