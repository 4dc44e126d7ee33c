/*
 * Adapts the fragment's editCard method to a six-argument callback, passing three strings, two
 * ints and a boolean through in the same order.
 */
package com.meldalor.payments.impl.fon.ui.view.child

internal class DepositCardEditForwarder(
    private val fragment: DepositFragment
) : Function6<String, String, String, Int, Int, Boolean, Unit> {
    override fun invoke(
        p1: String,
        p2: String,
        p3: String,
        p4: Int,
        p5: Int,
        p6: Boolean
    ) {
        fragment.editCard(p1, p2, p3, p4, p5, p6)
    }
}
