/*
 * Registers tablet fragment injector builders in Dagger's multibound map keyed by fragment class,
 * so dagger.android can find the matching subcomponent when a fragment asks to be injected. Each
 * abstract @Binds method has no body; Dagger fills the Map<Class<*>,
 * Provider<AndroidInjector.Factory<*>>> at compile time from the key and the parameter type. A
 * fragment class with no entry here has no factory, and its injection fails at runtime.
 */
package com.meldalor.di.module

import com.meldalor.betting.tablet.di.component.TabletBetSettingsFragmentComponent
import com.meldalor.betting.tablet.ui.view.betsettings.TabletBetSettingsFragment
import com.meldalor.line.tablet.di.component.TabletLineFragmentComponent
import com.meldalor.line.tablet.ui.view.TabletLineFragment
import com.meldalor.operations.tablet.di.component.TabletProfileContextFragmentComponent
import com.meldalor.operations.tablet.ui.view.TabletProfileContextFragment
import com.meldalor.superexpress.tablet.di.component.TabletSuperexpressAutobetOutcomesComponent
import com.meldalor.superexpress.tablet.di.component.TabletSuperexpressContextFragmentComponent
import com.meldalor.superexpress.tablet.di.component.TabletSuperexpressOutcomesFragmentComponent
import com.meldalor.superexpress.tablet.ui.view.TabletSuperexpressAutobetOutcomesFragment
import com.meldalor.superexpress.tablet.ui.view.TabletSuperexpressContextFragment
import com.meldalor.superexpress.tablet.ui.view.TabletSuperexpressOutcomesFragment
import com.meldalor.tablet.di.component.TabletGetMoneyFiltersFragmentComponent
import com.meldalor.tablet.linecontext.di.component.TabletLineContextFragmentComponent
import com.meldalor.tablet.linecontext.ui.view.TabletLineContextFragment
import com.meldalor.tablet.ui.view.fragment.TabletGetMoneyFiltersFragment
import com.meldalor.top.tablet.di.component.TabletTopComponent
import com.meldalor.top.tablet.ui.view.TabletTopFragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
abstract class TabletActivityBinder {

    @Binds
    @IntoMap
    @ClassKey(TabletTopFragment::class)
    internal abstract fun bindTabletTopFragmentFactory(builder: TabletTopComponent.Builder): AndroidInjector.Factory<*>

    /**
     * Dagger ignores the method name, so the key and the builder parameter alone define the map
     * entry.
     */
    @Binds
    @IntoMap
    @ClassKey(TabletLineFragment::class)
    internal abstract fun bindTabletLineEventFragment2Factory(builder: TabletLineFragmentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(TabletLineContextFragment::class)
    internal abstract fun bindTabletCartCouponFragment2Factory(builder: TabletLineContextFragmentComponent.Builder): AndroidInjector.Factory<*>

    /**
     * Listing the same fragment class under two ClassKeys would create a duplicate map key, which
     * Dagger rejects at compile time, so each fragment appears once.
     */
    @Binds
    @IntoMap
    @ClassKey(TabletSuperexpressContextFragment::class)
    internal abstract fun bindTabletSuperexpressContextDetailFragmentFactory(builder: TabletSuperexpressContextFragmentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(TabletBetSettingsFragment::class)
    internal abstract fun bindTabletBetSettingsFragmentFactory(builder: TabletBetSettingsFragmentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(TabletSuperexpressOutcomesFragment::class)
    internal abstract fun bindTabletSuperexpressOutcomesFragmentFactory(builder: TabletSuperexpressOutcomesFragmentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(TabletProfileContextFragment::class)
    internal abstract fun bindTabletProfileContextFragmentFactory(builder: TabletProfileContextFragmentComponent.Builder): AndroidInjector.Factory<*>

    /**
     * This autobet fragment has its own component and key, separate from the plain outcomes
     * fragment above, so each fragment gets its own graph.
     */
    @Binds
    @IntoMap
    @ClassKey(TabletSuperexpressAutobetOutcomesFragment::class)
    internal abstract fun bindTabletSuperexpressAutobetOutcomesFragmentFactory(builder: TabletSuperexpressAutobetOutcomesComponent.Builder): AndroidInjector.Factory<*>

    /**
     * Adding a tablet fragment means adding a method like this one with a new ClassKey and that
     * fragment's own subcomponent builder.
     */
    @Binds
    @IntoMap
    @ClassKey(TabletGetMoneyFiltersFragment::class)
    internal abstract fun bindTabletGetMoneyFiltersFragmentFactory(builder: TabletGetMoneyFiltersFragmentComponent.Builder): AndroidInjector.Factory<*>
}
