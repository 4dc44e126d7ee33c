/*
 * Declares the child subcomponent that injects DepositLimitsWaitForCodeFragment from
 * DepositLimitsWaitForCodeModule. It can also use the bindings of its parent, the orchestrator
 * component, including the orchestrator view model.
 */
package com.meldalor.process.depositlimits.di.component.child

import com.meldalor.core.di.PerChildFragment
import com.meldalor.process.depositlimits.di.module.child.DepositLimitsWaitForCodeModule
import com.meldalor.process.depositlimits.ui.view.DepositLimitsWaitForCodeFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(modules = [DepositLimitsWaitForCodeModule::class])
internal interface DepositLimitsWaitForCodeComponent : AndroidInjector<DepositLimitsWaitForCodeFragment> {
    /**
     * The Builder binds the fragment instance, and the module then passes it to
     * ViewModelProviders.
     */
    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<DepositLimitsWaitForCodeFragment>()
}
