/*
 * Activity-level Dagger subcomponent scoped with PerActivity that injects NavigatorActivity. It
 * combines NavigatorActivityModule, DialogFactoryModule and NavigatorActivityBinder, so bindings
 * from all three share one PerActivity scope.
 */
package com.meldalor.di.component

import com.meldalor.di.PerActivity
import com.meldalor.di.module.DialogFactoryModule
import com.meldalor.navigator.di.module.binder.NavigatorActivityBinder
import com.meldalor.di.module.NavigatorActivityModule
import com.meldalor.ui.view.activity.NavigatorActivity

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerActivity
@Subcomponent(modules = [(NavigatorActivityModule::class),
    (DialogFactoryModule::class),
    (NavigatorActivityBinder::class)])
interface NavigatorActivityComponent : AndroidInjector<NavigatorActivity> {

    /**
     * dagger.android uses this Builder to bind the activity instance when it creates the
     * subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<NavigatorActivity>()
}
