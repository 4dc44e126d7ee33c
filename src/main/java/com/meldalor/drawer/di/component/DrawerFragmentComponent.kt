/*
 * Declares the fragment-scoped Dagger subcomponent that injects DrawerFragment, combining the
 * fragment scope module, the loyalty menu and restriction use-case modules, and the drawer module
 * that builds the view model.
 */
package com.meldalor.drawer.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.FragmentScopeModule
import com.meldalor.drawer.di.module.DrawerFragmentModule
import com.meldalor.drawer.ui.view.DrawerFragment
import com.meldalor.loyalty.di.LoyaltyMenuItemsUCModule
import com.meldalor.restriction.di.module.RestrictionUCModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
    modules = [
        FragmentScopeModule::class,
        LoyaltyMenuItemsUCModule::class,
        RestrictionUCModule::class,
        DrawerFragmentModule::class
    ]
)
interface DrawerFragmentComponent : AndroidInjector<DrawerFragment> {

    /**
     * The builder is seeded with the DrawerFragment instance, which the modules can then receive
     * as a dependency.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<DrawerFragment>()
}
