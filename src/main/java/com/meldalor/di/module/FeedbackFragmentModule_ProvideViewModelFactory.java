/*
 * Builds an IFeedbackViewModel for a FeedbackFragment by resolving six providers and handing the
 * values to FeedbackFragmentModule.provideViewModel. The constructor or create() only stores the
 * module and providers, and nothing is fetched until get(). get() fetches all six afresh on every
 * call and keeps no result of its own. proxyProvideViewModel does the same work from values the
 * caller already holds.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IFeedbackController;
import com.meldalor.ui.view.fragment.FeedbackFragment;
import com.meldalor.ui.viewmodel.contract.IFeedbackViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FeedbackFragmentModule_ProvideViewModelFactory
    implements Factory<IFeedbackViewModel> {
  private final FeedbackFragmentModule module;

  private final Provider<FeedbackFragment> fragmentProvider;

  private final Provider<IFeedbackController> feedbackControllerProvider;

  /**
   * The four Scheduler providers share one type, so only their position separates them; swapping
   * two in the constructor or create() still compiles but feeds the view model the wrong
   * scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public FeedbackFragmentModule_ProvideViewModelFactory(
      FeedbackFragmentModule module,
      Provider<FeedbackFragment> fragmentProvider,
      Provider<IFeedbackController> feedbackControllerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.feedbackControllerProvider = feedbackControllerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IFeedbackViewModel get() {
    // Java evaluates these arguments left to right, so the fragment is fetched first and
    // newSchedulerProvider last; the null check then turns a null view model into a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideViewModel(
            fragmentProvider.get(),
            feedbackControllerProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; the argument order must match it exactly.
   */
  public static FeedbackFragmentModule_ProvideViewModelFactory create(
      FeedbackFragmentModule module,
      Provider<FeedbackFragment> fragmentProvider,
      Provider<IFeedbackController> feedbackControllerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new FeedbackFragmentModule_ProvideViewModelFactory(
        module,
        fragmentProvider,
        feedbackControllerProvider,
        uiSchedulerProvider,
        ioSchedulerProvider,
        computationSchedulerProvider,
        newSchedulerProvider);
  }

  /**
   * Takes the already resolved fragment, controller and schedulers, so no Provider is consulted;
   * the null rule matches get().
   */
  public static IFeedbackViewModel proxyProvideViewModel(
      FeedbackFragmentModule instance,
      FeedbackFragment fragment,
      IFeedbackController controller,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            fragment, controller, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
