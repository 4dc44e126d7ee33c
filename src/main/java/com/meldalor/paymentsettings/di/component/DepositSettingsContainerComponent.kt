/*
 * Declares the fragment-scoped Dagger subcomponent that injects the container fragment from the
 * fragment-scope module, the container module and the child binder. Objects provided with
 * PerFragment live once per instance of this component.
 */
package com.meldalor.paymentsettings.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.FragmentScopeModule
import com.meldalor.paymentsettings.impl.fon.di.binder.DepositSettingsContainerBinder
import com.meldalor.paymentsettings.impl.fon.di.module.DepositSettingsContainerModule
import com.meldalor.paymentsettings.impl.fon.ui.view.DepositSettingsContainerFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * That's composition root of component, AndroidInjector layer
 */
@PerFragment
@Subcomponent(modules = [
    FragmentScopeModule::class,
    DepositSettingsContainerModule::class,
    DepositSettingsContainerBinder::class]
)
interface DepositSettingsContainerComponent : AndroidInjector<DepositSettingsContainerFragment> {

    /**
     * The builder seeds the fragment instance when injection starts, so the modules here can take
     * the fragment as a parameter.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<DepositSettingsContainerFragment>()
}
