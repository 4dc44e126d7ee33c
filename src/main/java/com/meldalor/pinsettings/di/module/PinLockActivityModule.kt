/*
 * Wires the PIN lock screen with three things: a view model kept in the PinLockActivity's
 * ViewModel store, a router for navigation, and the dialog factory that router uses. The view
 * model gets an RxEnvironment built from the four named schedulers and a new CompositeDisposable,
 * plus the session updater and the PIN provider. Dagger resolves the router's IDialogFactory
 * through provideDialogFactory in this module, so the router and its dialogs are built on the same
 * activity.
 */
package com.meldalor.pinsettings.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.di.PerActivity
import com.meldalor.core.ui.dialog.IDialogFactory
import com.meldalor.core.ui.dialog.impl.MaterialDialogFactory
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.navigation.android.IRouter
import com.meldalor.navigation.android.RoutersFactory
import com.meldalor.navigation.android.screen.manager.ScreenConfigManager
import com.meldalor.navigation.android.screen.manager.ScreensManager
import com.meldalor.pinsettings.domain.provider.IPinCodeProvider
import com.meldalor.pinsettings.ui.view.PinLockActivity
import com.meldalor.pinsettings.ui.viewmodel.IPinLockViewModel
import com.meldalor.pinsettings.ui.viewmodel.PinLockViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class PinLockActivityModule {

    @Provides
    fun providesPinLockViewModel(
        activity: PinLockActivity,
        pinCodeProvider: IPinCodeProvider,
        sessionUpdater: ISessionController.Updater,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IPinLockViewModel = ViewModelProviders.of(
        activity,
        SimpleViewModelFactory(
            SimpleViewModelFactory.Provider(PinLockViewModel::class.java) {
                // Built only when the store has no PinLockViewModel. Later requests get the stored
                // instance back, so the schedulers and disposable passed here are used only for
                // that first build.
                PinLockViewModel(
                    RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                    sessionUpdater,
                    pinCodeProvider
                )
            }
        )
    ).get(PinLockViewModel::class.java)

    /**
     * PerActivity scoping means one router per component instance. It gets its own new
     * ScreensManager and ScreenConfigManager, and isTablet goes to both the router factory and the
     * config manager.
     */
    @PerActivity
    @Provides
    fun provideRouterImpl(
        context: PinLockActivity,
        @Named("IS_TABLET") isTablet: Boolean,
        dialogFactory: IDialogFactory
    ): IRouter {
        return RoutersFactory.simple(
            context,
            isTablet,
            dialogFactory,
            ScreensManager(),
            ScreenConfigManager(isTablet)
        )
    }

    /**
     * Unscoped, so each request creates a new MaterialDialogFactory tied to the activity.
     */
    @Provides
    fun provideDialogFactory(activity: PinLockActivity): IDialogFactory =
        MaterialDialogFactory(activity)

}
