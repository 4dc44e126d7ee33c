/*
 * A withdrawal variant of the ticket list. It fixes the ticket type, labels the new-request
 * button, and makes the button open the withdrawal payment screen going forward. Its payload is
 * read lazily from the arguments that instantiate stores.
 */
package com.meldalor.tickets.ui.view

import android.os.Bundle
import com.meldalor.R
import com.meldalor.navigation.android.screen.properties.OpenScreenBehavior
import com.meldalor.payments.ui.data.PaymentPayload
import com.meldalor.tickets.domain.TicketType
import com.meldalor.tickets.ui.data.WithdrawalTicketsPayload
import com.google.android.material.button.MaterialButton

class WithdrawalTicketsFragment : TicketsFragment() {

    /**
     * The first access reads the "payload" argument. If it is missing, an exception is thrown, and
     * because a failed lazy initializer is not cached, the next access tries again.
     */
    val payload: WithdrawalTicketsPayload by lazy {
        arguments?.getParcelable<WithdrawalTicketsPayload>("payload")
            ?: throw UninitializedPropertyAccessException(WithdrawalTicketsPayload::class.java.canonicalName + " missing")
    }

    override fun getTicketType() = TicketType.WITHDRAWAL

    override fun setupNewRequestButton(button: MaterialButton) {
        button.setText(R.string.drawer_withdrawal)
        button.setOnClickListener {
            router.openScreen(PaymentPayload.withdrawal()) {
                // The screen properties are copied with this fragment's role and Forward behavior.
                it.copy(role = role, behavior = OpenScreenBehavior.Forward)
            }
        }
    }

    companion object {

        fun instantiate(payload: WithdrawalTicketsPayload) = WithdrawalTicketsFragment().apply {
            arguments = Bundle().apply {
                // The key must match the "payload" key that the lazy property reads.
                putParcelable("payload", payload)
            }
        }
    }
}
