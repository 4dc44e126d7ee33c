/*
 * Declares the child subcomponent that injects DepositLimitsCreateProcessFragment with the
 * bindings from DepositLimitsCreateProcessModule. It is a subcomponent of the orchestrator
 * component, so it can also use that component's bindings.
 */
package com.meldalor.process.depositlimits.di.component.child

import com.meldalor.core.di.PerChildFragment
import com.meldalor.process.depositlimits.di.module.child.DepositLimitsCreateProcessModule
import com.meldalor.process.depositlimits.ui.view.DepositLimitsCreateProcessFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(modules = [DepositLimitsCreateProcessModule::class])
internal interface DepositLimitsCreateProcessComponent : AndroidInjector<DepositLimitsCreateProcessFragment> {
    /**
     * DepositLimitsFragmentBinder reaches this Builder through the class-keyed injector map.
     */
    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<DepositLimitsCreateProcessFragment>()
}
