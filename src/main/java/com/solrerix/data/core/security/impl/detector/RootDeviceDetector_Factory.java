/*
 * Creates RootDeviceDetector objects that need only an Android Context. The factory keeps the
 * Context Provider passed to create, and each get resolves it and builds a new detector through
 * newInstance.
 */
package com.solrerix.data.core.security.impl.detector;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RootDeviceDetector_Factory implements Factory<RootDeviceDetector> {
  private final Provider<Context> contextProvider;

  public RootDeviceDetector_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RootDeviceDetector get() {
    // The Context is taken from the provider anew on each call.
    return newInstance(contextProvider.get());
  }

  public static RootDeviceDetector_Factory create(Provider<Context> contextProvider) {
    return new RootDeviceDetector_Factory(contextProvider);
  }

  public static RootDeviceDetector newInstance(Context context) {
    return new RootDeviceDetector(context);
  }
}
