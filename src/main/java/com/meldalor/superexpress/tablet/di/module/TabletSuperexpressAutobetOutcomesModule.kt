/*
 * Supplies the autobet outcomes view model for its tablet fragment. It creates the view model
 * through the fragment's ViewModelStore, so one instance is kept across configuration changes.
 */
package com.meldalor.superexpress.tablet.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.restriction.domain.controller.IRestrictionsController
import com.meldalor.superexpress.tablet.ui.view.TabletSuperexpressAutobetOutcomesFragment
import com.meldalor.superexpress.tablet.ui.viewmodel.ITabletSuperexpressAutobetOutcomesViewModel
import com.meldalor.superexpress.tablet.ui.viewmodel.TabletSuperexpressAutobetOutcomesViewModel
import com.meldalor.tablet.ui.viewmodel.ITabletViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class TabletSuperexpressAutobetOutcomesModule {

    /**
     * This method has no scope, so Dagger calls it on every injection; the ViewModelProvider
     * lookup returns the stored instance when the fragment already has one, and the factory is
     * consulted only when it does not.
     */
    @Provides
    fun provideViewModel(
            fragment: TabletSuperexpressAutobetOutcomesFragment,
            tabletViewModel: ITabletViewModel,
            dateFormatFactory: DateFormatFactory,
            sessionWatcher: ISessionController.Watcher,
            restrictionsWatcher: IRestrictionsController.Watcher,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ): ITabletSuperexpressAutobetOutcomesViewModel {
        // The coupon is read from the fragment's payload only when a new view model is built, so a
        // retained instance keeps the coupon it was created with.
        return ViewModelProviders.of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(TabletSuperexpressAutobetOutcomesViewModel::class.java) {
            // The view model gets its own RxEnvironment with a fresh CompositeDisposable, plus the
            // tablet view model's shared environment; RxEnvironment takes the IO scheduler before
            // the UI one.
            TabletSuperexpressAutobetOutcomesViewModel(
                    RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                    tabletViewModel.rxEnviroment(),
                    fragment.payload.coupon,
                    sessionWatcher,
                    restrictionsWatcher,
                    dateFormatFactory
            )
        })).get(TabletSuperexpressAutobetOutcomesViewModel::class.java)
    }
}
