/*
 * Supplies an IDaDataHandle built from a fixed key string and the OkHttpClient.Builder taken from
 * the enclosing graph.
 */
package com.meldalor.process.ident.di.module

import com.welmedor.dadata.base.api.IDaDataHandle
import com.welmedor.dadata.base.impl.DaDataHandle
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient

@Module
internal class DaDataModule {

    /**
     * Unscoped, so every injection point gets its own DaDataHandle.
     */
    @Provides
    fun provideDaDataHandle(
        httpClientBuilder: OkHttpClient.Builder
    ): IDaDataHandle {
        return DaDataHandle(
            "YOUR_DADATA_API_KEY",
            httpClientBuilder
        )
    }
}
