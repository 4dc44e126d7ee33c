/*
 * Dagger module that binds DownloadProgressUC as a component-wide singleton for
 * IDownloadProgressUC, so all injected users share one instance.
 */
package com.meldalor.appupdate.impl.di

import com.meldalor.appupdate.impl.domain.DownloadProgressUC
import com.meldalor.appupdate.impl.domain.IDownloadProgressUC
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class DownloadProgressUCModule {

    @Binds
    @Singleton
    abstract fun bindDownloadProgressUC(uc: DownloadProgressUC): IDownloadProgressUC
}
