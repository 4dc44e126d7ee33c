/*
 * Dagger module that binds the update use case and the release-notes mapper to their interfaces,
 * both as singletons.
 */
package com.meldalor.appupdate.impl.di

import com.meldalor.appupdate.api.domain.IAppUpdateUC
import com.meldalor.appupdate.impl.domain.AppUpdateUC
import com.meldalor.appupdate.impl.ui.util.IReleaseNotesMapper
import com.meldalor.appupdate.impl.ui.util.ReleaseNotesMapper
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class AppUpdateUCModule {

    @Binds
    @Singleton
    abstract fun provideAppUpdateUC(uc: AppUpdateUC): IAppUpdateUC

    @Binds
    @Singleton
    internal abstract fun bindReleaseNotesMapper(mapper: ReleaseNotesMapper): IReleaseNotesMapper
}
