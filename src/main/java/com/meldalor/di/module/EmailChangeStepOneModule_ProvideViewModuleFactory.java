/*
 * Produces an IEmailChangeStepOneViewModel for an EmailChangeStepOneFragment by combining it with
 * an AuthHandle and four Schedulers through EmailChangeStepOneModule.provideViewModule. The
 * factory keeps only the module and the providers, and it resolves them each time get() is called.
 * create and the constructor are interchangeable. proxyProvideViewModule offers the same module
 * call, with its null check, to code that already has the arguments in hand.
 */
package com.meldalor.di.module;

import com.meldalor.sdk.AuthHandle;
import com.meldalor.ui.view.fragment.EmailChangeStepOneFragment;
import com.meldalor.ui.viewmodel.contract.IEmailChangeStepOneViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EmailChangeStepOneModule_ProvideViewModuleFactory implements Factory<IEmailChangeStepOneViewModel> {
  private final EmailChangeStepOneModule module;

  private final Provider<EmailChangeStepOneFragment> fragmentProvider;

  /**
   * Supplies the AuthHandle handed to the module as its second argument. It sits between the
   * fragment and the ui scheduler, and that order must stay the same in the constructor, create
   * and get().
   */
  private final Provider<AuthHandle> authHandleProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public EmailChangeStepOneModule_ProvideViewModuleFactory(EmailChangeStepOneModule module,
      Provider<EmailChangeStepOneFragment> fragmentProvider,
      Provider<AuthHandle> authHandleProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.authHandleProvider = authHandleProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IEmailChangeStepOneViewModel get() {
    // Arguments resolve in declaration order: fragment, auth handle, then the ui, io, computation
    // and new schedulers. A throwing provider leaves the module uncalled. A null view model from
    // provideViewModule is turned into a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideViewModule(fragmentProvider.get(), authHandleProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EmailChangeStepOneModule_ProvideViewModuleFactory create(
      EmailChangeStepOneModule module, Provider<EmailChangeStepOneFragment> fragmentProvider,
      Provider<AuthHandle> authHandleProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new EmailChangeStepOneModule_ProvideViewModuleFactory(module, fragmentProvider, authHandleProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Takes already-built values instead of providers, so it neither fetches nor checks the inputs;
   * only the view model returned by the module is checked for null.
   */
  public static IEmailChangeStepOneViewModel proxyProvideViewModule(EmailChangeStepOneModule instance,
      EmailChangeStepOneFragment fragment, AuthHandle authHandle, Scheduler uiScheduler,
      Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModule(fragment, authHandle, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
