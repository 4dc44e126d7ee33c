/*
 * Supplies the process-creation page as a ProcessPageFragment through a no-argument function, so
 * callers can hold it as a factory value.
 */
package com.meldalor.passwordrecovery.impl.fon.ui.view.orchestrator

import com.meldalor.passwordrecovery.impl.fon.ui.view.PasswordRecoveryCreateProcessFragment
import com.meldalor.process.commons.fon.ui.view.ProcessPageFragment

/**
 * [PasswordRecoveryCreateProcessFragment] creator.
 */
internal object CreateProcessFragmentFactory : () -> ProcessPageFragment<*> {

    /**
     * Nothing is cached here; every call delegates to instantiate().
     */
    override fun invoke(): ProcessPageFragment<*> =
        PasswordRecoveryCreateProcessFragment.instantiate()
}
