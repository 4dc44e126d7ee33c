/*
 * Supplies an IPasswordResetViewModel for Dagger by passing a PasswordResetFragment, a
 * PasswordChangeHandle and four Scheduler values to the module's provideViewModule. The
 * constructor only stores the module and six Providers. get() queries every Provider in parameter
 * order and forwards the values, without caching the view model it receives. A null return from
 * the module is turned into a NullPointerException with the stated message. The static proxy
 * performs the same checked call with values passed in directly.
 */
package com.meldalor.di.module;

import com.meldalor.passwordchange.commons.domain.handle.PasswordChangeHandle;
import com.meldalor.ui.view.fragment.PasswordResetFragment;
import com.meldalor.ui.viewmodel.contract.IPasswordResetViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PasswordResetExistingModule_ProvideViewModuleFactory implements Factory<IPasswordResetViewModel> {
  private final PasswordResetExistingModule module;

  private final Provider<PasswordResetFragment> fragmentProvider;

  /**
   * This Provider is read anew on each get(), so the view model receives whatever
   * PasswordChangeHandle the Provider returns at that moment.
   */
  private final Provider<PasswordChangeHandle> passwordChangeHandleProvider;

  /**
   * The four Scheduler Providers share one type, so only their position separates them. Swapping
   * two constructor arguments would still compile and would quietly give the view model the wrong
   * Scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public PasswordResetExistingModule_ProvideViewModuleFactory(PasswordResetExistingModule module, Provider<PasswordResetFragment> fragmentProvider, Provider<PasswordChangeHandle> passwordChangeHandleProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.passwordChangeHandleProvider = passwordChangeHandleProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IPasswordResetViewModel get() {
    // Values are fetched left to right: fragment, handle, then the ui, io, computation and new
    // Schedulers. That order must match provideViewModule's parameter list, because a mismatch
    // among the Schedulers is not caught by the type checker.
    return Preconditions.checkNotNull(
        module.provideViewModule(fragmentProvider.get(), passwordChangeHandleProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps its inputs in a new factory; no Provider is asked for anything until get() runs.
   */
  public static PasswordResetExistingModule_ProvideViewModuleFactory create(PasswordResetExistingModule module, Provider<PasswordResetFragment> fragmentProvider, Provider<PasswordChangeHandle> passwordChangeHandleProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new PasswordResetExistingModule_ProvideViewModuleFactory(module, fragmentProvider, passwordChangeHandleProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Proxies {@link PasswordResetExistingModule#provideViewModule(PasswordResetFragment, PasswordChangeHandle, Scheduler, Scheduler, Scheduler, Scheduler)}.
   */
  public static IPasswordResetViewModel proxyProvideViewModule(PasswordResetExistingModule instance, PasswordResetFragment fragment, PasswordChangeHandle passwordChangeHandle, Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModule(fragment, passwordChangeHandle, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
