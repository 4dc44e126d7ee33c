/*
 * Sets the themeRepository field on a BaseThemedFragment from a held provider. injectMembers
 * fetches the repository and delegates to the static setter. BaseMVVMFragment_MembersInjector also
 * calls that setter to fill this inherited field.
 */
package com.solrerix.ui.core.theme;

import com.solrerix.data.theme.api.IThemeRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseThemedFragment_MembersInjector implements MembersInjector<BaseThemedFragment> {
  private final Provider<IThemeRepository> themeRepositoryProvider;

  public BaseThemedFragment_MembersInjector(Provider<IThemeRepository> themeRepositoryProvider) {
    this.themeRepositoryProvider = themeRepositoryProvider;
  }

  public static MembersInjector<BaseThemedFragment> create(
      Provider<IThemeRepository> themeRepositoryProvider) {
    return new BaseThemedFragment_MembersInjector(themeRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseThemedFragment instance) {
    injectThemeRepository(instance, themeRepositoryProvider.get());
  }

  /**
   * Renaming or hiding this field breaks both this setter and the subclass injector that calls it.
   */
  @InjectedFieldSignature("com.solrerix.ui.core.theme.BaseThemedFragment.themeRepository")
  public static void injectThemeRepository(BaseThemedFragment instance,
      IThemeRepository themeRepository) {
    instance.themeRepository = themeRepository;
  }
}
