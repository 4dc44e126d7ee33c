/*
 * Declares the Dagger subcomponent that injects NavigatorActivity. It combines the listed modules
 * with bindings inherited from its parent component.
 */
package com.meldalor.di.component.activity

import com.meldalor.appupdate.di.module.AppUpdateUCModule
import com.meldalor.data.di.ControllerCoordinatorModule
import com.meldalor.di.PerActivity
import com.meldalor.di.module.DialogFactoryModule
import com.meldalor.navigator.di.module.binder.NavigatorActivityBinder
import com.meldalor.di.module.NavigatorActivityModule
import com.meldalor.helpcenter.di.module.HelpCenterCacheModule
import com.meldalor.line.di.module.DisciplineAliasRepositoryModule
import com.meldalor.line.di.module.ScopeMarketRepositoryModule
import com.meldalor.line.di.module.ScopeSettingsRepositoryModule
import com.meldalor.navigation.di.module.IntentReceiverModule
import com.meldalor.navigation.di.module.SimpleRouterModule
import com.meldalor.ui.view.activity.NavigatorActivity

import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Bindings in these modules that carry PerActivity scope are created once per built subcomponent.
 * Two modules binding the same key would fail compilation.
 */
@PerActivity
@Subcomponent(modules = arrayOf(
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
        HelpCenterCacheModule::class))
interface NavigatorActivityComponent: AndroidInjector<NavigatorActivity> {

    /**
     * Extending AndroidInjector.Builder lets dagger-android seed the activity instance as a
     * binding. It then builds the subcomponent and injects the activity, so modules here may
     * depend on NavigatorActivity itself.
     */
    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<NavigatorActivity>()
}
