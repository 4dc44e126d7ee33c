/*
 * Gives each activity one Router, built by RoutersFactory from the screen managers and a dialog
 * factory, and exposes that same Router under both IRouter and INavigable.
 */
package com.meldalor.navigation.commons.di

import android.app.Activity

import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.dialog.android.DialogCreatorFactory
import com.meldalor.navigation.api.INavigable
import com.meldalor.navigation.api.IRouter
import com.meldalor.navigation.commons.Router
import com.meldalor.navigation.commons.RoutersFactory
import com.meldalor.navigation.commons.screen.manager.IScreenConfigManager
import com.meldalor.navigation.commons.screen.manager.IScreensManager

import dagger.Module
import dagger.Provides
import dagger.hilt.android.scopes.ActivityScoped

@Module
internal class RouterModule {
    @Provides
    @ActivityScoped
    fun provideRouterImpl(activity: Activity, screensManager: IScreensManager,
                          screenConfigManager: IScreenConfigManager, appMetaInfo: IAppMetaInfo): Router {
        // The dialog factory is bound to this activity and to appMetaInfo.isTablet, so a recreated
        // activity gets a new factory along with its new Router.
        val dialogCreatorFactory = DialogCreatorFactory(activity, appMetaInfo.isTablet)
        return RoutersFactory.simple(screensManager, screenConfigManager, dialogCreatorFactory)
    }

    /**
     * IRouter and INavigable both resolve to the activity's one Router from provideRouterImpl.
     */
    @Provides
    fun provideRouter(router: Router): IRouter {
        return router
    }

    @Provides
    fun provideNavigable(router: Router): INavigable {
        return router
    }
}
