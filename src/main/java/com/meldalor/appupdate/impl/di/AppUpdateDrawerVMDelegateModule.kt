/*
 * Dagger module that builds the drawer view-model delegate by hand, passing it the update use
 * case, scheduler and scope providers, and app meta info.
 */
package com.meldalor.appupdate.impl.di

import com.meldalor.appupdate.api.domain.IAppUpdateUC
import com.meldalor.appupdate.api.ui.delegate.IAppUpdateDrawerVMDelegate
import com.meldalor.appupdate.impl.ui.delegate.AppUpdateDrawerVMDelegate
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import dagger.Module
import dagger.Provides

@Module
internal class AppUpdateDrawerVMDelegateModule {

    /**
     * Has no scope annotation, so Dagger builds a new delegate for each injection request; the
     * schedulersProvider argument is passed as the delegate's schedulerProvider parameter.
     */
    @Provides
    fun provideAppUpdateDrawerVMDelegate(
        appUpdateUC: IAppUpdateUC,
        schedulersProvider: ISchedulerProvider,
        scopesProvider: IScopesProvider,
        appMetaInfo: IAppMetaInfo,
    ): IAppUpdateDrawerVMDelegate {
        return AppUpdateDrawerVMDelegate(
            appUpdateUC = appUpdateUC,
            schedulerProvider = schedulersProvider,
            scopesProvider = scopesProvider,
            appMetaInfo = appMetaInfo,
        )
    }
}
