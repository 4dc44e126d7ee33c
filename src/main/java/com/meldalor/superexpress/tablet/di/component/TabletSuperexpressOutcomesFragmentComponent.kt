/*
 * Dagger subcomponent that injects the tablet superexpress outcomes fragment; its builder binds
 * the fragment instance so TabletSuperexpressOutcomesFragmentModule can attach the view model to
 * it.
 */
package com.meldalor.superexpress.tablet.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.superexpress.tablet.di.module.TabletSuperexpressOutcomesFragmentModule
import com.meldalor.superexpress.tablet.ui.view.TabletSuperexpressOutcomesFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [TabletSuperexpressOutcomesFragmentModule::class])
interface TabletSuperexpressOutcomesFragmentComponent : AndroidInjector<TabletSuperexpressOutcomesFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<TabletSuperexpressOutcomesFragment>()
}
