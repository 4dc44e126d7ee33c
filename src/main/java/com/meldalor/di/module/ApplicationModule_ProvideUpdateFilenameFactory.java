/*
 * Yields the update filename String that ApplicationModule.provideUpdateFilename() chooses from
 * two candidate Strings, one named prod and one named test. Both candidates are fetched from their
 * Providers on every get() and passed in that order. The choice between them is made by the
 * module, not here.
 */
package com.meldalor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUpdateFilenameFactory implements Factory<String> {
  private final ApplicationModule module;

  private final Provider<String> updateProdFilenameProvider;

  private final Provider<String> updateTestFilenameProvider;

  public ApplicationModule_ProvideUpdateFilenameFactory(
      ApplicationModule module,
      Provider<String> updateProdFilenameProvider,
      Provider<String> updateTestFilenameProvider) {
    this.module = module;
    this.updateProdFilenameProvider = updateProdFilenameProvider;
    this.updateTestFilenameProvider = updateTestFilenameProvider;
  }

  @Override
  public String get() {
    // Both Providers are read, prod first, before the module is called, so an exception from
    // either one ends get() before provideUpdateFilename() runs.
    return proxyProvideUpdateFilename(
        module, updateProdFilenameProvider.get(), updateTestFilenameProvider.get());
  }

  public static ApplicationModule_ProvideUpdateFilenameFactory create(
      ApplicationModule module,
      Provider<String> updateProdFilenameProvider,
      Provider<String> updateTestFilenameProvider) {
    return new ApplicationModule_ProvideUpdateFilenameFactory(
        module, updateProdFilenameProvider, updateTestFilenameProvider);
  }

  public static String proxyProvideUpdateFilename(
      ApplicationModule instance, String updateProdFilename, String updateTestFilename) {
    // A null filename from the module is rejected with NullPointerException and this message.
    return Preconditions.checkNotNull(
        instance.provideUpdateFilename(updateProdFilename, updateTestFilename),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
