/*
 * Supplies the event coupon history view model through the AndroidX ViewModel machinery instead of
 * building it fresh on each injection. The four named schedulers and a new CompositeDisposable are
 * packed into an RxEnvironment. That environment and the coupon history use case go into a
 * factory, which the provider consults.
 */
package com.meldalor.coupon.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.coupon.ui.view.EventCouponHistoryFragment
import com.meldalor.coupon.ui.viewmodel.EventCouponHistoryViewModel
import com.meldalor.coupon.ui.viewmodel.IEventCouponHistoryViewModel
import com.meldalor.data.util.RxEnvironment
import com.meldalor.history.domain.usecase.ICouponHistoryUC

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class EventCouponHistoryModule {
    @Provides
    fun provideViewModel(
        fragment: EventCouponHistoryFragment,
        couponHistoryUC: ICouponHistoryUC,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IEventCouponHistoryViewModel {
        // The provider calls this factory only when the fragment's ViewModelStore holds no
        // EventCouponHistoryViewModel yet. After a configuration change, the retained instance
        // comes back and these arguments go unused.
        val viewModelFactory = SimpleViewModelFactory(
            SimpleViewModelFactory.Provider(EventCouponHistoryViewModel::class.java) {
                EventCouponHistoryViewModel(
                    RxEnvironment(
                        CompositeDisposable(),
                        ioScheduler,
                        uiScheduler,
                        computationScheduler,
                        newScheduler),
                    couponHistoryUC
                )
            }
        )
        // Keyed to the fragment, so the view model lives as long as the fragment's ViewModelStore.
        return ViewModelProviders
            .of(fragment, viewModelFactory)
            .get(EventCouponHistoryViewModel::class.java)
    }
}
