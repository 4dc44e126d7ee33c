/*
 * Dagger module that binds IAzureController to an AzureController built from device info, app
 * features, clock, OkHttp builder, cache factory and scheduler provider taken from the graph.
 */
package com.meldalor.push.di.module

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.device.DeviceInfoModule
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.push.domain.controller.AzureController
import com.meldalor.push.domain.controller.IAzureController
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient

@Module
class AzureControllerModule {
    /**
     * Unscoped, so Dagger creates a new controller for each injection.
     */
    @Provides
    fun provideAzureController(
        deviceInfoModule: DeviceInfoModule,
        appFeatures: AppFeatures,
        clock: IClock,
        okHttpClientBuilder: OkHttpClient.Builder,
        cacheFactory: ICacheFactory,
        schedulersProvider: ISchedulerProvider
    ): IAzureController {
        // The constructor takes schedulersProvider first, unlike this method's parameter order;
        // reorder by AzureController's signature.
        return AzureController(
            schedulersProvider,
            deviceInfoModule,
            appFeatures,
            clock,
            okHttpClientBuilder,
            cacheFactory
        )
    }
}
