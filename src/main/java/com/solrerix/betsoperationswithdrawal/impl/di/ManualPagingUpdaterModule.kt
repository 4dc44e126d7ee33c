/*
 * Dagger binding that supplies ManualPagingUpdater wherever IManualPagingUpdater is injected, such
 * as in BetsOperationsWithdrawalFragment.
 */
package com.solrerix.betsoperationswithdrawal.impl.di

import com.solrerix.betsoperationswithdrawal.api.ui.utils.IManualPagingUpdater
import com.solrerix.betsoperationswithdrawal.impl.ui.utils.ManualPagingUpdater
import dagger.Binds
import dagger.Module

@Module
interface ManualPagingUpdaterModule {

    @Binds
    fun bind(manualPagingUpdater: ManualPagingUpdater) : IManualPagingUpdater
}
