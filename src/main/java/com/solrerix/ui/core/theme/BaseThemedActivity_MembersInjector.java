/*
 * Sets the themeRepository field on a BaseThemedActivity from a held provider. injectMembers
 * fetches the repository and passes it to the static setter, which other generated code can call
 * to write the field without a provider.
 */
package com.solrerix.ui.core.theme;

import com.solrerix.data.theme.api.IThemeRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseThemedActivity_MembersInjector implements MembersInjector<BaseThemedActivity> {
  private final Provider<IThemeRepository> themeRepositoryProvider;

  public BaseThemedActivity_MembersInjector(Provider<IThemeRepository> themeRepositoryProvider) {
    this.themeRepositoryProvider = themeRepositoryProvider;
  }

  public static MembersInjector<BaseThemedActivity> create(
      Provider<IThemeRepository> themeRepositoryProvider) {
    return new BaseThemedActivity_MembersInjector(themeRepositoryProvider);
  }

  /**
   * The repository is fetched again on every call, so whether activities share it follows the
   * provider's scope.
   */
  @Override
  public void injectMembers(BaseThemedActivity instance) {
    injectThemeRepository(instance, themeRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.solrerix.ui.core.theme.BaseThemedActivity.themeRepository")
  public static void injectThemeRepository(BaseThemedActivity instance,
      IThemeRepository themeRepository) {
    instance.themeRepository = themeRepository;
  }
}
