/*
 * Forwards a ticket id string to the owning fragment's copy-id listener.
 */
package com.solrerix.bets.impl.ui.view

private class CopyTicketIdHandler(private val owner: BettingHistoryFragment) : (String) -> Unit {
    override fun invoke(id: String) {
        owner.onCopyTicketIdClickListener(id)
    }
}
