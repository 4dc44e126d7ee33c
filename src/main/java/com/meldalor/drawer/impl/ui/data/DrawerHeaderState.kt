/*
 * Models the drawer header as signed out or signed in. A signed-in header is either a primary view
 * with balance and payment availability, or an account view with an optional client name. Both
 * signed-in variants share message, account and terms-flag fields.
 */
package com.meldalor.drawer.impl.ui.data

import com.solrerix.ui.core.common.vo.IStringVO

sealed class DrawerHeaderState {

    sealed class Authorized : DrawerHeaderState() {

        abstract val inAppMessagesState: InAppMessagesState?
        abstract val accountState: AccountState
        abstract val useBettingTermsV2: Boolean

        data class Primary(
            val balance: BalanceState,
            val isPaymentAvailable: Boolean,
            override val inAppMessagesState: InAppMessagesState?,
            override val accountState: AccountState,
            override val useBettingTermsV2: Boolean
        ) : Authorized()

        data class Account(
            val clientName: IStringVO?,
            override val inAppMessagesState: InAppMessagesState?,
            override val accountState: AccountState,
            override val useBettingTermsV2: Boolean
        ): Authorized()
    }

    /**
     * Holds no data, so a signed-out header has no balance, account or message fields to read.
     */
    object Unauthorized : DrawerHeaderState()
}
