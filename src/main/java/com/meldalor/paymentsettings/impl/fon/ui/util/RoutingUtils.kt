/*
 * Maps each router state to the toolbar title shown for it. The dormant state gives no title, and
 * the settings screen's title depends on whether card operations are available.
 */
package com.meldalor.paymentsettings.impl.fon.ui.util

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.paymentsettings.commons.domain.routing.DepositSettingsRouter
import com.meldalor.paymentsettings.impl.fon.R

fun DepositSettingsRouter.State.getTitle(isCardsOperationsAvailable: Boolean): IStringVO? = when (this) {
    // Null lets the caller keep the title it already shows.
    DepositSettingsRouter.State.Dormant -> null

    DepositSettingsRouter.State.Settings -> IStringVO.Resource(
        if (isCardsOperationsAvailable) {
            R.string.drawer_deposit_settings
        } else {
            R.string.deposit_settings_send_receipt
        }
    )

    DepositSettingsRouter.State.NewCardWallet -> IStringVO.Resource(R.string.deposit_settings_add_card_title)
}
