/*
 * Exposes DepositSettingsContainerModule.provideDepositSettingsContainerFragment as a Factory.
 * get() takes a plain Fragment from the provider and lets the module's method turn it into a
 * DepositSettingsContainerFragment. The module is held directly, not through a Provider, so every
 * get() calls the same module instance.
 */
package com.meldalor.paymentsettings.impl.fon.di.module;

import androidx.fragment.app.Fragment;

import com.meldalor.paymentsettings.impl.fon.ui.view.DepositSettingsContainerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DepositSettingsContainerModule_ProvideDepositSettingsContainerFragmentFactory implements Factory<DepositSettingsContainerFragment> {
  private final DepositSettingsContainerModule module;

  // Yields an untyped Fragment; turning it into the container fragment is left to the module
  // method.
  private final Provider<Fragment> fragmentProvider;

  public DepositSettingsContainerModule_ProvideDepositSettingsContainerFragmentFactory(
      DepositSettingsContainerModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DepositSettingsContainerFragment get() {
    // Resolves the Fragment again on each call before delegating.
    return provideDepositSettingsContainerFragment(module, fragmentProvider.get());
  }

  public static DepositSettingsContainerModule_ProvideDepositSettingsContainerFragmentFactory create(
      DepositSettingsContainerModule module, Provider<Fragment> fragmentProvider) {
    return new DepositSettingsContainerModule_ProvideDepositSettingsContainerFragmentFactory(module, fragmentProvider);
  }

  public static DepositSettingsContainerFragment provideDepositSettingsContainerFragment(
      DepositSettingsContainerModule instance, Fragment fragment) {
    // checkNotNullFromProvides throws if the module method returns null, so the failure surfaces
    // here and not in the code that receives the fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideDepositSettingsContainerFragment(fragment));
  }
}
