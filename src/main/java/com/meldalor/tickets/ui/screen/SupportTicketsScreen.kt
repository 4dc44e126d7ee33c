/*
 * Wraps a SupportTicketsPayload in a navigation screen whose fragment is created from the payload
 * that the navigator passes to getFragment.
 */
package com.meldalor.tickets.ui.screen

import com.meldalor.chat.ui.data.SupportTicketsPayload
import com.meldalor.chat.ui.view.supportticket.SupportTicketsFragment
import com.meldalor.navigation.android.screen.AppScreen

class SupportTicketsScreen(payload: SupportTicketsPayload) : AppScreen.FragmentScreen<SupportTicketsFragment, SupportTicketsPayload>(payload) {

    override fun getFragment(payload: SupportTicketsPayload): SupportTicketsFragment {
        return SupportTicketsFragment.instantiate(payload)
    }
}
