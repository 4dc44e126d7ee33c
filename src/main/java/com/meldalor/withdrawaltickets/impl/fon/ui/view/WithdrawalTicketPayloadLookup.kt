package com.meldalor.withdrawaltickets.impl.fon.ui.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.withdrawaltickets.api.ui.data.WithdrawalTicketPayload

/** Reads the payload from the fragment arguments, failing if it is absent. */
class WithdrawalTicketPayloadLookup(private val fragment: Fragment) : Function0<Parcelable> {
    /**
     * The payload is expected under the "payload" key. When the arguments or that entry are
     * missing, this throws UninitializedPropertyAccessException naming WithdrawalTicketPayload, so
     * the failure surfaces at first access instead of as a later null.
     */
    override fun invoke(): Parcelable =
        fragment.arguments?.getParcelable<Parcelable>("payload")
            ?: throw UninitializedPropertyAccessException("${WithdrawalTicketPayload::class.java.canonicalName} missing")
}
