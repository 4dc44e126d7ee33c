/*
 * Supplies the line-context view model for TabletLineContextFragment by bundling the injected
 * schedulers into an RxEnvironment. The use cases are handed to a factory that ViewModelProviders
 * may call. Because the result is fetched through the fragment's ViewModelStore, an existing
 * TabletLineContextViewModel is reused across configuration changes, while the Dagger binding
 * itself is cached per fragment scope.
 */
package com.meldalor.tablet.linecontext.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.betting.domain.usecase.betplace.compound.ICompoundBetUC
import com.meldalor.core.di.PerFragment
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.history.domain.usecase.ICouponHistoryUC
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.subscription.domain.usecase.ICouponSubscriptionUC
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC
import com.meldalor.tablet.linecontext.ui.view.TabletLineContextFragment
import com.meldalor.tablet.linecontext.ui.viewmodel.ITabletLineContextViewModel
import com.meldalor.tablet.linecontext.ui.viewmodel.TabletLineContextViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class TabletLineContextFragmentModule {

    @PerFragment
    @Provides
    fun provideViewModel(
        fragment: TabletLineContextFragment,
        compoundBetUC: ICompoundBetUC,
        couponHistoryUC: ICouponHistoryUC,
        eventSubscriptionUC: IEventSubscriptionUC,
        couponSubscriptionUC: ICouponSubscriptionUC,
        restrictionUC: IRestrictionUC,
        @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): ITabletLineContextViewModel {
        // A fresh CompositeDisposable is built on each call. It reaches a view model only if the
        // factory actually creates one; otherwise it goes unused.
        val environment = RxEnvironment(
            disposables = CompositeDisposable(),
            ioScheduler = ioScheduler,
            uiScheduler = uiScheduler,
            computationScheduler = computationScheduler,
            newScheduler = newScheduler
        )
        // get returns the view model already held in the fragment's ViewModelStore if there is
        // one. The factory is asked to create one only when none is stored, for example on first
        // attach but not after a rotation that keeps the store.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(
                    TabletLineContextViewModel::class.java,
                    {
                        // The lambda closes over the values injected into this call, so a newly
                        // created view model gets exactly these use cases and this environment.
                        // The result is exposed as ITabletLineContextViewModel.
                        TabletLineContextViewModel(
                            environment,
                            compoundBetUC,
                            couponHistoryUC,
                            eventSubscriptionUC,
                            couponSubscriptionUC,
                            restrictionUC,
                            scopesProvider
                        )
                    }
                )
            )
        ).get(TabletLineContextViewModel::class.java)
    }
}
