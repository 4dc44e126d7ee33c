/*
 * Dagger binding: a request for IHistoryCouponDetailsViewFactory is served by
 * HistoryCouponDetailsViewFactory, which the graph must be able to construct.
 */
package com.solrerix.ui.betsoperationswithdrawal.impl.di

import com.solrerix.ui.betsoperationswithdrawal.api.delegate.IHistoryCouponDetailsViewFactory
import com.solrerix.ui.betsoperationswithdrawal.impl.delegate.HistoryCouponDetailsViewFactory
import dagger.Binds
import dagger.Module

@Module
interface BetsOperationsWithdrawalFragmentModule {
    @Binds
    fun bindHistoryCouponDetailsViewFactory(
        factoryImpl: HistoryCouponDetailsViewFactory
    ): IHistoryCouponDetailsViewFactory
}
