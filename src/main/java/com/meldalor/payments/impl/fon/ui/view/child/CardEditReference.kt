/*
 * Forwards its six arguments unchanged and in order to the fragment's editCard
 */
package com.meldalor.payments.impl.fon.ui.view.child

private class CardEditReference(
    private val receiver: WithdrawalFragment
) : (String, String, String, Int, Int, Boolean) -> Unit by receiver::editCard
