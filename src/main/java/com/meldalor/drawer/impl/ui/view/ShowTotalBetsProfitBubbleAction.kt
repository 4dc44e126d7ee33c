/*
 * Function value that asks the fragment to show the total bets profit bubble.
 */
package com.meldalor.drawer.impl.ui.view

internal class ShowTotalBetsProfitBubbleAction(private val fragment: DrawerFragment) : () -> Unit {

    override fun invoke() {
        fragment.showTotalBetsProfitBubble()
    }
}
