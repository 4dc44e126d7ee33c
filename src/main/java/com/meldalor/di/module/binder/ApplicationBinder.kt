/*
 * Registers, for Dagger's Android injection, which subcomponent builder creates the injector for
 * each of six activities and two services. Every method adds one entry to a multibound map from a
 * class to an AndroidInjector.Factory. dagger-android's dispatching injector looks up the entry
 * whose key is the exact runtime class of the object being injected, so a class with no entry here
 * cannot be injected through that map.
 */
package com.meldalor.di.module.binder

import com.meldalor.di.component.activity.NavigatorActivityComponent
import com.meldalor.di.component.activity.TabletActivityComponent
import com.meldalor.event.di.component.PictureInPictureActivityComponent
import com.meldalor.event.ui.view.PictureInPictureActivity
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
import com.meldalor.ui.view.activity.NavigatorActivity
import com.meldalor.tablet.ui.view.activity.TabletActivity

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
internal abstract class ApplicationBinder {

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
  @ClassKey(SplashActivity::class)
  internal abstract fun bindSplashActivity(builder: SplashActivityComponent.Builder): AndroidInjector.Factory<*>

  @Binds
  @IntoMap
  @ClassKey(PictureInPictureActivity::class)
  internal abstract fun bindPictureInPictureActivity(builder: PictureInPictureActivityComponent.Builder): AndroidInjector.Factory<*>

  @Binds
  @IntoMap
  @ClassKey(PinCodeSetupActivity::class)
  internal abstract fun bindPinCodeActivity(builder: PinCodeSetupActivityComponent.Builder): AndroidInjector.Factory<*>

  @Binds
  @IntoMap
  @ClassKey(PinLockActivity::class)
  internal abstract fun bindPinLockActivity(builder: PinLockActivityComponent.Builder): AndroidInjector.Factory<*>

  /**
   * Annotation order has no effect, so this entry works like the activity entries above.
   */
  @IntoMap
  @ClassKey(FcmListener::class)
  @Binds
  internal abstract fun bindFcmService(builder: FcmListenerComponent.Builder): AndroidInjector.Factory<*>

  @IntoMap
  @ClassKey(IntentHandlingService::class)
  @Binds
  internal abstract fun bindIntentHandlingService(builder: IntentHandlingServiceComponent.Builder): AndroidInjector.Factory<*>
}
