/*
 * Dagger binding: a request for IHistoryCouponDetailsVMDelegate is served by
 * HistoryCouponDetailsVMDelegate, which the graph must be able to construct.
 */
package com.solrerix.ui.betsoperationswithdrawal.impl.di

import com.solrerix.ui.betsoperationswithdrawal.api.delegate.IHistoryCouponDetailsVMDelegate
import com.solrerix.ui.betsoperationswithdrawal.impl.delegate.HistoryCouponDetailsVMDelegate
import dagger.Binds
import dagger.Module

@Module
interface BetsOperationsWithdrawalViewModelModule {
    @Binds
    fun bindHistoryCouponDetailsVMDelegate(
        vmDelegateImpl: HistoryCouponDetailsVMDelegate
    ): IHistoryCouponDetailsVMDelegate
}
