/*
 * Supplies Dagger with the back-office data source by binding the interface to a concrete instance
 * built from the injected Context and ContentHandle.
 */
package com.meldalor.process.ident.identbackoffice.di.module

import android.content.Context

import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource
import com.meldalor.process.ident.identbackoffice.domain.IdentBackOfficeDataSource
import com.meldalor.sdk.ContentHandle

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class IdentBackOfficeDataSourceModule {
    /**
     * Singleton scope makes the component build one instance and reuse it for every injection.
     */
    @Singleton
    @Provides
    fun provideIdentBackOfficeDataSource(context: Context, contentHandle: ContentHandle): IIdentBackOfficeDataSource {
        return IdentBackOfficeDataSource(context, contentHandle)
    }
}
