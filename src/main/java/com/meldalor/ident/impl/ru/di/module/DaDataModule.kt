/*
 * Dagger module that builds IDaDataHandle from a key literal and the shared OkHttpClient.Builder.
 * The provider is unscoped, so each injection creates a new handle.
 */
package com.meldalor.ident.impl.ru.di.module

import com.welmedor.dadata.base.api.IDaDataHandle
import com.welmedor.dadata.base.impl.DaDataHandle

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient

@Module
class DaDataModule {

    @Provides
    fun provideDaDataHandle(httpClientBuilder: OkHttpClient.Builder): IDaDataHandle =
        DaDataHandle("YOUR_DADATA_API_KEY", httpClientBuilder)
}
