/*
 * Splits a one-way signal into a parent side that requests a state update and a child side that
 * exposes the request as LiveData.
 */
package com.meldalor.payments.ui.util

import androidx.lifecycle.LiveData

interface IPaymentCommunicator {

    val parent: Parent

    val child: Child

    interface Parent {

        fun shouldUpdateState()
    }

    interface Child {

        val shouldUpdateStateSignal: LiveData<Unit>
    }
}
