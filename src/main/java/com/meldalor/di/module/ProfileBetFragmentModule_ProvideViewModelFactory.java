/*
 * Supplies an IProfileBetViewModel by resolving eight providers and passing the results to
 * ProfileBetFragmentModule.provideViewModel. The eight are a fragment, a HistoryHandle, a
 * HistoryManager, an IUserController and four schedulers. The constructor and create only store
 * references, so every provider is resolved lazily inside get. get forwards the values in
 * declaration order and refuses a null view model by throwing with a fixed message.
 * proxyProvideViewModel performs the same call and check when the caller already has the concrete
 * objects.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.sdk.HistoryHandle;
import com.meldalor.history.commons.domain.manager.HistoryManager;
import com.meldalor.ui.view.fragment.ProfileInnerFragment;
import com.meldalor.ui.viewmodel.contract.IProfileBetViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProfileBetFragmentModule_ProvideViewModelFactory
    implements Factory<IProfileBetViewModel> {
  private final ProfileBetFragmentModule module;

  private final Provider<ProfileInnerFragment> fragmentProvider;

  /**
   * Held as a Provider rather than a HistoryHandle, so the handle is obtained each time get runs
   * instead of once when the factory is built.
   */
  private final Provider<HistoryHandle> handleProvider;

  private final Provider<HistoryManager> historyManagerProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * Argument order here mirrors provideViewModel. The four Scheduler parameters differ only by
   * position, so reordering them compiles but routes work to the wrong scheduler.
   */
  public ProfileBetFragmentModule_ProvideViewModelFactory(
      ProfileBetFragmentModule module,
      Provider<ProfileInnerFragment> fragmentProvider,
      Provider<HistoryHandle> handleProvider,
      Provider<HistoryManager> historyManagerProvider,
      Provider<IUserController> userControllerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.handleProvider = handleProvider;
    this.historyManagerProvider = historyManagerProvider;
    this.userControllerProvider = userControllerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  /**
   * Each call resolves all eight providers again, fragment first and new-thread scheduler last,
   * then invokes the module once. No result is kept between calls. A provider that throws prevents
   * the module call entirely.
   */
  @Override
  public IProfileBetViewModel get() {
    return Preconditions.checkNotNull(
        module.provideViewModel(
            fragmentProvider.get(),
            handleProvider.get(),
            historyManagerProvider.get(),
            userControllerProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory exactly as the constructor does, with no validation of its own. A null
   * Provider fails only when get dereferences it.
   */
  public static ProfileBetFragmentModule_ProvideViewModelFactory create(
      ProfileBetFragmentModule module,
      Provider<ProfileInnerFragment> fragmentProvider,
      Provider<HistoryHandle> handleProvider,
      Provider<HistoryManager> historyManagerProvider,
      Provider<IUserController> userControllerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new ProfileBetFragmentModule_ProvideViewModelFactory(
        module,
        fragmentProvider,
        handleProvider,
        historyManagerProvider,
        userControllerProvider,
        uiSchedulerProvider,
        ioSchedulerProvider,
        computationSchedulerProvider,
        newSchedulerProvider);
  }

  /**
   * Skips the providers and calls provideViewModel on the given module with ready values. A null
   * result is rejected just as in get, so callers on either path see the same failure.
   */
  public static IProfileBetViewModel proxyProvideViewModel(
      ProfileBetFragmentModule instance,
      ProfileInnerFragment fragment,
      HistoryHandle handle,
      HistoryManager historyManager,
      IUserController userController,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            fragment, handle, historyManager, userController, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
