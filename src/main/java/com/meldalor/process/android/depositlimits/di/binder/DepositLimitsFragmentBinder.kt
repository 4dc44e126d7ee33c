/*
 * Registers injector factories for the two deposit limits child fragments in Dagger's multibound
 * map, keyed by fragment class. When one of those fragments asks to be injected, Android injection
 * looks up its class in that map and uses the matching subcomponent builder.
 */
package com.meldalor.process.android.depositlimits.di.binder

import com.meldalor.process.android.depositlimits.di.component.child.DepositLimitsCreateProcessComponent
import com.meldalor.process.android.depositlimits.di.component.child.DepositLimitsWaitForCodeComponent
import com.meldalor.process.android.depositlimits.ui.view.DepositLimitsCreateProcessFragment
import com.meldalor.process.android.depositlimits.ui.view.DepositLimitsWaitForCodeFragment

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
