/*
 * Builds an IFeedbackViewModel for Dagger. It gathers the fragment, a feedback controller, a
 * profile watcher and four RxJava schedulers from their providers and passes them to
 * FeedbackFragmentModule.provideViewModel. The static create method and proxyProvideViewModel let
 * callers build the factory or the view model without the constructor or get(). Both paths end in
 * the same null check on the module's result.
 */
package com.meldalor.feedback.di.module;

import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.feedback.domain.controller.IFeedbackController;
import com.meldalor.feedback.ui.view.FeedbackFragment;
import com.meldalor.feedback.ui.viewmodel.IFeedbackViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FeedbackFragmentModule_ProvideViewModelFactory implements Factory<IFeedbackViewModel> {
  private final FeedbackFragmentModule module;

  /**
   * The fragment is itself one of the inputs, so this provider must be able to yield a
   * FeedbackFragment whenever get() is called.
   */
  private final Provider<FeedbackFragment> fragmentProvider;

  private final Provider<IFeedbackController> feedbackControllerProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  /**
   * All four scheduler providers share the type Provider<Scheduler> and differ only by position.
   * Swapping two of them in the constructor, create or proxyProvideViewModel still compiles but
   * hands the module the wrong scheduler. Keep the ui, io, computation, new order everywhere.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public FeedbackFragmentModule_ProvideViewModelFactory(
      FeedbackFragmentModule module,
      Provider<FeedbackFragment> fragmentProvider,
      Provider<IFeedbackController> feedbackControllerProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.feedbackControllerProvider = feedbackControllerProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  /**
   * Calls all seven providers once each, in parameter order, and asks the module for a view model
   * again on every call. Nothing is cached in this factory.
   */
  @Override
  public IFeedbackViewModel get() {
    return proxyProvideViewModel(module, fragmentProvider.get(), feedbackControllerProvider.get(), profileWatcherProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static FeedbackFragmentModule_ProvideViewModelFactory create(
      FeedbackFragmentModule module,
      Provider<FeedbackFragment> fragmentProvider,
      Provider<IFeedbackController> feedbackControllerProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new FeedbackFragmentModule_ProvideViewModelFactory(module, fragmentProvider, feedbackControllerProvider, profileWatcherProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Uses the same null guard as the controller factory. A null from provideViewModel becomes a
   * NullPointerException with the quoted message instead of reaching the caller.
   */
  public static IFeedbackViewModel proxyProvideViewModel(
      FeedbackFragmentModule instance,
      FeedbackFragment fragment,
      IFeedbackController feedbackController,
      IProfileController.Watcher profileWatcher,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(fragment, feedbackController, profileWatcher, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
