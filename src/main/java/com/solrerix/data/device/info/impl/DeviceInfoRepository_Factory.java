/*
 * Creates DeviceInfoRepository objects that wrap an IDeviceInfo. create stores the IDeviceInfo
 * Provider. Each get resolves it and passes the value to newInstance, which calls the repository
 * constructor, so every call returns a new repository.
 */
package com.solrerix.data.device.info.impl;

import com.meldalor.core.commons.device.IDeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceInfoRepository_Factory implements Factory<DeviceInfoRepository> {
  private final Provider<IDeviceInfo> deviceInfoProvider;

  public DeviceInfoRepository_Factory(Provider<IDeviceInfo> deviceInfoProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public DeviceInfoRepository get() {
    return newInstance(deviceInfoProvider.get());
  }

  public static DeviceInfoRepository_Factory create(Provider<IDeviceInfo> deviceInfoProvider) {
    return new DeviceInfoRepository_Factory(deviceInfoProvider);
  }

  // Static path for callers that already hold an IDeviceInfo.
  public static DeviceInfoRepository newInstance(IDeviceInfo deviceInfo) {
    return new DeviceInfoRepository(deviceInfo);
  }
}
