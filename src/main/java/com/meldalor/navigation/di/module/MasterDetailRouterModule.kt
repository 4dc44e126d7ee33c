/*
 * Dagger module that provides the master-detail router for the TabletActivity, built by
 * RoutersFactory.masterDetail from the dialog factory, screen managers and master-detail matcher.
 * The scoped Router is then exposed again as IRouter and INavigable, so both interfaces lead to
 * the same object within one activity component.
 */
package com.meldalor.navigation.di.module

import com.meldalor.core.di.PerActivity
import com.meldalor.core.ui.dialog.IDialogFactory
import com.meldalor.navigation.android.INavigable
import com.meldalor.navigation.android.IRouter
import com.meldalor.navigation.android.Router
import com.meldalor.navigation.android.RoutersFactory
import com.meldalor.navigation.android.screen.manager.IMasterDetailMatcher
import com.meldalor.navigation.android.screen.manager.IScreenConfigManager
import com.meldalor.navigation.android.screen.manager.IScreensManager
import com.meldalor.tablet.ui.view.activity.TabletActivity

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class MasterDetailRouterModule {

    /**
     * PerActivity keeps one Router per activity component. The two bindings below rely on that
     * scope to share it.
     */
    @PerActivity
    @Provides
    fun provideRouterImpl(activity: TabletActivity,
                          @Named("IS_TABLET") isTablet: Boolean,
                          dialogFactory: IDialogFactory,
                          screensManager: IScreensManager,
                          screenConfigManager: IScreenConfigManager,
                          masterDetailMatcher: IMasterDetailMatcher
    ): Router = RoutersFactory.masterDetail(
            activity,
            isTablet,
            dialogFactory,
            screensManager,
            screenConfigManager,
            masterDetailMatcher
    )

    /**
     * A plain upcast that needs no scope of its own, because the Router it receives is already
     * scoped.
     */
    @Provides
    fun provideRouter(router: Router): IRouter = router

    @Provides
    fun provideNavigable(router: Router): INavigable = router

}
