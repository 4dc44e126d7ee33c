/*
 * Supplies the code-confirmation page as a ProcessPageFragment through a no-argument function that
 * callers can store as a factory.
 */
package com.meldalor.passwordrecovery.impl.fon.ui.view.orchestrator

import com.meldalor.passwordrecovery.impl.fon.ui.view.PasswordRecoverySendCodeFragment
import com.meldalor.process.commons.fon.ui.view.ProcessPageFragment

/**
 * [PasswordRecoverySendCodeFragment] creator.
 */
internal object SendCodeFragmentFactory : () -> ProcessPageFragment<*> {

    /**
     * Nothing is cached; every call delegates to instantiate().
     */
    override fun invoke(): ProcessPageFragment<*> =
        PasswordRecoverySendCodeFragment.instantiate()
}
