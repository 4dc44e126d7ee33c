/*
 * Dagger subcomponent that injects the wait for code fragment, scoped per child fragment and built
 * from the shared child fragment scope module and the wait for code module.
 */
package com.meldalor.process.android.depositlimits.di.component.child

import com.meldalor.core.commons.di.module.ChildFragmentScopeModule
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.process.android.depositlimits.di.module.child.DepositLimitsWaitForCodeModule
import com.meldalor.process.android.depositlimits.ui.view.DepositLimitsWaitForCodeFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(
        modules = [ChildFragmentScopeModule::class, DepositLimitsWaitForCodeModule::class]
)
interface DepositLimitsWaitForCodeComponent : AndroidInjector<DepositLimitsWaitForCodeFragment> {
    /**
     * DepositLimitsFragmentBinder puts this builder into the injector map, and Dagger generates
     * its implementation.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<DepositLimitsWaitForCodeFragment>()
}
