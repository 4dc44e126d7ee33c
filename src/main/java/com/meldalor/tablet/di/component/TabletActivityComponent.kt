/*
 * Declares the Dagger subcomponent that injects a TabletActivity, with the PerActivity scope so
 * bindings that carry that scope are created once per component instance. Its modules bring
 * together navigation, intent receiving, app update, floating event, event repository and
 * subscription, HLS data, bet settings, line repositories, controller coordination and help center
 * bindings. A parent component builds it through the nested Builder when the activity asks to be
 * injected.
 */
package com.meldalor.tablet.di.component

import com.meldalor.appupdate.di.module.AppUpdateUCModule
import com.meldalor.betting.di.module.BetSettingsUCModule
import com.meldalor.core.di.PerActivity
import com.meldalor.data.di.ControllerCoordinatorModule
import com.meldalor.event.di.module.EventRepositoryModule
import com.meldalor.event.di.module.HlsDataSourceModule
import com.meldalor.event.tablet.di.module.FloatingEventUCModule
import com.meldalor.helpcenter.di.module.HelpCenterCacheModule
import com.meldalor.line.di.module.DisciplineAliasRepositoryModule
import com.meldalor.line.di.module.ScopeMarketRepositoryModule
import com.meldalor.line.di.module.ScopeSettingsRepositoryModule
import com.meldalor.line.di.module.SelfHandleModule
import com.meldalor.navigation.di.module.MasterDetailRouterModule
import com.meldalor.navigation.di.module.TabletIntentReceiverModule
import com.meldalor.navigator.di.module.binder.NavigatorActivityBinder
import com.meldalor.subscription.di.module.EventSubscriptionUCModule
import com.meldalor.tablet.di.module.TabletActivityModule
import com.meldalor.tablet.di.module.binder.TabletActivityBinder
import com.meldalor.tablet.ui.view.activity.TabletActivity
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Each activity injection creates a new component, so each TabletActivity instance gets its own
 * set of scoped bindings.
 */
@PerActivity
@Subcomponent(
    modules = [
        TabletIntentReceiverModule::class,
        TabletActivityModule::class,
        NavigatorActivityBinder::class,
        AppUpdateUCModule::class,
        TabletActivityBinder::class,
        FloatingEventUCModule::class,
        EventRepositoryModule::class,
        EventSubscriptionUCModule::class,
        HlsDataSourceModule::class,
        BetSettingsUCModule::class,
        MasterDetailRouterModule::class,
        DisciplineAliasRepositoryModule::class,
        ScopeMarketRepositoryModule::class,
        ScopeSettingsRepositoryModule::class,
        ControllerCoordinatorModule::class,
        HelpCenterCacheModule::class,
        SelfHandleModule::class
    ]
)
interface TabletActivityComponent : AndroidInjector<TabletActivity> {
    /**
     * As an AndroidInjector.Builder, it receives the TabletActivity through seedInstance before
     * build, which lets the modules' bindings depend on the activity itself.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<TabletActivity>()

}
