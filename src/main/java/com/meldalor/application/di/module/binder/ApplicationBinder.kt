/*
 * Registers each of six activities and two services in a Dagger multibinding map keyed by class,
 * pointing to the subcomponent builder that creates its AndroidInjector. dagger.android looks up
 * the injector factory by the runtime class of the object being injected, so an activity or
 * service is injected this way only if its class has a key in this map. Each method is an abstract
 * @Binds alias with no body, so it adds no code of its own at runtime.
 */
package com.meldalor.application.di.module.binder

import com.meldalor.event.di.component.PictureInPictureActivityComponent
import com.meldalor.event.ui.view.PictureInPictureActivity
import com.meldalor.navigator.di.component.NavigatorActivityComponent
import com.meldalor.navigator.ui.view.NavigatorActivity
import com.meldalor.pinsettings.di.component.PinCodeSetupActivityComponent
import com.meldalor.pinsettings.di.component.PinLockActivityComponent
import com.meldalor.pinsettings.ui.view.PinCodeSetupActivity
import com.meldalor.pinsettings.ui.view.PinLockActivity
import com.meldalor.service.FcmListener
import com.meldalor.service.IntentHandlingService
import com.meldalor.service.di.component.FcmListenerComponent
import com.meldalor.service.di.component.IntentHandlingServiceComponent
import com.meldalor.splash.di.component.SplashActivityComponent
import com.meldalor.splash.ui.view.SplashActivity
import com.meldalor.tablet.di.component.TabletActivityComponent
import com.meldalor.tablet.ui.view.activity.TabletActivity

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
abstract class ApplicationBinder {

    @Binds
    @IntoMap
    @ClassKey(SplashActivity::class)
    internal abstract fun bindSplashActivity(builder: SplashActivityComponent.Builder): AndroidInjector.Factory<*>


    @Binds
    @IntoMap
    @ClassKey(PinCodeSetupActivity::class)
    internal abstract fun bindPinCodeActivity(builder: PinCodeSetupActivityComponent.Builder): AndroidInjector.Factory<*>


    @Binds
    @IntoMap
    @ClassKey(PinLockActivity::class)
    internal abstract fun bindPinLockActivity(builder: PinLockActivityComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(NavigatorActivity::class)
    internal abstract fun bindNavigatorActivity(builder: NavigatorActivityComponent.Builder): AndroidInjector.Factory<*>


    @Binds
    @IntoMap
    @ClassKey(TabletActivity::class)
    internal abstract fun bindTabletActivity(builder: TabletActivityComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(PictureInPictureActivity::class)
    internal abstract fun bindPictureInPictureActivity(builder: PictureInPictureActivityComponent.Builder): AndroidInjector.Factory<*>


    //Services
    @Binds
    @IntoMap
    @ClassKey(FcmListener::class)
    internal abstract fun bindFcmService(builder: FcmListenerComponent.Builder): AndroidInjector.Factory<*>

    /**
     * Services go into the same class-keyed map as activities, so the key alone tells which
     * builder is used.
     */
    @Binds
    @IntoMap
    @ClassKey(IntentHandlingService::class)
    internal abstract fun bindIntentHandlingService(builder: IntentHandlingServiceComponent.Builder): AndroidInjector.Factory<*>

}
