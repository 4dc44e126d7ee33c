/*
 * Supplies an IDepositFormUC to the Dagger graph. get() resolves a repository, a scheduler
 * provider and a DepositHandle, then passes all three to DepositFormUCModule.provideDepositFormUC.
 * The static proxy then rejects a null result. Storing providers rather than values delays every
 * lookup until get() is called.
 */
package com.meldalor.payments.di.module.child;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.payments.domain.repository.IDepositRepository;
import com.meldalor.payments.domain.usecase.IDepositFormUC;
import com.meldalor.sdk.DepositHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepositFormUCModule_ProvideDepositFormUCFactory implements Factory<IDepositFormUC> {
  private final DepositFormUCModule module;

  private final Provider<IDepositRepository> repositoryProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  /**
   * The DepositHandle is injected directly into the form use case, alongside the repository,
   * rather than only through it.
   */
  private final Provider<DepositHandle> depositHandleProvider;

  public DepositFormUCModule_ProvideDepositFormUCFactory(DepositFormUCModule module,
      Provider<IDepositRepository> repositoryProvider,
      Provider<ISchedulerProvider> schedulerProvider, Provider<DepositHandle> depositHandleProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.depositHandleProvider = depositHandleProvider;
  }

  @Override
  public IDepositFormUC get() {
    // Providers are resolved in argument order: repository, then scheduler, then DepositHandle. An
    // exception from an earlier provider prevents the later providers and the module method from
    // running.
    return proxyProvideDepositFormUC(module, repositoryProvider.get(), schedulerProvider.get(), depositHandleProvider.get());
  }

  public static DepositFormUCModule_ProvideDepositFormUCFactory create(DepositFormUCModule module,
      Provider<IDepositRepository> repositoryProvider,
      Provider<ISchedulerProvider> schedulerProvider, Provider<DepositHandle> depositHandleProvider) {
    return new DepositFormUCModule_ProvideDepositFormUCFactory(module, repositoryProvider, schedulerProvider, depositHandleProvider);
  }

  public static IDepositFormUC proxyProvideDepositFormUC(DepositFormUCModule instance,
      IDepositRepository repository, ISchedulerProvider scheduler, DepositHandle depositHandle) {
    // A null use case from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDepositFormUC(repository, scheduler, depositHandle), "Cannot return null from a non-@Nullable @Provides method");
  }
}
