/*
 * Dagger module that gets the screens manager and screen-config manager from
 * NavigatorActivityModule, registers each with the app-variant register before returning it, and
 * provides the injected Activity as the drawer host.
 */
package com.meldalor.navigator.di.module

import android.app.Activity
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.drawer.api.IDrawerHostView
import com.meldalor.navigation.commons.IAppVariantScreenRegister
import com.meldalor.navigation.commons.screen.manager.IScreenConfigManager
import com.meldalor.navigation.commons.screen.manager.IScreensManager
import dagger.Module
import dagger.Provides

@Module
class NavigationModule {
    @Provides
    fun provideScreensManager(
        appVariantScreenManager: IAppVariantScreenRegister,
        appMetaInfo: IAppMetaInfo
    ): IScreensManager =
        NavigatorActivityModule.provideScreensManager(appMetaInfo).also {
            // Registering inside also hands the register the same instance this provider returns.
            appVariantScreenManager.registerScreen(it)
        }

    @Provides
    fun provideScreenConfigManager(appVariantScreenManager: IAppVariantScreenRegister): IScreenConfigManager =
        NavigatorActivityModule.provideScreenConfigManager().also {
            appVariantScreenManager.registerScreenConfig(it)
        }

    @Provides
    fun provideDrawerHostView(activity: Activity): IDrawerHostView {
        // Throws a ClassCastException naming both types when the Activity does not implement
        // IDrawerHostView, instead of returning null.
        return activity as? IDrawerHostView
            ?: throw ClassCastException(
                IDrawerHostView::class.java.canonicalName + " expected but was " +
                        activity.javaClass.canonicalName
            )
    }
}
