/*
 * Models the drawer header as either an authorized state carrying client identity, verification
 * flag, balance and in-game and bonus summaries, or a single unauthorized state with no data.
 */
package com.meldalor.drawer.ui.data

import com.meldalor.core.vo.StringVO
import com.meldalor.drawer.ui.vo.HeaderGeneralInfo
import com.meldalor.process.ident.ui.widget.utils.com.meldalor.drawer.ui.vo.BalanceState

sealed class DrawerHeaderState {

    data class Authorized(
        val isUserMode: Boolean,
        val clientId: StringVO,
        val clientName: StringVO,
        val clientFullyVerified: Boolean,
        val balance: BalanceState,
        val inGameInfo: HeaderGeneralInfo,
        val bonusInfo: HeaderGeneralInfo
    ): DrawerHeaderState()

    object Unauthorized: DrawerHeaderState()
}
