/*
 * Dagger subcomponent that injects the create process fragment, scoped per child fragment and
 * built from the shared child fragment scope module and the create process module.
 */
package com.meldalor.process.android.depositlimits.di.component.child

import com.meldalor.core.commons.di.module.ChildFragmentScopeModule
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.process.android.depositlimits.di.module.child.DepositLimitsCreateProcessModule
import com.meldalor.process.android.depositlimits.ui.view.DepositLimitsCreateProcessFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(
        modules = [ChildFragmentScopeModule::class, DepositLimitsCreateProcessModule::class]
)
interface DepositLimitsCreateProcessComponent : AndroidInjector<DepositLimitsCreateProcessFragment> {
    /**
     * DepositLimitsFragmentBinder puts this builder into the injector map, and Dagger generates
     * its implementation.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<DepositLimitsCreateProcessFragment>()
}
