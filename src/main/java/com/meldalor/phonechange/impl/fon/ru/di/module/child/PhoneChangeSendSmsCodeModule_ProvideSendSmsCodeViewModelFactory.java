/*
 * Supplies the send-SMS-code view model, following the same pattern as the create-process factory.
 * The providers are stored at construction, and each get resolves the fragment, orchestrator,
 * scope provider and scheduler provider, then passes them to the static
 * provideSendSmsCodeViewModel. That method calls the module's provideSendSmsCodeViewModel and
 * rejects a null result through Preconditions.checkNotNullFromProvides.
 */
package com.meldalor.phonechange.impl.fon.ru.di.module.child;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.phonechange.impl.fon.ru.ui.view.PhoneChangeSendSmsCodeFragment;
import com.meldalor.phonechange.impl.fon.ru.ui.viewmodel.IPhoneChangeSendSmsCodeViewModel;
import com.meldalor.phonechange.impl.fon.ru.ui.viewmodel.orchestrator.IPhoneChangeOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneChangeSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory implements Factory<IPhoneChangeSendSmsCodeViewModel> {
  /**
   * The module instance performs the real construction, so this factory holds no view-model logic
   * of its own.
   */
  private final PhoneChangeSendSmsCodeModule module;

  private final Provider<PhoneChangeSendSmsCodeFragment> fragmentProvider;

  private final Provider<IPhoneChangeOrchestratorViewModel> orchestratorProvider;

  private final Provider<IScopesProvider> scopeProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  public PhoneChangeSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory(
      PhoneChangeSendSmsCodeModule module,
      Provider<PhoneChangeSendSmsCodeFragment> fragmentProvider,
      Provider<IPhoneChangeOrchestratorViewModel> orchestratorProvider,
      Provider<IScopesProvider> scopeProvider, Provider<ISchedulerProvider> schedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.orchestratorProvider = orchestratorProvider;
    this.scopeProvider = scopeProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Each call resolves all four providers again, so the providers' scoping, not this class,
   * decides whether repeated calls see the same fragment and orchestrator.
   */
  @Override
  public IPhoneChangeSendSmsCodeViewModel get() {
    return provideSendSmsCodeViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), scopeProvider.get(), schedulerProvider.get());
  }

  public static PhoneChangeSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory create(
      PhoneChangeSendSmsCodeModule module,
      Provider<PhoneChangeSendSmsCodeFragment> fragmentProvider,
      Provider<IPhoneChangeOrchestratorViewModel> orchestratorProvider,
      Provider<IScopesProvider> scopeProvider, Provider<ISchedulerProvider> schedulerProvider) {
    return new PhoneChangeSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory(module, fragmentProvider, orchestratorProvider, scopeProvider, schedulerProvider);
  }

  /**
   * Static form of the construction step. A module that returns null causes an exception here
   * rather than passing a null view model on.
   */
  public static IPhoneChangeSendSmsCodeViewModel provideSendSmsCodeViewModel(
      PhoneChangeSendSmsCodeModule instance, PhoneChangeSendSmsCodeFragment fragment,
      IPhoneChangeOrchestratorViewModel orchestrator, IScopesProvider scopeProvider,
      ISchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSendSmsCodeViewModel(fragment, orchestrator, scopeProvider, schedulerProvider));
  }
}
