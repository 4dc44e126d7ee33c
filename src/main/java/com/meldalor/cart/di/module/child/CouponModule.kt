/*
 * Supplies the coupon screen's view model from the fragment's ViewModel store, creating it once.
 * It is built with an RxEnvironment that bundles a fresh disposable container and the four named
 * schedulers, plus the coupon, bet-settings, subscription, session, restriction and scopes
 * dependencies.
 */
package com.meldalor.cart.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.betting.domain.usecase.betplace.coupon.ICouponUC
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.cart.ui.view.child.CouponFragment
import com.meldalor.cart.ui.viewmodel.child.CouponViewModel
import com.meldalor.cart.ui.viewmodel.child.ICouponViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.restriction.domain.agent.IRestrictionAgent
import com.meldalor.subscription.domain.usecase.ICouponSubscriptionUC
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class CouponModule {
    /**
     * With no scope annotation, Dagger calls this on every injection request. ViewModelProviders
     * still returns the instance already held for this fragment, so repeated calls yield the same
     * CouponViewModel.
     */
    @Provides
    fun provideViewModel(
        fragment: CouponFragment,
        couponUC: ICouponUC,
        betSettingsUC: IBetSettingsUC,
        eventSubscriptionUC: IEventSubscriptionUC,
        couponSubscriptionUC: ICouponSubscriptionUC,
        sessionWatcher: ISessionController.Watcher,
        @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
        restrictionAgent: IRestrictionAgent,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): ICouponViewModel {
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(SimpleViewModelFactory.Provider(CouponViewModel::class.java) {
                // The arguments after RxEnvironment are passed by position, so any reordering must
                // follow the CouponViewModel constructor's parameter order.
                CouponViewModel(
                    RxEnvironment(
                        CompositeDisposable(),
                        ioScheduler = ioScheduler,
                        uiScheduler = uiScheduler,
                        computationScheduler = computationScheduler,
                        newScheduler = newScheduler
                    ),
                    couponUC,
                    betSettingsUC,
                    eventSubscriptionUC,
                    couponSubscriptionUC,
                    sessionWatcher,
                    restrictionAgent,
                    scopesProvider
                )
            })).get(CouponViewModel::class.java)
    }
}
