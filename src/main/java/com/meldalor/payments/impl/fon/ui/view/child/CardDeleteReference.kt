/*
 * Function object forwarding its single String argument to the fragment's deleteCard
 */
package com.meldalor.payments.impl.fon.ui.view.child

private class CardDeleteReference(
    private val receiver: WithdrawalFragment
) : (String) -> Unit by receiver::deleteCard
