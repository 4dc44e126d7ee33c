/*
 * Wraps IdentBackOfficeDataSourceModule.provideIdentBackOfficeDataSource as a Dagger Factory for
 * IIdentBackOfficeDataSource. Each get() takes an Android Context and a ContentHandle from two
 * providers, passes them to the module, and returns the result after a null check.
 */
package com.meldalor.process.ident.identbackoffice.di.module;

import android.content.Context;

import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource;
import com.meldalor.sdk.ContentHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IdentBackOfficeDataSourceModule_ProvideIdentBackOfficeDataSourceFactory implements Factory<IIdentBackOfficeDataSource> {
  private final IdentBackOfficeDataSourceModule module;

  /**
   * Read on every get(), so the Context passed to the module is whatever this provider returns at
   * that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ContentHandle> contentHandleProvider;

  public IdentBackOfficeDataSourceModule_ProvideIdentBackOfficeDataSourceFactory(
      IdentBackOfficeDataSourceModule module, Provider<Context> contextProvider,
      Provider<ContentHandle> contentHandleProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.contentHandleProvider = contentHandleProvider;
  }

  @Override
  public IIdentBackOfficeDataSource get() {
    // The Context is resolved before the ContentHandle, matching the order of the module's
    // parameters.
    return proxyProvideIdentBackOfficeDataSource(module, contextProvider.get(), contentHandleProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and takes the same arguments.
   */
  public static IdentBackOfficeDataSourceModule_ProvideIdentBackOfficeDataSourceFactory create(
      IdentBackOfficeDataSourceModule module, Provider<Context> contextProvider,
      Provider<ContentHandle> contentHandleProvider) {
    return new IdentBackOfficeDataSourceModule_ProvideIdentBackOfficeDataSourceFactory(module, contextProvider, contentHandleProvider);
  }

  /**
   * Takes resolved values, so it can be called without any providers.
   */
  public static IIdentBackOfficeDataSource proxyProvideIdentBackOfficeDataSource(
      IdentBackOfficeDataSourceModule instance, Context context, ContentHandle contentHandle) {
    // A null from the module makes Preconditions.checkNotNull throw a NullPointerException with
    // this message rather than return null.
    return Preconditions.checkNotNull(instance.provideIdentBackOfficeDataSource(context, contentHandle), "Cannot return null from a non-@Nullable @Provides method");
  }
}
