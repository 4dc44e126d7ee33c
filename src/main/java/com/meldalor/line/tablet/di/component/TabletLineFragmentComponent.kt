/*
 * Declares the fragment-scoped Dagger subcomponent that injects TabletLineFragment. It combines
 * the screen's own module with the bet settings, fragment scope, event subscription and event
 * repository modules.
 */
package com.meldalor.line.tablet.di.component

import com.meldalor.betting.di.module.BetSettingsUCModule
import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.FragmentScopeModule
import com.meldalor.event.commons.di.EventRepositoryModule
import com.meldalor.line.tablet.di.module.TabletLineFragmentModule
import com.meldalor.line.tablet.ui.view.TabletLineFragment
import com.meldalor.subscription.di.module.EventSubscriptionUCModule

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
    modules = [TabletLineFragmentModule::class,
        BetSettingsUCModule::class,
        FragmentScopeModule::class,
        EventSubscriptionUCModule::class,
        EventRepositoryModule::class]
)
interface TabletLineFragmentComponent : AndroidInjector<TabletLineFragment> {

    /**
     * The Android injector uses this builder to create the subcomponent with the fragment instance
     * bound, so modules can take TabletLineFragment as a parameter.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<TabletLineFragment>()
}
