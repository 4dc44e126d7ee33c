/*
 * Declares a per-fragment Dagger subcomponent that injects TabletGetMoneyFiltersFragment from
 * TabletGetMoneyFiltersFragmentModule. Its AndroidInjector builder seeds the fragment instance
 * before the graph is built.
 */
package com.meldalor.tablet.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.tablet.di.module.TabletGetMoneyFiltersFragmentModule
import com.meldalor.tablet.ui.view.fragment.TabletGetMoneyFiltersFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [TabletGetMoneyFiltersFragmentModule::class])
interface TabletGetMoneyFiltersFragmentComponent : AndroidInjector<TabletGetMoneyFiltersFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<TabletGetMoneyFiltersFragment>()
}
