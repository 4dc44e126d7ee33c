/*
 * A Dagger subcomponent scoped @PerFragment that injects RulesAcceptanceFragment through
 * AndroidInjector, using FragmentScopeModule and RulesAcceptanceModule; its Builder extends
 * AndroidInjector.Builder.
 */
package com.meldalor.rules.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.FragmentScopeModule
import com.meldalor.rules.di.module.RulesAcceptanceModule
import com.meldalor.rules.ui.view.RulesAcceptanceFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
        modules = [FragmentScopeModule::class, RulesAcceptanceModule::class
])
interface RulesAcceptanceComponent : AndroidInjector<RulesAcceptanceFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<RulesAcceptanceFragment>()
}
