/*
 * Navigation screen that keeps the payload and, when the navigator asks for a fragment, builds
 * BetsOperationsWithdrawalFragment through instantiate.
 */
package com.solrerix.betsoperationswithdrawal.impl.ui.screen

import com.solrerix.betsoperationswithdrawal.api.ui.data.BetsOperationsWithdrawalPayload
import com.solrerix.betsoperationswithdrawal.impl.ui.view.BetsOperationsWithdrawalFragment
import com.meldalor.navigation.api.screen.AppScreen

internal class BetsOperationsWithdrawalScreen(
    payload: BetsOperationsWithdrawalPayload
) : AppScreen.FragmentScreen<BetsOperationsWithdrawalFragment, BetsOperationsWithdrawalPayload>(payload) {

    /**
     * Going through instantiate puts the payload into the fragment's arguments, which the
     * fragment's lazy payload property requires.
     */
    override fun getFragment(payload: BetsOperationsWithdrawalPayload) = BetsOperationsWithdrawalFragment.instantiate(payload)

}
