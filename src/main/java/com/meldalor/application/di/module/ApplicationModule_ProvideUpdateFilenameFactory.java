/*
 * Supplies a file-name String by passing two candidate names, a prod one and a test one, to
 * ApplicationModule.provideUpdateFilename.
 */
package com.meldalor.application.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ApplicationModule_ProvideUpdateFilenameFactory implements Factory<String> {
  private final ApplicationModule module;

  /**
   * Both String providers share a type, so the constructor and create() tell them apart only by
   * position: prod first, then test.
   */
  private final Provider<String> updateProdFilenameProvider;

  private final Provider<String> updateTestFilenameProvider;

  public ApplicationModule_ProvideUpdateFilenameFactory(ApplicationModule module,
      Provider<String> updateProdFilenameProvider, Provider<String> updateTestFilenameProvider) {
    this.module = module;
    this.updateProdFilenameProvider = updateProdFilenameProvider;
    this.updateTestFilenameProvider = updateTestFilenameProvider;
  }

  @Override
  public String get() {
    // Both providers are read on every call, prod before test, before the module method picks a
    // result, even if only one of the two names ends up used.
    return proxyProvideUpdateFilename(module, updateProdFilenameProvider.get(), updateTestFilenameProvider.get());
  }

  public static ApplicationModule_ProvideUpdateFilenameFactory create(ApplicationModule module,
      Provider<String> updateProdFilenameProvider, Provider<String> updateTestFilenameProvider) {
    return new ApplicationModule_ProvideUpdateFilenameFactory(module, updateProdFilenameProvider, updateTestFilenameProvider);
  }

  public static String proxyProvideUpdateFilename(ApplicationModule instance,
      String updateProdFilename, String updateTestFilename) {
    // A null name from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUpdateFilename(updateProdFilename, updateTestFilename), "Cannot return null from a non-@Nullable @Provides method");
  }
}
