/*
 * Creates ClickStreamController objects from three dependencies: a device-id controller, a
 * click-stream data source and a scheduler provider. The constructor and create() only store the
 * three Provider references, and nothing is resolved until get(). That method pulls one value from
 * each provider and forwards them, in that fixed order, to newInstance.
 */
package com.meldalor.analytics.common.controller.internal.clickstream;

import com.meldalor.analytics.common.clickstream.IClickStreamDataSource;
import com.meldalor.analytics.common.controller.internal.deviceid.IDeviceIdController;
import com.meldalor.core.commons.async.ISchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ClickStreamController_Factory implements Factory<ClickStreamController> {
  private final Provider<IDeviceIdController> deviceIdControllerProvider;

  private final Provider<IClickStreamDataSource> clickStreamDataSourceProvider;

  // Despite its name this field is a Provider wrapping an ISchedulerProvider; get() unwraps it
  // once, and the controller receives the ISchedulerProvider itself.
  private final Provider<ISchedulerProvider> schedulerProvider;

  public ClickStreamController_Factory(
      Provider<IDeviceIdController> deviceIdControllerProvider,
      Provider<IClickStreamDataSource> clickStreamDataSourceProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    this.deviceIdControllerProvider = deviceIdControllerProvider;
    this.clickStreamDataSourceProvider = clickStreamDataSourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ClickStreamController get() {
    return newInstance(deviceIdControllerProvider.get(), clickStreamDataSourceProvider.get(), schedulerProvider.get());
  }

  public static ClickStreamController_Factory create(
      Provider<IDeviceIdController> deviceIdControllerProvider,
      Provider<IClickStreamDataSource> clickStreamDataSourceProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    return new ClickStreamController_Factory(deviceIdControllerProvider, clickStreamDataSourceProvider, schedulerProvider);
  }

  // Static, so callers that already hold resolved dependencies can build a controller without any
  // Provider or factory instance.
  public static ClickStreamController newInstance(IDeviceIdController deviceIdController,
      IClickStreamDataSource clickStreamDataSource, ISchedulerProvider schedulerProvider) {
    return new ClickStreamController(deviceIdController, clickStreamDataSource, schedulerProvider);
  }
}
