/*
 * Dagger module that binds ProcessDataRepository as the implementation injected wherever
 * IProcessDataRepository is requested.
 */
package com.meldalor.process.web.di

import com.meldalor.process.web.domain.repository.IProcessDataRepository
import com.meldalor.process.web.domain.repository.ProcessDataRepository
import dagger.Binds
import dagger.Module

@Module
interface ProcessWebModule {
    @Binds
    fun provideAnalyticsController(repo: ProcessDataRepository): IProcessDataRepository
}
