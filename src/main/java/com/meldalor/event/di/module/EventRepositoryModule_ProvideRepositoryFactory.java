/*
 * Supplies an IEventRepository to a Dagger object graph by taking one value from each of seven
 * Providers and passing them, with the module instance, to
 * EventRepositoryModule.provideRepository. The constructor and create only store the module and
 * the providers, and no dependency is resolved until get is called. Each get call pulls values
 * from every provider again and calls the module method again, so this class never caches a
 * repository; any sharing depends on the scope of the providers passed in. A null result from the
 * module becomes a NullPointerException instead of being returned.
 */
package com.meldalor.event.di.module;

import android.app.Application;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.data.cache.contract.ICacheFactory;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.event.domain.repository.IEventRepository;
import com.meldalor.sdk.LineMobileHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class EventRepositoryModule_ProvideRepositoryFactory implements Factory<IEventRepository> {
  private final EventRepositoryModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<LineMobileHandle> lineMobileHandleProvider;

  private final Provider<ICacheFactory> cacheFactoryProvider;

  private final Provider<DeviceInfoModule> deviceInfoModuleProvider;

  /**
   * This class reads nothing from the map and only hands it on to the module.
   */
  private final Provider<Map<String, Object>> runtimeMapProvider;

  public EventRepositoryModule_ProvideRepositoryFactory(
      EventRepositoryModule module,
      Provider<Application> applicationProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<LineMobileHandle> lineMobileHandleProvider,
      Provider<ICacheFactory> cacheFactoryProvider,
      Provider<DeviceInfoModule> deviceInfoModuleProvider,
      Provider<Map<String, Object>> runtimeMapProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.lineMobileHandleProvider = lineMobileHandleProvider;
    this.cacheFactoryProvider = cacheFactoryProvider;
    this.deviceInfoModuleProvider = deviceInfoModuleProvider;
    this.runtimeMapProvider = runtimeMapProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the application is fetched first and the
   * runtime map last. An exception from any provider stops the later providers from being fetched
   * and keeps the module method from running.
   */
  @Override
  public IEventRepository get() {
    return proxyProvideRepository(module, applicationProvider.get(), dateFormatFactoryProvider.get(), schedulerProvider.get(), lineMobileHandleProvider.get(), cacheFactoryProvider.get(), deviceInfoModuleProvider.get(), runtimeMapProvider.get());
  }

  /**
   * Works the same as calling the constructor and resolves none of the providers.
   */
  public static EventRepositoryModule_ProvideRepositoryFactory create(
      EventRepositoryModule module,
      Provider<Application> applicationProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<LineMobileHandle> lineMobileHandleProvider,
      Provider<ICacheFactory> cacheFactoryProvider,
      Provider<DeviceInfoModule> deviceInfoModuleProvider,
      Provider<Map<String, Object>> runtimeMapProvider) {
    return new EventRepositoryModule_ProvideRepositoryFactory(module, applicationProvider, dateFormatFactoryProvider, schedulerProvider, lineMobileHandleProvider, cacheFactoryProvider, deviceInfoModuleProvider, runtimeMapProvider);
  }

  /**
   * Lets callers that already hold the concrete values build the repository without wrapping them
   * in Providers. Because get also goes through this method, both paths share the same null check.
   */
  public static IEventRepository proxyProvideRepository(EventRepositoryModule instance,
      Application app, DateFormatFactory dateFormatFactory, ISchedulerProvider schedulerProvider,
      LineMobileHandle lineMobileHandle, ICacheFactory cacheFactory,
      DeviceInfoModule deviceInfoModule, Map<String, Object> stringObjectMap) {
    return Preconditions.checkNotNull(instance.provideRepository(app, dateFormatFactory, schedulerProvider, lineMobileHandle, cacheFactory, deviceInfoModule, stringObjectMap), "Cannot return null from a non-@Nullable @Provides method");
  }
}
