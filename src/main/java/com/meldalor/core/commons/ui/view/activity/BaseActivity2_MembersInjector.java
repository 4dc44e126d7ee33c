/*
 * Fills the themeManager and customSplashManager fields of a BaseActivity2 after the activity has
 * been constructed, because Android creates activities itself. injectMembers resolves each
 * provider and writes the result through a static helper for that field, and those helpers can
 * also be called on their own. The VM type parameter, bounded by IViewModel, only carries the
 * activity's generic type through.
 */
package com.meldalor.core.commons.ui.view.activity;

import com.meldalor.core.api.ui.customsplash.ICustomSplashManager;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Generic over VM, so one injector class serves every BaseActivity2 subtype whatever its view
 * model type.
 */
public final class BaseActivity2_MembersInjector<VM extends IViewModel> implements MembersInjector<BaseActivity2<VM>> {
  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<ICustomSplashManager> customSplashManagerProvider;

  public BaseActivity2_MembersInjector(Provider<IThemeManager> themeManagerProvider,
      Provider<ICustomSplashManager> customSplashManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.customSplashManagerProvider = customSplashManagerProvider;
  }

  /**
   * Returns the MembersInjector interface type, and VM is inferred from the caller's target type.
   */
  public static <VM extends IViewModel> MembersInjector<BaseActivity2<VM>> create(
      Provider<IThemeManager> themeManagerProvider,
      Provider<ICustomSplashManager> customSplashManagerProvider) {
    return new BaseActivity2_MembersInjector<VM>(themeManagerProvider, customSplashManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity2<VM> instance) {
    // The theme manager is set before the splash manager. Both fields are assigned directly from
    // this class, so they cannot be private in BaseActivity2.
    injectThemeManager(instance, themeManagerProvider.get());
    injectCustomSplashManager(instance, customSplashManagerProvider.get());
  }

  /**
   * The annotation names the exact field this method writes, in package.Class.field form.
   */
  @InjectedFieldSignature("com.meldalor.core.commons.ui.view.activity.BaseActivity2.themeManager")
  public static <VM extends IViewModel> void injectThemeManager(BaseActivity2<VM> instance,
      IThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  @InjectedFieldSignature("com.meldalor.core.commons.ui.view.activity.BaseActivity2.customSplashManager")
  public static <VM extends IViewModel> void injectCustomSplashManager(BaseActivity2<VM> instance,
      ICustomSplashManager customSplashManager) {
    instance.customSplashManager = customSplashManager;
  }
}
