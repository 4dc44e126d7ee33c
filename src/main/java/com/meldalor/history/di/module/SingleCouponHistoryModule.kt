/*
 * Provides the coupon history view model for SingleCouponHistoryFragment. Dagger supplies the
 * dependencies through a factory lambda, while the fragment's ViewModelStore decides whether to
 * build a new instance or return the stored one.
 */
package com.meldalor.history.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.cart.ui.viewmodel.child.CouponHistoryViewModel
import com.meldalor.cart.ui.viewmodel.child.ICouponHistoryViewModel
import com.meldalor.core.di.PerFragment
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.history.domain.usecase.ICouponHistoryUC
import com.meldalor.history.ui.view.SingleCouponHistoryFragment
import com.meldalor.subscription.domain.usecase.ICouponSubscriptionUC
import com.meldalor.subscription.ui.delegate.ResultSubscriptionNotificationVMDelegate

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class SingleCouponHistoryModule {

    @Provides
    @PerFragment
    fun provideViewModel(
        fragment: SingleCouponHistoryFragment,
        couponHistoryUC: ICouponHistoryUC,
        couponSubscriptionUC: ICouponSubscriptionUC,
        schedulersProvider: ISchedulerProvider,
        @Named("fragment_scopes_provider") scopesProvider: IScopesProvider
    ): ICouponHistoryViewModel {

        // On the first request for this fragment's store, the factory runs the lambda. On later
        // requests, such as after a configuration change, the stored instance is returned and the
        // lambda and its newly injected arguments go unused.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(
                    CouponHistoryViewModel::class.java,
                    {
                        // The lambda runs inside get() during injection, so fragment.payload must
                        // be readable by then. Each new view model gets its own notification
                        // delegate, which shares the fragment-named scopes provider and
                        // schedulers.
                        CouponHistoryViewModel(
                            fragment.payload.marker,
                            scopesProvider,
                            schedulersProvider,
                            couponHistoryUC,
                            ResultSubscriptionNotificationVMDelegate(
                                couponSubscriptionUC,
                                schedulersProvider,
                                scopesProvider
                            )
                        )
                    }
                )
            )
        ).get(CouponHistoryViewModel::class.java)
    }
}
