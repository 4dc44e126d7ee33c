/*
 * Fragment-scoped Dagger subcomponent that injects PasswordRecoveryOrchestratorFragment from
 * PasswordRecoveryModule. It also carries the binder's child fragment factories, so the child
 * subcomponents are built beneath it.
 */
package com.meldalor.process.passwordrecovery.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.process.passwordrecovery.di.binder.PasswordRecoveryFragmentBinder
import com.meldalor.process.passwordrecovery.di.module.PasswordRecoveryModule
import com.meldalor.process.passwordrecovery.ui.view.orchestrator.PasswordRecoveryOrchestratorFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
        modules = [
            PasswordRecoveryModule::class,
            PasswordRecoveryFragmentBinder::class
        ]
)
internal interface PasswordRecoveryComponent : AndroidInjector<PasswordRecoveryOrchestratorFragment> {

    /**
     * The builder is seeded with the orchestrator fragment instance, which makes the fragment
     * itself injectable, for example into the view model provider.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PasswordRecoveryOrchestratorFragment>()
}
