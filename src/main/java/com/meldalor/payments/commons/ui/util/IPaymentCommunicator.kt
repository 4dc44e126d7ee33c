/*
 * Declares a two-sided channel in which the parent side sends an update signal or a bank
 * selection, and the child side observes both as LiveData.
 */
package com.meldalor.payments.commons.ui.util

import androidx.lifecycle.LiveData
import com.meldalor.payments.commons.domain.dto.BankSelectionDTO

interface IPaymentCommunicator {
    interface Parent {
        fun shouldUpdateState()
        fun selectBank(selection: BankSelectionDTO)
    }

    interface Child {
        val shouldUpdateStateSignal: LiveData<Unit>
        val selectedBank: LiveData<BankSelectionDTO>
    }

    val child: Child
    val parent: Parent
}
