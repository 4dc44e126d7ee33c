/*
 * Supplies an IInAppMessagingPopupsUC to Dagger by pairing an IInAppMessagingController with an
 * ISessionController.Watcher and passing both to
 * InAppMessagingPopupsUCModule.provideInAppMessagingPopupsUC. The get() method pulls both from
 * their providers each time, and the static proxy method rejects a null result with a
 * NullPointerException.
 */
package com.meldalor.inappmessaging.di.module;

import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.inappmessaging.domain.controller.IInAppMessagingController;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InAppMessagingPopupsUCModule_ProvideInAppMessagingPopupsUCFactory implements Factory<IInAppMessagingPopupsUC> {
  private final InAppMessagingPopupsUCModule module;

  private final Provider<IInAppMessagingController> inAppControllerProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  public InAppMessagingPopupsUCModule_ProvideInAppMessagingPopupsUCFactory(
      InAppMessagingPopupsUCModule module,
      Provider<IInAppMessagingController> inAppControllerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider) {
    this.module = module;
    this.inAppControllerProvider = inAppControllerProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
  }

  @Override
  public IInAppMessagingPopupsUC get() {
    // The controller is fetched before the session watcher because Java evaluates arguments left
    // to right; nothing is stored, so each call yields whatever the module returns for fresh
    // provider values.
    return proxyProvideInAppMessagingPopupsUC(module, inAppControllerProvider.get(), sessionWatcherProvider.get());
  }

  public static InAppMessagingPopupsUCModule_ProvideInAppMessagingPopupsUCFactory create(
      InAppMessagingPopupsUCModule module,
      Provider<IInAppMessagingController> inAppControllerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider) {
    return new InAppMessagingPopupsUCModule_ProvideInAppMessagingPopupsUCFactory(module, inAppControllerProvider, sessionWatcherProvider);
  }

  public static IInAppMessagingPopupsUC proxyProvideInAppMessagingPopupsUC(
      InAppMessagingPopupsUCModule instance, IInAppMessagingController inAppController,
      ISessionController.Watcher sessionWatcher) {
    // This is the same check the other module factories use, so a null from any of these
    // non-@Nullable @Provides methods fails with one message.
    return Preconditions.checkNotNull(instance.provideInAppMessagingPopupsUC(inAppController, sessionWatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
