/*
 * Dagger subcomponent that injects the autobet outcomes tablet fragment; its builder binds the
 * fragment instance into the graph, so TabletSuperexpressAutobetOutcomesModule can build a view
 * model from it.
 */
package com.meldalor.superexpress.tablet.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.superexpress.tablet.di.module.TabletSuperexpressAutobetOutcomesModule
import com.meldalor.superexpress.tablet.ui.view.TabletSuperexpressAutobetOutcomesFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [TabletSuperexpressAutobetOutcomesModule::class])
interface TabletSuperexpressAutobetOutcomesComponent: AndroidInjector<TabletSuperexpressAutobetOutcomesFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<TabletSuperexpressAutobetOutcomesFragment>()
}
