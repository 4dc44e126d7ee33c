/*
 * Navigation screen for bank search; its fragment is created by BankSearchFragment.instantiate
 * from a BankSearchPayload.
 */
package com.meldalor.payments.impl.fon.ui.screen

import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.payments.api.ui.data.BankSearchPayload
import com.meldalor.payments.impl.fon.ui.view.child.BankSearchFragment

class BankSearchScreen(
    payload: BankSearchPayload
) : AppScreen.FragmentScreen<BankSearchFragment, BankSearchPayload>(payload) {

    override fun getFragment(payload: BankSearchPayload) = BankSearchFragment.instantiate(payload)

}
