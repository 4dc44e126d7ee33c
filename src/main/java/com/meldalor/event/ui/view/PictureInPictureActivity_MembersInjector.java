/*
 * Injects a PictureInPictureActivity by passing a view model and a theme manager, each taken from
 * its provider on every call, to BaseActivity_MembersInjector's helpers. No field is assigned in
 * this class itself.
 */
package com.meldalor.event.ui.view;

import com.meldalor.core.ui.theme.IThemeManager;
import com.meldalor.core.ui.view.activity.BaseActivity_MembersInjector;
import com.meldalor.event.ui.viewmodel.IPictureInPictureViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PictureInPictureActivity_MembersInjector implements MembersInjector<PictureInPictureActivity> {

  private final Provider<IPictureInPictureViewModel> viewModelProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  public PictureInPictureActivity_MembersInjector(
      Provider<IPictureInPictureViewModel> viewModelProvider,
      Provider<IThemeManager> themeManagerProvider
  ) {
    this.viewModelProvider = viewModelProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<PictureInPictureActivity> create(
      Provider<IPictureInPictureViewModel> viewModelProvider,
      Provider<IThemeManager> themeManagerProvider
  ) {
    return new PictureInPictureActivity_MembersInjector(viewModelProvider, themeManagerProvider);
  }

  /**
   * The view model is set before the theme manager. If the theme manager provider throws, the view
   * model has already been injected.
   */
  @Override
  public void injectMembers(PictureInPictureActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseActivity_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
  }
}
