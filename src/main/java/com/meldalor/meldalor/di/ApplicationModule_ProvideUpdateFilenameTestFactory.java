/*
 * Supplies the test update file name as a String from ApplicationModule's
 * provideUpdateFilenameTest, fed with the app meta info resolved on every get(). The static helper
 * turns a null result into a NullPointerException.
 */
package com.meldalor.meldalor.di;

import com.meldalor.core.api.appinfo.IAppMetaInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUpdateFilenameTestFactory implements Factory<String> {
  private final ApplicationModule module;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  public ApplicationModule_ProvideUpdateFilenameTestFactory(ApplicationModule module,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    this.module = module;
    this.appMetaInfoProvider = appMetaInfoProvider;
  }

  @Override
  public String get() {
    return provideUpdateFilenameTest(module, appMetaInfoProvider.get());
  }

  public static ApplicationModule_ProvideUpdateFilenameTestFactory create(ApplicationModule module,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    return new ApplicationModule_ProvideUpdateFilenameTestFactory(module, appMetaInfoProvider);
  }

  /**
   * Callable directly with an IAppMetaInfo already in hand; the result goes through the same null
   * check as in get().
   */
  public static String provideUpdateFilenameTest(ApplicationModule instance,
      IAppMetaInfo appMetaInfo) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateFilenameTest(appMetaInfo));
  }
}
