/*
 * Supplies DownloadProgressUC objects for Dagger from a single Context provider, resolving the
 * context only when get() runs and building a new use case each time.
 */
package com.meldalor.appupdate.impl.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadProgressUC_Factory implements Factory<DownloadProgressUC> {
  private final Provider<Context> applicationContextProvider;

  public DownloadProgressUC_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public DownloadProgressUC get() {
    return newInstance(applicationContextProvider.get());
  }

  public static DownloadProgressUC_Factory create(
      Provider<Context> applicationContextProvider) {
    return new DownloadProgressUC_Factory(applicationContextProvider);
  }

  /**
   * Wraps the constructor so callers holding a ready Context can skip the provider lookup.
   */
  public static DownloadProgressUC newInstance(Context applicationContext) {
    return new DownloadProgressUC(applicationContext);
  }
}
