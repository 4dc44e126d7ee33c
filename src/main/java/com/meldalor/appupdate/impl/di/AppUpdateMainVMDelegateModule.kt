/*
 * Dagger module that builds the main-screen view-model delegate by hand from the update use case
 * and the scope and scheduler providers.
 */
package com.meldalor.appupdate.impl.di

import com.meldalor.appupdate.api.domain.IAppUpdateUC
import com.meldalor.appupdate.api.ui.delegate.IAppUpdateMainVMDelegate
import com.meldalor.appupdate.impl.ui.delegate.AppUpdateMainVMDelegate
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import dagger.Module
import dagger.Provides

@Module
internal class AppUpdateMainVMDelegateModule {

    /**
     * Is unscoped, so each injection gets a fresh AppUpdateMainVMDelegate, while the use case it
     * receives may be shared.
     */
    @Provides
    fun provideAppUpdateMainVMDelegate(
        scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
        appUpdateUC: IAppUpdateUC,
    ): IAppUpdateMainVMDelegate {
        return AppUpdateMainVMDelegate(
            appUpdateUC = appUpdateUC,
            scopesProvider = scopesProvider,
            schedulerProvider = schedulersProvider,
        )
    }
}
