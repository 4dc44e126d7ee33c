/*
 * Builds an IInfoEntitiesController for Dagger from six dependencies: an Android Context, a
 * ContentHandle, session and profile watchers, AppFeatures and a scheduler provider. get()
 * resolves each dependency from its Provider and forwards them in constructor order to
 * InfoEntitiesControllerModule.provideInfoEntitiesController through the static proxy method,
 * which rejects a null result. The static create method and the constructor are interchangeable
 * ways to wire the factory.
 */
package com.meldalor.loyalty.di;

import android.content.Context;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.loyalty.domain.controller.IInfoEntitiesController;
import com.meldalor.sdk.ContentHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfoEntitiesControllerModule_ProvideInfoEntitiesControllerFactory implements Factory<IInfoEntitiesController> {
  private final InfoEntitiesControllerModule module;

  /**
   * Each Provider field below is read only inside get() and never at construction, so building the
   * factory creates none of the dependencies yet.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ContentHandle> contentHandleProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  public InfoEntitiesControllerModule_ProvideInfoEntitiesControllerFactory(
      InfoEntitiesControllerModule module, Provider<Context> contextProvider,
      Provider<ContentHandle> contentHandleProvider, Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<AppFeatures> appFeaturesProvider, Provider<ISchedulerProvider> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.contentHandleProvider = contentHandleProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IInfoEntitiesController get() {
    // Six provider lookups happen on every call, left to right from Context to the scheduler
    // provider; if one throws, the later lookups and the module method do not run.
    return proxyProvideInfoEntitiesController(module, contextProvider.get(), contentHandleProvider.get(), sessionWatcherProvider.get(), profileWatcherProvider.get(), appFeaturesProvider.get(), schedulerProvider.get());
  }

  public static InfoEntitiesControllerModule_ProvideInfoEntitiesControllerFactory create(
      InfoEntitiesControllerModule module, Provider<Context> contextProvider,
      Provider<ContentHandle> contentHandleProvider, Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<AppFeatures> appFeaturesProvider, Provider<ISchedulerProvider> schedulerProvider) {
    return new InfoEntitiesControllerModule_ProvideInfoEntitiesControllerFactory(module, contextProvider, contentHandleProvider, sessionWatcherProvider, profileWatcherProvider, appFeaturesProvider, schedulerProvider);
  }

  /**
   * Static entry point that skips the providers, so a caller holding already-resolved dependencies
   * can pass them straight to the module.
   */
  public static IInfoEntitiesController proxyProvideInfoEntitiesController(
      InfoEntitiesControllerModule instance, Context context, ContentHandle contentHandle,
      ISessionController.Watcher sessionWatcher, IProfileController.Watcher profileWatcher, AppFeatures appFeatures,
      ISchedulerProvider schedulerProvider) {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of reaching the injection site.
    return Preconditions.checkNotNull(instance.provideInfoEntitiesController(context, contentHandle, sessionWatcher, profileWatcher, appFeatures, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
