/*
 * Builds DevicePerformanceClassHelper from an application Context and an IDeviceInfo. get()
 * resolves each from its provider and forwards them by position to newInstance. Because
 * construction sits in the static newInstance, code that already has both objects can build the
 * helper directly.
 */
package com.meldalor.core.commons.helper;

import android.content.Context;

import com.meldalor.core.commons.device.IDeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicePerformanceClassHelper_Factory implements Factory<DevicePerformanceClassHelper> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  public DevicePerformanceClassHelper_Factory(Provider<Context> applicationContextProvider,
      Provider<IDeviceInfo> deviceInfoProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public DevicePerformanceClassHelper get() {
    // The Context is resolved before the IDeviceInfo, which matches the constructor's parameter
    // order.
    return newInstance(applicationContextProvider.get(), deviceInfoProvider.get());
  }

  public static DevicePerformanceClassHelper_Factory create(
      Provider<Context> applicationContextProvider, Provider<IDeviceInfo> deviceInfoProvider) {
    return new DevicePerformanceClassHelper_Factory(applicationContextProvider, deviceInfoProvider);
  }

  public static DevicePerformanceClassHelper newInstance(Context applicationContext,
      IDeviceInfo deviceInfo) {
    return new DevicePerformanceClassHelper(applicationContext, deviceInfo);
  }
}
