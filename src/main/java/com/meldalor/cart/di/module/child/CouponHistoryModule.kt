/*
 * Supplies the coupon-history screen's view model through the fragment's AndroidX ViewModel store,
 * so the instance outlives configuration changes. Its subscription-notification delegate is wired
 * with the same schedulers and scopes provider as the view model itself.
 */
package com.meldalor.cart.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.cart.ui.view.child.CouponHistoryFragment
import com.meldalor.cart.ui.viewmodel.child.CouponHistoryViewModel
import com.meldalor.cart.ui.viewmodel.child.ICouponHistoryViewModel
import com.meldalor.core.di.PerChildFragment
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.history.domain.usecase.ICouponHistoryUC
import com.meldalor.subscription.domain.usecase.ICouponSubscriptionUC
import com.meldalor.subscription.ui.delegate.ResultSubscriptionNotificationVMDelegate

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class CouponHistoryModule {

    @Provides
    @PerChildFragment
    fun provideViewModel(
        fragment: CouponHistoryFragment,
        couponHistoryUC: ICouponHistoryUC,
        couponSubscriptionUC: ICouponSubscriptionUC,
        schedulersProvider: ISchedulerProvider,
        @Named("child_fragment_scopes_provider") scopesProvider: IScopesProvider
        ): ICouponHistoryViewModel {

        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(SimpleViewModelFactory.Provider(CouponHistoryViewModel::class.java) {
                // This lambda runs only when the fragment's store holds no CouponHistoryViewModel
                // yet. Later calls return the stored instance, so the dependencies passed on those
                // calls go unused.
                CouponHistoryViewModel(
                    null,
                    scopesProvider = scopesProvider,
                    schedulersProvider = schedulersProvider,
                    couponHistoryUC = couponHistoryUC,
                    resultSubscriptionNotificationVMDelegate = ResultSubscriptionNotificationVMDelegate(
                        couponSubscriptionUC = couponSubscriptionUC,
                        schedulerProvider = schedulersProvider,
                        scopesProvider = scopesProvider
                    )
                )
            })).get(CouponHistoryViewModel::class.java)
    }
}
