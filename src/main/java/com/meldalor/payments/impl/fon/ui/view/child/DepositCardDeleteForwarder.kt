/*
 * Wraps a fragment so that a one-string callback reaches its deleteCard method.
 */
package com.meldalor.payments.impl.fon.ui.view.child

internal class DepositCardDeleteForwarder(
    private val fragment: DepositFragment
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        fragment.deleteCard(p1)
    }
}
