/*
 * Fills a ProgressDialogFragment's appMetaInfo, themeManager and favouriteTeamLoaderProvider
 * fields through Dagger's MembersInjector contract. Three providers are captured at construction
 * or through create. Each injectMembers call takes one value from each provider, in that order,
 * and assigns it with the matching static setter. The setters are public and static, so a single
 * field can be set on its own, and each one's annotation names the field it writes.
 */
package com.meldalor.core.ui.view.fragment;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProgressDialogFragment_MembersInjector implements MembersInjector<ProgressDialogFragment> {
  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  /**
   * A provider of a provider: get() yields the IFavoriteFlagLoaderProvider object itself, which
   * the fragment stores. Nothing in this class calls into that object.
   */
  private final Provider<IFavoriteFlagLoaderProvider> favouriteTeamLoaderProvider;

  /**
   * Stores the providers without fetching from them. Each dependency is resolved at every
   * injectMembers call, and its binding scope decides whether a fresh or a shared object comes
   * back.
   */
  public ProgressDialogFragment_MembersInjector(Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamLoaderProvider) {
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.favouriteTeamLoaderProvider = favouriteTeamLoaderProvider;
  }

  /**
   * Static factory that hands its three arguments to the constructor in the same order. Since each
   * parameter has a distinct type, a misordered call fails to compile.
   */
  public static MembersInjector<ProgressDialogFragment> create(
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamLoaderProvider) {
    return new ProgressDialogFragment_MembersInjector(appMetaInfoProvider, themeManagerProvider, favouriteTeamLoaderProvider);
  }

  @Override
  public void injectMembers(ProgressDialogFragment instance) {
    // Calls each provider's get() once per injection. Injecting the same fragment twice overwrites
    // all three fields with the newly fetched values.
    injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectFavouriteTeamLoaderProvider(instance, favouriteTeamLoaderProvider.get());
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.fragment.ProgressDialogFragment.appMetaInfo")
  public static void injectAppMetaInfo(ProgressDialogFragment instance, IAppMetaInfo appMetaInfo) {
    instance.appMetaInfo = appMetaInfo;
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.fragment.ProgressDialogFragment.themeManager")
  public static void injectThemeManager(ProgressDialogFragment instance,
      IThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.fragment.ProgressDialogFragment.favouriteTeamLoaderProvider")
  public static void injectFavouriteTeamLoaderProvider(ProgressDialogFragment instance,
      IFavoriteFlagLoaderProvider favouriteTeamLoaderProvider) {
    // Assigned with no null check, so a null from the provider is stored as is.
    instance.favouriteTeamLoaderProvider = favouriteTeamLoaderProvider;
  }
}
