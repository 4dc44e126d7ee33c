/*
 * Registers Dagger Android injector factories for the two child fragments of the deposit-limits
 * flow, keyed by fragment class. When a child fragment asks to be injected, the lookup by its
 * class finds the builder of its own subcomponent. DepositLimitsComponent installs this binder, so
 * those child subcomponents inherit the orchestrator's bindings.
 */
package com.meldalor.process.depositlimits.di.binder

import com.meldalor.process.depositlimits.di.component.child.DepositLimitsCreateProcessComponent
import com.meldalor.process.depositlimits.di.component.child.DepositLimitsWaitForCodeComponent
import com.meldalor.process.depositlimits.ui.view.DepositLimitsCreateProcessFragment
import com.meldalor.process.depositlimits.ui.view.DepositLimitsWaitForCodeFragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
internal abstract class DepositLimitsFragmentBinder {

    @Binds
    @IntoMap
    @ClassKey(DepositLimitsCreateProcessFragment::class)
    internal abstract fun bindDepositLimitsCreateProcessFragmentFactory(builder: DepositLimitsCreateProcessComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(DepositLimitsWaitForCodeFragment::class)
    internal abstract fun bindDepositLimitsWaitForCodeFragmentFactory(builder: DepositLimitsWaitForCodeComponent.Builder): AndroidInjector.Factory<*>
}
