/*
 * Declares the Dagger subcomponent that injects DepositLimitsOrchestratorFragment. It combines the
 * module that builds the orchestrator view model with the binder that maps each child fragment to
 * its own subcomponent.
 */
package com.meldalor.process.depositlimits.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.process.depositlimits.di.binder.DepositLimitsFragmentBinder
import com.meldalor.process.depositlimits.di.module.DepositLimitsModule
import com.meldalor.process.depositlimits.ui.view.orchestrator.DepositLimitsOrchestratorFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
    modules = [
        DepositLimitsModule::class,
        DepositLimitsFragmentBinder::class
    ]
)
internal interface DepositLimitsComponent: AndroidInjector<DepositLimitsOrchestratorFragment> {
    /**
     * The parent's injector map creates this subcomponent through this Builder, which binds the
     * fragment instance so modules can request it.
     */
    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<DepositLimitsOrchestratorFragment>()
}
