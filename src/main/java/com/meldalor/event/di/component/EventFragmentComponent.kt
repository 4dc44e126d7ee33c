/*
 * Declares the Dagger subcomponent that injects an EventFragment, building its graph from
 * seventeen modules that cover repositories, subscriptions, betting, the catalog, headers and
 * translation. Bindings marked @PerFragment in these modules live as long as one subcomponent
 * instance. dagger.android creates one subcomponent for each injection, so every fragment
 * injection gets its own set of those objects. Unscoped bindings are created on each request.
 */
package com.meldalor.event.di.component

import com.meldalor.betting.di.module.BetSettingsUCModule
import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.DisciplineDataProviderModule
import com.meldalor.core.di.module.FragmentScopeModule
import com.meldalor.event.di.module.BetUCModule
import com.meldalor.event.di.module.EventAgentModule
import com.meldalor.event.di.module.EventCatalogModule
import com.meldalor.event.di.module.EventFragmentModule
import com.meldalor.event.di.module.EventHeaderUCModule
import com.meldalor.event.di.module.EventRepositoryModule
import com.meldalor.event.di.module.FavoriteCatalogTableModule
import com.meldalor.event.di.module.HlsDataSourceModule
import com.meldalor.event.di.module.TranslationAgentModule
import com.meldalor.event.ui.view.EventFragment
import com.meldalor.history.di.module.CouponHistoryUCModule
import com.meldalor.restriction.di.module.RestrictionUCModule
import com.meldalor.subscription.di.module.EventSubscriptionErrorNotificationModule
import com.meldalor.subscription.di.module.EventSubscriptionNotificationModule
import com.meldalor.subscription.di.module.EventSubscriptionUCModule

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [
    FragmentScopeModule::class,
    EventRepositoryModule::class,
    EventSubscriptionUCModule::class,
    CouponHistoryUCModule::class,
    RestrictionUCModule::class,
    HlsDataSourceModule::class,
    EventAgentModule::class,
    FavoriteCatalogTableModule::class,
    BetUCModule::class,
    EventFragmentModule::class,
    BetSettingsUCModule::class,
    EventHeaderUCModule::class,
    DisciplineDataProviderModule::class,
    TranslationAgentModule::class,
    EventCatalogModule::class,
    EventSubscriptionNotificationModule::class,
    EventSubscriptionErrorNotificationModule::class
])
interface EventFragmentComponent : AndroidInjector<EventFragment> {
    /**
     * AndroidInjector.Builder seeds the EventFragment instance into the graph, so the listed
     * modules can depend on the fragment itself.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<EventFragment>()
}
