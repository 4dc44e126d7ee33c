/*
 * Dagger factory for IDispatchersProvider that calls
 * CoreCommonModule.Companion.provideDispatchersProvider on each get, with no inputs. The result
 * passes through checkNotNullFromProvides, so a null from the module method fails with an
 * exception instead of being injected. create always returns the same factory instance from the
 * holder class.
 */
package com.solrerix.core.common;

import com.solrerix.core.common.dispatchers.IDispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreCommonModule_Companion_ProvideDispatchersProviderFactory implements Factory<IDispatchersProvider> {
  @Override
  public IDispatchersProvider get() {
    return provideDispatchersProvider();
  }

  public static CoreCommonModule_Companion_ProvideDispatchersProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IDispatchersProvider provideDispatchersProvider() {
    return Preconditions.checkNotNullFromProvides(CoreCommonModule.Companion.provideDispatchersProvider());
  }

  private static final class InstanceHolder {
    private static final CoreCommonModule_Companion_ProvideDispatchersProviderFactory INSTANCE = new CoreCommonModule_Companion_ProvideDispatchersProviderFactory();
  }
}
