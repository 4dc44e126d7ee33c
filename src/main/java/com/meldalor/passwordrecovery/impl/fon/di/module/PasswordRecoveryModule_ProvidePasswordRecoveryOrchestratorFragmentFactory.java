/*
 * Adapts the generic Fragment binding into a PasswordRecoveryOrchestratorFragment by passing it to
 * PasswordRecoveryModule.providePasswordRecoveryOrchestratorFragment. get reads the Fragment
 * provider on each call and hands the value to the static helper. The helper rejects a null result
 * from the module.
 */
package com.meldalor.passwordrecovery.impl.fon.di.module;

import androidx.fragment.app.Fragment;

import com.meldalor.passwordrecovery.impl.fon.ui.view.orchestrator.PasswordRecoveryOrchestratorFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordRecoveryModule_ProvidePasswordRecoveryOrchestratorFragmentFactory implements Factory<PasswordRecoveryOrchestratorFragment> {
  private final PasswordRecoveryModule module;

  private final Provider<Fragment> fragmentProvider;

  public PasswordRecoveryModule_ProvidePasswordRecoveryOrchestratorFragmentFactory(
      PasswordRecoveryModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PasswordRecoveryOrchestratorFragment get() {
    // The Fragment is fetched anew on each get call; this factory keeps no instance of it.
    return providePasswordRecoveryOrchestratorFragment(module, fragmentProvider.get());
  }

  public static PasswordRecoveryModule_ProvidePasswordRecoveryOrchestratorFragmentFactory create(
      PasswordRecoveryModule module, Provider<Fragment> fragmentProvider) {
    return new PasswordRecoveryModule_ProvidePasswordRecoveryOrchestratorFragmentFactory(module, fragmentProvider);
  }

  public static PasswordRecoveryOrchestratorFragment providePasswordRecoveryOrchestratorFragment(
      PasswordRecoveryModule instance, Fragment fragment) {
    // Throws NullPointerException if the module returns null instead of passing null on to the
    // view model factory.
    return Preconditions.checkNotNullFromProvides(instance.providePasswordRecoveryOrchestratorFragment(fragment));
  }
}
