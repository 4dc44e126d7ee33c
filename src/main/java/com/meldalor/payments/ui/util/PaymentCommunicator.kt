/*
 * Backs the communicator with one SingleLiveEvent owned by Child: calling shouldUpdateState on
 * Parent sets that event to Unit, so observers of the child side are notified.
 */
package com.meldalor.payments.ui.util

import com.meldalor.android.async.livedata.SingleLiveEvent

internal class PaymentCommunicator : IPaymentCommunicator {

    override val parent: Parent = Parent()

    override val child: Child = Child()

    inner class Parent : IPaymentCommunicator.Parent {

        override fun shouldUpdateState() {
            child.shouldUpdateStateSignal.value = Unit
        }
    }

    inner class Child : IPaymentCommunicator.Child {

        /**
         * Typed as SingleLiveEvent so Parent can set its value, while the interface exposes it
         * only as read-only LiveData.
         */
        override val shouldUpdateStateSignal: SingleLiveEvent<Unit> = SingleLiveEvent()
    }
}
