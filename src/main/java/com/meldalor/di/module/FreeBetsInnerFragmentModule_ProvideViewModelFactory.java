/*
 * Builds an IFreeBetsInnerViewModel for a FreebetsInnerFragment from the fragment, an
 * IBetController, a HistoryManager and four Schedulers. The constructor or create() keeps the
 * module and seven providers. get() resolves all seven in order and calls
 * FreeBetsInnerFragmentModule.provideViewModel, and proxyProvideViewModel does the same from
 * values already supplied. A null from the module method is never returned.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IBetController;
import com.meldalor.sdk.HistoryManager;
import com.meldalor.ui.view.fragment.FreebetsInnerFragment;
import com.meldalor.ui.viewmodel.contract.IFreeBetsInnerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FreeBetsInnerFragmentModule_ProvideViewModelFactory
    implements Factory<IFreeBetsInnerViewModel> {
  private final FreeBetsInnerFragmentModule module;

  private final Provider<FreebetsInnerFragment> fragmentProvider;

  private final Provider<IBetController> betControllerProvider;

  private final Provider<HistoryManager> historyManagerProvider;

  /**
   * These four Provider<Scheduler> fields are told apart only by their position in the
   * constructor, create() and the module call; swapping two compiles silently but hands the view
   * model, say, the io scheduler where it expects the ui one.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public FreeBetsInnerFragmentModule_ProvideViewModelFactory(
      FreeBetsInnerFragmentModule module,
      Provider<FreebetsInnerFragment> fragmentProvider,
      Provider<IBetController> betControllerProvider,
      Provider<HistoryManager> historyManagerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.betControllerProvider = betControllerProvider;
    this.historyManagerProvider = historyManagerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IFreeBetsInnerViewModel get() {
    // Argument evaluation is left to right, so the fragment is fetched first, then the bet
    // controller and history manager, then the schedulers; a fresh set of values is fetched on
    // every call, since nothing is kept here between calls.
    return Preconditions.checkNotNull(
        module.provideViewModel(
            fragmentProvider.get(),
            betControllerProvider.get(),
            historyManagerProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; keeps the same eight-parameter order.
   */
  public static FreeBetsInnerFragmentModule_ProvideViewModelFactory create(
      FreeBetsInnerFragmentModule module,
      Provider<FreebetsInnerFragment> fragmentProvider,
      Provider<IBetController> betControllerProvider,
      Provider<HistoryManager> historyManagerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new FreeBetsInnerFragmentModule_ProvideViewModelFactory(
        module,
        fragmentProvider,
        betControllerProvider,
        historyManagerProvider,
        uiSchedulerProvider,
        ioSchedulerProvider,
        computationSchedulerProvider,
        newSchedulerProvider);
  }

  public static IFreeBetsInnerViewModel proxyProvideViewModel(
      FreeBetsInnerFragmentModule instance,
      FreebetsInnerFragment fragment,
      IBetController betController,
      HistoryManager historyManager,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    // The null check mirrors get(): a null view model becomes a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            fragment,
            betController,
            historyManager,
            uiScheduler,
            ioScheduler,
            computationScheduler,
            newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
