/*
 * Fills the injected fields of a VisualSettingsDialogFragment that already exists. injectMembers
 * first sets the router through the base bottom-sheet fragment's injector, then sets themeManager
 * here, resolving each provider at that moment.
 */
package com.meldalor.visualsettings.impl.fon.ui.view;

import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.BaseBareBottomSheetDialogFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class VisualSettingsDialogFragment_MembersInjector implements MembersInjector<VisualSettingsDialogFragment> {
  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  public VisualSettingsDialogFragment_MembersInjector(Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider) {
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<VisualSettingsDialogFragment> create(
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider) {
    return new VisualSettingsDialogFragment_MembersInjector(routerProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(VisualSettingsDialogFragment instance) {
    // The router field belongs to the base fragment class, so that class's injector writes it, and
    // it is set before the subclass's own field.
    BaseBareBottomSheetDialogFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  /**
   * Writes the field directly from another class, so VisualSettingsDialogFragment.themeManager
   * must stay non-private; the annotation records which field this method targets.
   */
  @InjectedFieldSignature("com.meldalor.visualsettings.impl.fon.ui.view.VisualSettingsDialogFragment.themeManager")
  public static void injectThemeManager(VisualSettingsDialogFragment instance,
      IThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
