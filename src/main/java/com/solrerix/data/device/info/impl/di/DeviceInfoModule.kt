/*
 * Dagger module that binds DeviceInfoRepository as the implementation handed out for
 * IDeviceInfoRepository requests.
 */
package com.solrerix.data.device.info.impl.di

import com.solrerix.data.device.info.api.IDeviceInfoRepository
import com.solrerix.data.device.info.impl.DeviceInfoRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class DeviceInfoModule {
    /**
     * With Singleton scope, every injection within a component shares one instance.
     */
    @Binds
    @Singleton
    abstract fun bindRepository(deviceInfoRepository: DeviceInfoRepository): IDeviceInfoRepository
}
