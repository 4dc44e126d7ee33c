/*
 * Builds SecurityRepository objects from four dependencies: a local security data source, a root
 * detector, an emulator detector and a dispatchers provider. The constructor or create stores one
 * Provider for each dependency. get then asks each provider for a value, in constructor order, and
 * passes the four values to newInstance, which calls the SecurityRepository constructor. The
 * factory keeps no dependency instances itself, so the supplied providers decide whether those
 * objects are shared or new.
 */
package com.solrerix.data.core.security.impl;

import com.solrerix.core.common.dispatchers.IDispatchersProvider;
import com.solrerix.data.core.security.impl.datasource.ISecurityLocalDataSource;
import com.solrerix.data.core.security.impl.detector.EmulatorDetector;
import com.solrerix.data.core.security.impl.detector.RootDeviceDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SecurityRepository_Factory implements Factory<SecurityRepository> {
  private final Provider<ISecurityLocalDataSource> securityLocalDataSourceProvider;

  private final Provider<RootDeviceDetector> rootDetectorProvider;

  private final Provider<EmulatorDetector> emulatorDetectorProvider;

  private final Provider<IDispatchersProvider> dispatchersProvider;

  public SecurityRepository_Factory(
      Provider<ISecurityLocalDataSource> securityLocalDataSourceProvider,
      Provider<RootDeviceDetector> rootDetectorProvider,
      Provider<EmulatorDetector> emulatorDetectorProvider,
      Provider<IDispatchersProvider> dispatchersProvider) {
    this.securityLocalDataSourceProvider = securityLocalDataSourceProvider;
    this.rootDetectorProvider = rootDetectorProvider;
    this.emulatorDetectorProvider = emulatorDetectorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SecurityRepository get() {
    // Each call pulls values from all four providers and constructs a new repository. A provider
    // that throws stops construction before the constructor runs.
    return newInstance(securityLocalDataSourceProvider.get(), rootDetectorProvider.get(), emulatorDetectorProvider.get(), dispatchersProvider.get());
  }

  public static SecurityRepository_Factory create(
      Provider<ISecurityLocalDataSource> securityLocalDataSourceProvider,
      Provider<RootDeviceDetector> rootDetectorProvider,
      Provider<EmulatorDetector> emulatorDetectorProvider,
      Provider<IDispatchersProvider> dispatchersProvider) {
    return new SecurityRepository_Factory(securityLocalDataSourceProvider, rootDetectorProvider, emulatorDetectorProvider, dispatchersProvider);
  }

  // Lets a caller that already holds all four dependencies build the repository without providers;
  // get also routes through here.
  public static SecurityRepository newInstance(ISecurityLocalDataSource securityLocalDataSource,
      RootDeviceDetector rootDetector, EmulatorDetector emulatorDetector,
      IDispatchersProvider dispatchersProvider) {
    return new SecurityRepository(securityLocalDataSource, rootDetector, emulatorDetector, dispatchersProvider);
  }
}
