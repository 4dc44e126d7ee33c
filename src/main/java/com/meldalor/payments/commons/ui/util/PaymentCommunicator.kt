/*
 * Implements the channel by having the parent side write straight into the child's LiveData
 * holders, so each parent call becomes an emission seen by child observers.
 */
package com.meldalor.payments.commons.ui.util

import androidx.lifecycle.MutableLiveData
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.payments.commons.domain.dto.BankSelectionDTO

class PaymentCommunicator : IPaymentCommunicator {
    inner class Parent : IPaymentCommunicator.Parent {
        override fun shouldUpdateState() {
            // setValue dispatches synchronously, and LiveData requires it to run on the main
            // thread.
            child.shouldUpdateStateSignal.value = Unit
        }

        override fun selectBank(selection: BankSelectionDTO) {
            // postValue hands the value to the main thread, so any thread may call this;
            // selections posted before dispatch collapse to the last.
            child.selectedBank.postValue(selection)
        }
    }

    inner class Child : IPaymentCommunicator.Child {
        override val shouldUpdateStateSignal = SingleLiveEvent<Unit>()
        override val selectedBank: MutableLiveData<BankSelectionDTO> = MutableLiveData()
    }

    override val parent: Parent = Parent()
    override val child: Child = Child()
}
