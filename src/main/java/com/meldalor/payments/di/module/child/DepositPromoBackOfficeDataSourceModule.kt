/*
 * Binds IDepositPromoBackOfficeDataSource to a DepositPromoBackOfficeDataSource built from the SDK
 * ContentHandle and a session-controller watcher. DepositModule injects it into the deposit view
 * model.
 */
package com.meldalor.payments.di.module.child

import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.payments.domain.repository.DepositPromoBackOfficeDataSource
import com.meldalor.payments.domain.repository.IDepositPromoBackOfficeDataSource
import com.meldalor.sdk.ContentHandle
import dagger.Module
import dagger.Provides

@Module
class DepositPromoBackOfficeDataSourceModule {

    /**
     * This binding is unscoped, so each injection of the interface gets a new data source.
     */
    @Provides
    fun provideDepositPromoBackOfficeDataSource(
        contentHandle: ContentHandle,
        sessionWatcher: ISessionController.Watcher
    ): IDepositPromoBackOfficeDataSource = DepositPromoBackOfficeDataSource(
        contentHandle, sessionWatcher
    )
}
