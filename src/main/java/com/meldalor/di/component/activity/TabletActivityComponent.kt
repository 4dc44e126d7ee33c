/*
 * Declares the Dagger subcomponent that injects TabletActivity. It draws bindings from the listed
 * modules and from its parent component.
 */
package com.meldalor.di.component.activity

import com.meldalor.appupdate.di.module.AppUpdateUCModule
import com.meldalor.betting.di.module.BetSettingsUCModule
import com.meldalor.data.di.ControllerCoordinatorModule
import com.meldalor.di.PerActivity
import com.meldalor.navigator.di.module.binder.NavigatorActivityBinder
import com.meldalor.di.module.TabletActivityBinder
import com.meldalor.di.module.TabletActivityModule
import com.meldalor.event.di.module.BroadcastProviderModule
import com.meldalor.event.di.module.EventRepositoryModule
import com.meldalor.event.di.module.HlsDataSourceModule
import com.meldalor.event.tablet.di.module.FloatingEventUCModule
import com.meldalor.helpcenter.di.module.HelpCenterCacheModule
import com.meldalor.line.di.module.DisciplineAliasRepositoryModule
import com.meldalor.line.di.module.ScopeMarketRepositoryModule
import com.meldalor.line.di.module.ScopeSettingsRepositoryModule
import com.meldalor.navigation.di.module.MasterDetailRouterModule
import com.meldalor.navigation.di.module.TabletIntentReceiverModule
import com.meldalor.subscription.di.module.EventSubscriptionUCModule
import com.meldalor.tablet.ui.view.activity.TabletActivity

import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Compared with the NavigatorActivity graph, this list uses MasterDetailRouterModule and
 * TabletIntentReceiverModule, includes both NavigatorActivityBinder and TabletActivityBinder, and
 * adds event, subscription, broadcast, HLS data source, floating event and bet-settings modules.
 * Bindings declared with PerActivity scope live once per built subcomponent, and any key bound by
 * two listed modules breaks compilation.
 */
@PerActivity
@Subcomponent(modules = arrayOf(

        TabletIntentReceiverModule::class,
        TabletActivityModule::class,
        NavigatorActivityBinder::class,
        AppUpdateUCModule::class,
        TabletActivityBinder::class,

        FloatingEventUCModule::class,

        EventRepositoryModule::class,
        EventSubscriptionUCModule::class,
        BroadcastProviderModule::class,
        HlsDataSourceModule::class,

        BetSettingsUCModule::class,

        MasterDetailRouterModule::class,

        DisciplineAliasRepositoryModule::class,
        ScopeMarketRepositoryModule::class,
        ScopeSettingsRepositoryModule::class,

        ControllerCoordinatorModule::class,
        HelpCenterCacheModule::class))
interface TabletActivityComponent : AndroidInjector<TabletActivity> {

    /**
     * As an AndroidInjector.Builder, it receives the TabletActivity as a seeded instance before
     * build, so modules can depend on that activity.
     */
    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<TabletActivity>()
}
