/*
 * Shows the general ticket list in the support area by reusing the shared tickets screen, giving
 * it the GENERAL ticket type and a new-request button that opens category selection. Build
 * instances through instantiate, which places the payload in the arguments bundle.
 */
package com.meldalor.chat.ui.view.supportticket

import android.os.Bundle
import com.meldalor.R
import com.meldalor.chat.ui.data.SupportTicketsPayload
import com.meldalor.tickets.domain.TicketType
import com.meldalor.tickets.ui.data.TicketCategoryPayload
import com.meldalor.tickets.ui.view.TicketsFragment
import com.google.android.material.button.MaterialButton

class SupportTicketsFragment : TicketsFragment() {

    /**
     * Read lazily on first access. It throws UninitializedPropertyAccessException if the arguments
     * carry no payload, for example when the fragment was not built through instantiate.
     */
    val payload by lazy {
        arguments?.getParcelable<SupportTicketsPayload>("payload")
            ?: throw UninitializedPropertyAccessException("${SupportTicketsPayload::class.java.canonicalName} missing")
    }

    override fun getTicketType() = TicketType.GENERAL

    override fun setupNewRequestButton(button: MaterialButton) {
        button.setText(R.string.support_tickets_new_request)
        button.setOnClickListener {
            router.openScreen(TicketCategoryPayload())
        }
    }

    companion object {
        fun instantiate(payload: SupportTicketsPayload) = SupportTicketsFragment().apply {
            arguments = Bundle().apply {
                putParcelable("payload", payload)
            }
        }
    }
}
