/*
 * Builds DeviceIdController objects from an ISelfDataSource and an ICacheFactory. Both arrive as
 * Providers and are resolved only inside get(), which forwards them to newInstance and returns a
 * fresh controller each time.
 */
package com.meldalor.analytics.common.controller.internal.deviceid;

import com.meldalor.core.api.data.cashe.ICacheFactory;
import com.meldalor.core.self.api.network.ISelfDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeviceIdController_Factory implements Factory<DeviceIdController> {
  private final Provider<ISelfDataSource> selfDataSourceProvider;

  private final Provider<ICacheFactory> cacheFactoryProvider;

  public DeviceIdController_Factory(Provider<ISelfDataSource> selfDataSourceProvider,
      Provider<ICacheFactory> cacheFactoryProvider) {
    this.selfDataSourceProvider = selfDataSourceProvider;
    this.cacheFactoryProvider = cacheFactoryProvider;
  }

  @Override
  public DeviceIdController get() {
    // Provider lookups follow the constructor's parameter order: self data source first, then
    // cache factory.
    return newInstance(selfDataSourceProvider.get(), cacheFactoryProvider.get());
  }

  public static DeviceIdController_Factory create(
      Provider<ISelfDataSource> selfDataSourceProvider, Provider<ICacheFactory> cacheFactoryProvider) {
    return new DeviceIdController_Factory(selfDataSourceProvider, cacheFactoryProvider);
  }

  // Takes resolved dependencies directly, so a controller can be built without wrapping them in
  // Providers.
  public static DeviceIdController newInstance(ISelfDataSource selfDataSource,
      ICacheFactory cacheFactory) {
    return new DeviceIdController(selfDataSource, cacheFactory);
  }
}
