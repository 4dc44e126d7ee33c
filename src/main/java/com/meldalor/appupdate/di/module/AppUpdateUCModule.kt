/*
 * Supplies the app-update use case once per activity scope. A FonUpdater is first assembled from
 * the injected context, device info, logger, user agent and OkHttp builder. It is then passed,
 * along with the scheduler, scope, connection and cache dependencies, into AppUpdateUC, which is
 * exposed only as IAppUpdateUC.
 */
package com.meldalor.appupdate.di.module

import android.content.Context

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.network.IConnectionProvider
import com.meldalor.appupdate.domain.usecase.AppUpdateUC
import com.meldalor.appupdate.domain.usecase.IAppUpdateUC
import com.meldalor.core.FonLogger
import com.meldalor.core.device.DeviceInfoModule
import com.meldalor.core.di.PerActivity
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.updater.FonUpdater

import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@Module
class AppUpdateUCModule {

    @Provides
    @PerActivity
    fun provideAppUpdateUC(
        context: Context,
        connectionProvider: IConnectionProvider,
        deviceInfoModule: DeviceInfoModule,
        logger: FonLogger,
        cacheFactory: ICacheFactory,
        okHttpClientBuilder: OkHttpClient.Builder,
        schedulersProvider: ISchedulerProvider,
        @Named("activity_scopes_provider")
        scopesProvider: IScopesProvider,
        @Named("USER_AGENT") userAgent: String
    ): IAppUpdateUC {

        // HTTP logging is set to NONE and unsafe requests to false here, instead of relying on the
        // builder's defaults.
        val fonUpdater = FonUpdater.Builder()
            .context(context)
            .deviceInfo(deviceInfoModule)
            .logger(logger)
            .userAgent(userAgent)
            .httpLoggingLevel(HttpLoggingInterceptor.Level.NONE)
            .allowUnsafeRequests(false)
            .okHttpClientBuilder(okHttpClientBuilder)
            .build()

        // deviceInfoModule goes both into the updater and directly into the use case.
        return AppUpdateUC(
            schedulersProvider = schedulersProvider,
            scopesProvider = scopesProvider,
            connectionProvider = connectionProvider,
            deviceInfoModule = deviceInfoModule,
            updater = fonUpdater,
            cacheFactory = cacheFactory
        )
    }
}
