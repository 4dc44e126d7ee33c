/*
 * Empty no-argument callback, for places that require a completion action but need nothing done.
 */
package com.meldalor.ui.viewmodel.impl

internal object SingleBetViewModelCancelVerificationClosure: () -> Unit {
    override fun invoke() {
        // Do nothing...
    }
}
