/*
 * Dagger Factory that creates a FeedbackViewModel from six dependencies: a SavedStateHandle, a
 * scheduler provider, a scopes provider, the feedback controller, a profile watcher and a footer
 * view-model delegate. get() reads every Provider at the time of the call and hands the values to
 * newInstance(), the only place here that invokes the ViewModel constructor. Nothing is cached, so
 * each get() yields a new ViewModel, and keeping one per screen is left to whoever calls this
 * factory.
 */
package com.meldalor.feature.feedback.impl.fon.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.feature.feedback.api.domain.controller.IFeedbackController;
import com.meldalor.footer.api.ui.IFooterVMDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  /**
   * Read again in each get() like the other Providers, so each new ViewModel receives whatever
   * handle the graph supplies at that call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<IFeedbackController> controllerProvider;

  /**
   * Typed as the nested IProfileController.Watcher interface, not IProfileController, so only that
   * narrower binding has to exist in the graph.
   */
  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  public FeedbackViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ISchedulerProvider> schedulerProvider, Provider<IScopesProvider> scopesProvider,
      Provider<IFeedbackController> controllerProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.schedulerProvider = schedulerProvider;
    this.scopesProvider = scopesProvider;
    this.controllerProvider = controllerProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // The argument order follows the constructor. All six parameter types differ, so a mismatch
    // fails to compile instead of wiring a wrong value.
    return newInstance(savedStateHandleProvider.get(), schedulerProvider.get(), scopesProvider.get(), controllerProvider.get(), profileWatcherProvider.get(), footerVMDelegateProvider.get());
  }

  public static FeedbackViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ISchedulerProvider> schedulerProvider, Provider<IScopesProvider> scopesProvider,
      Provider<IFeedbackController> controllerProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    return new FeedbackViewModel_Factory(savedStateHandleProvider, schedulerProvider, scopesProvider, controllerProvider, profileWatcherProvider, footerVMDelegateProvider);
  }

  public static FeedbackViewModel newInstance(SavedStateHandle savedStateHandle,
      ISchedulerProvider schedulerProvider, IScopesProvider scopesProvider,
      IFeedbackController controller, IProfileController.Watcher profileWatcher,
      IFooterVMDelegate footerVMDelegate) {
    // Plain constructor call with no checks; the values arrive exactly as the Providers or the
    // caller gave them.
    return new FeedbackViewModel(savedStateHandle, schedulerProvider, scopesProvider, controller, profileWatcher, footerVMDelegate);
  }
}
