/*
 * Supplies an IInAppMessagesViewModel to Dagger by keeping one Provider for each argument of
 * InAppMessagesModule.provideViewModel. On each get(), it pulls a value from every provider and
 * passes them to that module method through proxyProvideViewModel. The static create method only
 * forwards to the constructor, and proxyProvideViewModel can be called directly when the arguments
 * are already in hand. A null result from the module becomes a NullPointerException rather than
 * being handed on.
 */
package com.meldalor.inappmessaging.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.inappmessaging.domain.controller.IInAppMessagingController;
import com.meldalor.inappmessaging.ui.view.InAppMessagesFragment;
import com.meldalor.inappmessaging.ui.viewmodel.IInAppMessagesViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InAppMessagesModule_ProvideViewModelFactory implements Factory<IInAppMessagesViewModel> {
  private final InAppMessagesModule module;

  private final Provider<InAppMessagesFragment> fragmentProvider;

  private final Provider<IScopesProvider> scopesProvider;

  /**
   * Has the same type as scopesProvider and is told apart only by its position in the constructor
   * and in the provideViewModel call, so swapping the two still compiles but gives the module the
   * wrong scopes.
   */
  private final Provider<IScopesProvider> activityScopesProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IInAppMessagingController> controllerProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  public InAppMessagesModule_ProvideViewModelFactory(
      InAppMessagesModule module,
      Provider<InAppMessagesFragment> fragmentProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<IScopesProvider> activityScopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IInAppMessagingController> controllerProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.scopesProvider = scopesProvider;
    this.activityScopesProvider = activityScopesProvider;
    this.schedulerProvider = schedulerProvider;
    this.controllerProvider = controllerProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
  }

  @Override
  public IInAppMessagesViewModel get() {
    // Nothing is cached here: every call asks all six providers for values, left to right in
    // argument order, and calls the module method again, so whether callers share one view model
    // depends on the providers and the module.
    return proxyProvideViewModel(module, fragmentProvider.get(), scopesProvider.get(), activityScopesProvider.get(), schedulerProvider.get(), controllerProvider.get(), dateFormatFactoryProvider.get());
  }

  public static InAppMessagesModule_ProvideViewModelFactory create(
      InAppMessagesModule module,
      Provider<InAppMessagesFragment> fragmentProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<IScopesProvider> activityScopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IInAppMessagingController> controllerProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    return new InAppMessagesModule_ProvideViewModelFactory(module, fragmentProvider, scopesProvider, activityScopesProvider, schedulerProvider, controllerProvider, dateFormatFactoryProvider);
  }

  public static IInAppMessagesViewModel proxyProvideViewModel(InAppMessagesModule instance,
      InAppMessagesFragment fragment, IScopesProvider scopesProvider,
      IScopesProvider activityScopesProvider, ISchedulerProvider schedulerProvider,
      IInAppMessagingController controller, DateFormatFactory dateFormatFactory) {
    // checkNotNull returns the view model unchanged when it is non-null and throws a
    // NullPointerException carrying this message when provideViewModel returns null.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, scopesProvider, activityScopesProvider, schedulerProvider, controller, dateFormatFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
