/*
 * Dagger subcomponent that injects the tablet superexpress context fragment. It installs
 * FragmentScopeModule alongside the use-case and repository modules whose bindings feed the view
 * model built in TabletSuperexpressContextFragmentModule.
 */
package com.meldalor.superexpress.tablet.di.component

import com.meldalor.betting.di.module.SuperexpressBetUCModule
import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.FragmentScopeModule
import com.meldalor.restriction.di.module.RestrictionUCModule
import com.meldalor.superexpress.di.module.SuperexpressInfoAgentModule
import com.meldalor.superexpress.di.module.autobet.SuperexpressAutobetRepositoryModule
import com.meldalor.superexpress.di.module.autobet.SuperexpressAutobetUcModule
import com.meldalor.superexpress.di.module.history.SuperexpressHistoryRepositoryModule
import com.meldalor.superexpress.di.module.history.SuperexpressHistoryUcModule
import com.meldalor.superexpress.di.module.info.SuperexpressInfoRepositoryModule
import com.meldalor.superexpress.di.module.info.SuperexpressInfoUcModule
import com.meldalor.superexpress.tablet.di.module.TabletSuperexpressContextFragmentModule
import com.meldalor.superexpress.tablet.ui.view.TabletSuperexpressContextFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Any binding marked PerFragment in these modules is kept once per subcomponent instance, so each
 * injected fragment gets its own copies and does not share them with other screens.
 */
@PerFragment
@Subcomponent(modules = [
        FragmentScopeModule::class,
        SuperexpressInfoAgentModule::class,
        TabletSuperexpressContextFragmentModule::class,

        SuperexpressBetUCModule::class,
        RestrictionUCModule::class,
        SuperexpressAutobetUcModule::class,
        SuperexpressHistoryUcModule::class,
        SuperexpressInfoUcModule::class,
        SuperexpressAutobetRepositoryModule::class,
        SuperexpressHistoryRepositoryModule::class,
        SuperexpressInfoRepositoryModule::class
])
interface TabletSuperexpressContextFragmentComponent : AndroidInjector<TabletSuperexpressContextFragment> {

    /**
     * The builder's seed instance is the fragment itself, which the module then receives as a
     * parameter.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<TabletSuperexpressContextFragment>()
}
