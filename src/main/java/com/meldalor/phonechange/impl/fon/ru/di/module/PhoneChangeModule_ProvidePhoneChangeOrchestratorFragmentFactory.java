/*
 * Supplies a PhoneChangeOrchestratorFragment by passing a plain Fragment from its provider to
 * PhoneChangeModule. get fetches the Fragment again on each call, and the static method rejects a
 * null result from the module.
 */
package com.meldalor.phonechange.impl.fon.ru.di.module;

import androidx.fragment.app.Fragment;

import com.meldalor.phonechange.impl.fon.ru.ui.view.orchestrator.PhoneChangeOrchestratorFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneChangeModule_ProvidePhoneChangeOrchestratorFragmentFactory implements Factory<PhoneChangeOrchestratorFragment> {
  private final PhoneChangeModule module;

  private final Provider<Fragment> fragmentProvider;

  public PhoneChangeModule_ProvidePhoneChangeOrchestratorFragmentFactory(PhoneChangeModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PhoneChangeOrchestratorFragment get() {
    return providePhoneChangeOrchestratorFragment(module, fragmentProvider.get());
  }

  public static PhoneChangeModule_ProvidePhoneChangeOrchestratorFragmentFactory create(
      PhoneChangeModule module, Provider<Fragment> fragmentProvider) {
    return new PhoneChangeModule_ProvidePhoneChangeOrchestratorFragmentFactory(module, fragmentProvider);
  }

  public static PhoneChangeOrchestratorFragment providePhoneChangeOrchestratorFragment(
      PhoneChangeModule instance, Fragment fragment) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null. A missing
    // fragment therefore fails here, at the point of provision, instead of reaching whoever asked
    // for it.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneChangeOrchestratorFragment(fragment));
  }
}
