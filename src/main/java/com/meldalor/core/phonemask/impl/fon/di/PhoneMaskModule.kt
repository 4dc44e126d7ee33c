/*
 * Dagger module that binds the phone mask data source and repository implementations to their
 * interfaces, each scoped as Singleton, so PhoneMaskRepository receives PhoneMaskDataSource
 * through IPhoneMaskDataSource.
 */
package com.meldalor.core.phonemask.impl.fon.di

import com.meldalor.core.phonemask.api.domain.IPhoneMaskRepository
import com.meldalor.core.phonemask.impl.fon.domain.PhoneMaskRepository
import com.meldalor.core.phonemask.impl.fon.network.IPhoneMaskDataSource
import com.meldalor.core.phonemask.impl.fon.network.PhoneMaskDataSource

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Suppress("unused")
@Module
abstract class PhoneMaskModule {

    @Singleton
    @Binds
    abstract fun provideDataSource(dataSource: PhoneMaskDataSource): IPhoneMaskDataSource


    @Singleton
    @Binds
    abstract fun provideRepository(repository: PhoneMaskRepository): IPhoneMaskRepository

}
