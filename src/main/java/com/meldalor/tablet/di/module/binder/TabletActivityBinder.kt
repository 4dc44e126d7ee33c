/*
 * Registers nine tablet fragment classes in Dagger's multibound map of AndroidInjector factories,
 * each mapped to a subcomponent builder. Dagger-android's dispatching injector looks up a
 * fragment's runtime class in that map. It then uses the bound builder to create that fragment's
 * subcomponent and inject the fragment. The class key, not the method name, decides which fragment
 * a builder serves.
 */
package com.meldalor.tablet.di.module.binder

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

    /**
     * Each bound builder must be a subtype of AndroidInjector.Factory, as
     * TabletLineContextFragmentComponent.Builder is through AndroidInjector.Builder. The wildcard
     * lets builders for different fragment types share one map value type.
     */
    @IntoMap
    @Binds
    @ClassKey(TabletLineFragment::class)
    internal abstract fun bindTabletLineEventFragment2Factory(builder: TabletLineFragmentComponent.Builder): AndroidInjector.Factory<*>

    @IntoMap
    @Binds
    @ClassKey(TabletBetSettingsFragment::class)
    internal abstract fun bindTabletBetSettingsFragmentFactory(builder: TabletBetSettingsFragmentComponent.Builder): AndroidInjector.Factory<*>

    /**
     * Keyed to TabletLineContextFragment, so injecting that fragment builds
     * TabletLineContextFragmentComponent with its per-fragment view-model binding.
     */
    @IntoMap
    @Binds
    @ClassKey(TabletLineContextFragment::class)
    internal abstract fun bindTabletCartCouponFragment2Factory(builder: TabletLineContextFragmentComponent.Builder): AndroidInjector.Factory<*>

    @IntoMap
    @Binds
    @ClassKey(TabletSuperexpressOutcomesFragment::class)
    internal abstract fun bindTabletSuperexpressOutcomesFragmentFactory(builder: TabletSuperexpressOutcomesFragmentComponent.Builder): AndroidInjector.Factory<*>

    @IntoMap
    @Binds
    @ClassKey(TabletSuperexpressContextFragment::class)
    internal abstract fun bindTabletSuperexpressContextDetailFragmentFactory(builder: TabletSuperexpressContextFragmentComponent.Builder): AndroidInjector.Factory<*>

    @IntoMap
    @Binds
    @ClassKey(TabletSuperexpressAutobetOutcomesFragment::class)
    internal abstract fun bindTabletSuperexpressAutobetOutcomesFragmentFactory(builder: TabletSuperexpressAutobetOutcomesComponent.Builder): AndroidInjector.Factory<*>

    @IntoMap
    @Binds
    @ClassKey(TabletTopFragment::class)
    internal abstract fun bindTabletTopFragmentFactory(builder: TabletTopComponent.Builder): AndroidInjector.Factory<*>

    /**
     * A fragment class with no entry in this map cannot be injected by the dispatching injector.
     * Dagger-android rejects it with an IllegalArgumentException at injection time, so a new
     * injectable fragment needs its own keyed builder here.
     */
    @IntoMap
    @Binds
    @ClassKey(TabletGetMoneyFiltersFragment::class)
    internal abstract fun bindTabletGetMoneyFiltersFragmentFactory(builder: TabletGetMoneyFiltersFragmentComponent.Builder): AndroidInjector.Factory<*>

    @IntoMap
    @Binds
    @ClassKey(TabletProfileContextFragment::class)
    internal abstract fun bindTabletProfileContextFragmentFactory(builder: TabletProfileContextFragmentComponent.Builder): AndroidInjector.Factory<*>
}
