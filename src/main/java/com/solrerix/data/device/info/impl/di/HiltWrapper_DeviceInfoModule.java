/*
 * Empty Dagger module that brings in DeviceInfoModule's bindings through includes.
 */
package com.solrerix.data.device.info.impl.di;

import dagger.Module;

@Module(
    includes = DeviceInfoModule.class
)
public final class HiltWrapper_DeviceInfoModule {
}
