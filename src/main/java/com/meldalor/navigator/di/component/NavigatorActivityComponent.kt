/*
 * Builds the per-activity Dagger subcomponent that injects NavigatorActivity, drawing its bindings
 * from the modules listed below; dagger-android creates it through the nested builder, and it can
 * also use bindings from its parent component.
 */
package com.meldalor.navigator.di.component

import com.meldalor.appupdate.di.module.AppUpdateUCModule
import com.meldalor.core.di.PerActivity
import com.meldalor.core.di.module.DialogFactoryModule
import com.meldalor.data.di.ControllerCoordinatorModule
import com.meldalor.helpcenter.di.module.HelpCenterCacheModule
import com.meldalor.line.di.module.DisciplineAliasRepositoryModule
import com.meldalor.line.di.module.ScopeMarketRepositoryModule
import com.meldalor.line.di.module.ScopeSettingsRepositoryModule
import com.meldalor.line.di.module.SelfHandleModule
import com.meldalor.navigation.di.module.IntentReceiverModule
import com.meldalor.navigation.di.module.SimpleRouterModule
import com.meldalor.navigator.di.module.NavigatorActivityModule
import com.meldalor.navigator.di.module.binder.NavigatorActivityBinder
import com.meldalor.navigator.ui.view.NavigatorActivity

import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Bindings scoped with PerActivity are created once per instance of this subcomponent and shared
 * across that activity's graph.
 */
@PerActivity
@Subcomponent(
    modules = [
        IntentReceiverModule::class,
        DialogFactoryModule::class,
        AppUpdateUCModule::class,
        NavigatorActivityModule::class,
        NavigatorActivityBinder::class,
        ScopeMarketRepositoryModule::class,
        ScopeSettingsRepositoryModule::class,
        SimpleRouterModule::class,
        DisciplineAliasRepositoryModule::class,
        ControllerCoordinatorModule::class,
        HelpCenterCacheModule::class,
        SelfHandleModule::class,
    ]

)
/**
 * Inheriting inject(NavigatorActivity) means this component exists only to fill the activity's
 * injected members.
 */
interface NavigatorActivityComponent : AndroidInjector<NavigatorActivity> {

    /**
     * AndroidInjector.Builder binds the activity via seedInstance, so any module here can request
     * NavigatorActivity.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<NavigatorActivity>()
}
