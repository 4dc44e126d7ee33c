/*
 * Dagger subcomponent that injects a CouponHistoryFragment, combining LineMobileProviderModule
 * with HistoryFragmentModule under PerFragment scope.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.HistoryFragmentModule
import com.meldalor.di.module.LineMobileProviderModule
import com.meldalor.ui.view.fragment.CouponHistoryFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [LineMobileProviderModule::class, HistoryFragmentModule::class])
@PerFragment
interface HistoryFragmentComponent : AndroidInjector<CouponHistoryFragment> {

    /**
     * Seeding the builder binds the fragment instance into the graph for the modules to use.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<CouponHistoryFragment>()
}
