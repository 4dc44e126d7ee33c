/*
 * Supplies the new-password page as a ProcessPageFragment through a no-argument function that
 * callers can store as a factory.
 */
package com.meldalor.passwordrecovery.impl.fon.ui.view.orchestrator

import com.meldalor.passwordrecovery.impl.fon.ui.view.PasswordRecoveryNewPassFragment
import com.meldalor.process.commons.fon.ui.view.ProcessPageFragment

/**
 * [PasswordRecoveryNewPassFragment] creator.
 */
internal object SetPasswordFragmentFactory : () -> ProcessPageFragment<*> {

    /**
     * Nothing is cached; every call delegates to instantiate().
     */
    override fun invoke(): ProcessPageFragment<*> =
        PasswordRecoveryNewPassFragment.instantiate()
}
