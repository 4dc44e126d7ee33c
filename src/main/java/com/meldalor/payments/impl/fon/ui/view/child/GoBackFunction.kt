/*
 * No-argument function that calls the fragment's goBack on each invocation
 */
package com.meldalor.payments.impl.fon.ui.view.child

private class GoBackFunction(
    private val receiver: WithdrawalFragment
) : () -> Unit by receiver::goBack
