/*
 * Provides the event repository by constructing EventRepository from the application, the SDK
 * handle, the cache factory, device info, date formatting, schedulers and the "RUNTIME_KEEPER"
 * map. Being unscoped, it yields a fresh repository on each injection.
 */
package com.meldalor.event.di.module

import android.app.Application

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.device.DeviceInfoModule
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.event.domain.repository.EventRepository
import com.meldalor.event.domain.repository.IEventRepository
import com.meldalor.sdk.LineMobileHandle

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class EventRepositoryModule {

    /**
     * The constructor receives these arguments by position in its own order, device info first and
     * the runtime map last, not in the order declared here.
     */
    @Provides
    fun provideRepository(application: Application,
                          dateFormatFactory: DateFormatFactory,
                          schedulerProvider: ISchedulerProvider,
                          lineMobileHandle: LineMobileHandle,
                          cacheFactory: ICacheFactory,
                          deviceInfoModule: DeviceInfoModule,
                          @Named("RUNTIME_KEEPER")
                          runtimeMap: MutableMap<String, Any>
    ): IEventRepository =
        EventRepository(deviceInfoModule, application, lineMobileHandle, schedulerProvider, dateFormatFactory, cacheFactory, runtimeMap)
}
