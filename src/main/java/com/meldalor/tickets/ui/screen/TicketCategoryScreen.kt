/*
 * Navigation screen that opens a ticket category fragment built from the payload it holds.
 */
package com.meldalor.tickets.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.tickets.ui.data.TicketCategoryPayload
import com.meldalor.tickets.ui.view.TicketCategoryFragment

class TicketCategoryScreen(
    payload: TicketCategoryPayload
) : AppScreen.FragmentScreen<TicketCategoryFragment, TicketCategoryPayload>(payload) {

    override fun getFragment(payload: TicketCategoryPayload): TicketCategoryFragment = TicketCategoryFragment.instantiate(payload)

    /**
     * Appending the category id gives each category its own key, so screens for categories 3 and 7
     * get keys ending in _3 and _7.
     */
    override fun getScreenKey(): String = "${super.getScreenKey()}_${payload.categoryId}"
}
