/*
 * Builds the operations use case from a scheduler provider, a scopes provider and a repository.
 * Each is resolved through its own provider, and the values are passed to
 * OperationsUcModule.provideOperationsUC. Construction only stores the module and the three
 * providers. get resolves them in the order scheduler, scopes, repository on every call, and
 * rejects a null use case with a NullPointerException that carries a fixed message.
 */
package com.meldalor.operations.di.module.operations;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.operations.domain.uc.IOperationsRepository;
import com.meldalor.operations.domain.uc.IOperationsUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OperationsUcModule_ProvideOperationsUCFactory implements Factory<IOperationsUC> {
  private final OperationsUcModule module;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IScopesProvider> scopesProvider;

  /**
   * Yields the IOperationsRepository passed as the repository argument. It is resolved last, after
   * the scheduler and scopes providers.
   */
  private final Provider<IOperationsRepository> operationsRepositoryProvider;

  public OperationsUcModule_ProvideOperationsUCFactory(
      OperationsUcModule module,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<IOperationsRepository> operationsRepositoryProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.scopesProvider = scopesProvider;
    this.operationsRepositoryProvider = operationsRepositoryProvider;
  }

  @Override
  public IOperationsUC get() {
    return proxyProvideOperationsUC(module, schedulerProvider.get(), scopesProvider.get(), operationsRepositoryProvider.get());
  }

  public static OperationsUcModule_ProvideOperationsUCFactory create(
      OperationsUcModule module,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<IOperationsRepository> operationsRepositoryProvider) {
    return new OperationsUcModule_ProvideOperationsUCFactory(module, schedulerProvider, scopesProvider, operationsRepositoryProvider);
  }

  /**
   * Forwards the three values to provideOperationsUC in the same order. It enforces a non-null
   * result through checkNotNull, which throws with the fixed message.
   */
  public static IOperationsUC proxyProvideOperationsUC(OperationsUcModule instance, ISchedulerProvider schedulerProvider, IScopesProvider scopesProvider, IOperationsRepository repository) {
    return Preconditions.checkNotNull(instance.provideOperationsUC(schedulerProvider, scopesProvider, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
