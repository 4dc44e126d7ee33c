package com.meldalor.feature.chat.commons.domain.controller.livetex;

import android.content.Context;

import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.push.api.IPushTokenManager;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.feature.chat.api.domain.repository.IChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LivetexChatController for Dagger from nine providers. It keeps no instance itself, so
 * whether callers share one controller depends on how the providers and component are scoped.
 */
public final class LivetexChatController_Factory implements Factory<LivetexChatController> {
  private final Provider<Context> contextProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IChatRepository> chatRepositoryProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IPushTokenManager> pushTokenManagerProvider;

  /**
   * Providers are stored as given, without null checks. A null one fails only with a
   * NullPointerException when get() is called.
   */
  public LivetexChatController_Factory(Provider<Context> contextProvider,
      Provider<ISchedulerProvider> schedulerProvider, Provider<IDeviceInfo> deviceInfoProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IChatRepository> chatRepositoryProvider, Provider<IClock> clockProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IPushTokenManager> pushTokenManagerProvider) {
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.clockProvider = clockProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.pushTokenManagerProvider = pushTokenManagerProvider;
  }

  @Override
  public LivetexChatController get() {
    // Every call resolves all nine providers again and constructs a fresh controller. Java
    // evaluates arguments left to right, so dependencies are obtained in constructor-parameter
    // order.
    return newInstance(contextProvider.get(), schedulerProvider.get(), deviceInfoProvider.get(), profileWatcherProvider.get(), chatRepositoryProvider.get(), clockProvider.get(), appFeaturesProvider.get(), sessionWatcherProvider.get(), pushTokenManagerProvider.get());
  }

  public static LivetexChatController_Factory create(Provider<Context> contextProvider,
      Provider<ISchedulerProvider> schedulerProvider, Provider<IDeviceInfo> deviceInfoProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IChatRepository> chatRepositoryProvider, Provider<IClock> clockProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IPushTokenManager> pushTokenManagerProvider) {
    return new LivetexChatController_Factory(contextProvider, schedulerProvider, deviceInfoProvider, profileWatcherProvider, chatRepositoryProvider, clockProvider, appFeaturesProvider, sessionWatcherProvider, pushTokenManagerProvider);
  }

  /**
   * Builds the controller without providers, for callers that already hold the dependencies.
   * Arguments are passed by position, so their order must match the LivetexChatController
   * constructor exactly.
   */
  public static LivetexChatController newInstance(Context context, ISchedulerProvider schedulers,
      IDeviceInfo deviceInfo, IProfileController.Watcher profileWatcher,
      IChatRepository chatRepository, IClock clock, IAppFeatures appFeatures,
      ISessionController.Watcher sessionWatcher, IPushTokenManager pushTokenManager) {
    return new LivetexChatController(context, schedulers, deviceInfo, profileWatcher, chatRepository, clock, appFeatures, sessionWatcher, pushTokenManager);
  }
}
