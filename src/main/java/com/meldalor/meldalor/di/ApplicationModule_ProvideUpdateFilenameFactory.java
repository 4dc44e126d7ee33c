/*
 * Supplies the update file name as a plain String. get() resolves a production file name, a test
 * file name and the app meta info, and ApplicationModule's provideUpdateFilename derives the
 * result from them. Both names are Strings, so the two String providers differ only by the
 * position they were passed in. Swapping them at the constructor or create call compiles, but
 * hands the module the wrong names.
 */
package com.meldalor.meldalor.di;

import com.meldalor.core.api.appinfo.IAppMetaInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUpdateFilenameFactory implements Factory<String> {
  private final ApplicationModule module;

  private final Provider<String> updateProdFilenameProvider;

  private final Provider<String> updateTestFilenameProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  public ApplicationModule_ProvideUpdateFilenameFactory(ApplicationModule module,
      Provider<String> updateProdFilenameProvider, Provider<String> updateTestFilenameProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    this.module = module;
    this.updateProdFilenameProvider = updateProdFilenameProvider;
    this.updateTestFilenameProvider = updateTestFilenameProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
  }

  @Override
  public String get() {
    // Both file-name providers are resolved on every call, whatever the module does with them, so
    // each must be able to produce a value here.
    return provideUpdateFilename(module, updateProdFilenameProvider.get(), updateTestFilenameProvider.get(), appMetaInfoProvider.get());
  }

  public static ApplicationModule_ProvideUpdateFilenameFactory create(ApplicationModule module,
      Provider<String> updateProdFilenameProvider, Provider<String> updateTestFilenameProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    return new ApplicationModule_ProvideUpdateFilenameFactory(module, updateProdFilenameProvider, updateTestFilenameProvider, appMetaInfoProvider);
  }

  public static String provideUpdateFilename(ApplicationModule instance, String updateProdFilename,
      String updateTestFilename, IAppMetaInfo appMetaInfo) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateFilename(updateProdFilename, updateTestFilename, appMetaInfo));
  }
}
