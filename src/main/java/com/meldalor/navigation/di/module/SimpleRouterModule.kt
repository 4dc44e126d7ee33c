/*
 * Dagger module that provides the single-pane router for the NavigatorActivity through
 * RoutersFactory.simple and exposes it as both IRouter and INavigable. Unlike the master-detail
 * module, it takes no IMasterDetailMatcher.
 */
package com.meldalor.navigation.di.module

import com.meldalor.core.di.PerActivity
import com.meldalor.core.ui.dialog.IDialogFactory
import com.meldalor.navigation.android.INavigable
import com.meldalor.navigation.android.IRouter
import com.meldalor.navigation.android.Router
import com.meldalor.navigation.android.RoutersFactory
import com.meldalor.navigation.android.screen.manager.IScreenConfigManager
import com.meldalor.navigation.android.screen.manager.IScreensManager
import com.meldalor.navigator.ui.view.NavigatorActivity

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class SimpleRouterModule {

    /**
     * Scoped per activity, so the IRouter and INavigable bindings below hand out this same Router
     * instance.
     */
    @PerActivity
    @Provides
    fun provideRouterImpl(context: NavigatorActivity,
                          @Named("IS_TABLET")
                          isTablet: Boolean,
                          dialogFactory: IDialogFactory,
                          screensManager: IScreensManager,
                          screenConfigManager: IScreenConfigManager
    ): Router = RoutersFactory.simple(
            context,
            isTablet,
            dialogFactory,
            screensManager,
            screenConfigManager
    )

    @Provides
    fun provideRouter(router: Router): IRouter = router

    /**
     * Returns the same instance as provideRouter, seen through the navigation interface.
     */
    @Provides
    fun provideNavigable(router: Router): INavigable = router

}
