/*
 * Supplies EltebexChatController instances through Dagger's Factory interface. The constructor
 * stores one Provider per dependency. get() pulls a value from each provider and hands them to
 * newInstance, which calls the controller constructor. create() is a static entry point that wraps
 * the same providers in a new factory, and newInstance() can also be called directly with
 * dependencies that are already resolved. Each get() call resolves every provider again and
 * returns a new controller, so whether controllers share dependencies depends on how the supplied
 * providers behave.
 */
package com.meldalor.feature.chat.commons.domain.controller.eltebex;

import android.content.Context;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.push.api.IPushTokenManager;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.feature.chat.api.domain.repository.IChatRepository;
import com.meldalor.feature.chat.api.domain.usecase.IEltebexUserDataCacheUC;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a EltebexChatController from ten providers. Unlike the Livetex controller, it receives
 * the full IProfileController rather than its Watcher, plus the Eltebex user data cache and
 * message converter. No instance is kept here.
 */
public final class EltebexChatController_Factory implements Factory<EltebexChatController> {
  /**
   * Each field holds a provider rather than a value, so a dependency is resolved only when get()
   * runs, not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IChatRepository> chatRepositoryProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IEltebexUserDataCacheUC> eltebexUserDataCacheUCProvider;

  private final Provider<IProfileController> profileControllerProvider;

  private final Provider<IEltebexMessageConverter> messageConverterProvider;

  private final Provider<IPushTokenManager> pushTokenManagerProvider;

  /**
   * Stores the ten providers exactly as given and calls none of them; the parameter order is the
   * same as in create() and the field declarations.
   */
  public EltebexChatController_Factory(Provider<Context> contextProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IChatRepository> chatRepositoryProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IEltebexUserDataCacheUC> eltebexUserDataCacheUCProvider,
      Provider<IProfileController> profileControllerProvider,
      Provider<IEltebexMessageConverter> messageConverterProvider,
      Provider<IPushTokenManager> pushTokenManagerProvider) {
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.eltebexUserDataCacheUCProvider = eltebexUserDataCacheUCProvider;
    this.profileControllerProvider = profileControllerProvider;
    this.messageConverterProvider = messageConverterProvider;
    this.pushTokenManagerProvider = pushTokenManagerProvider;
  }

  @Override
  public EltebexChatController get() {
    // Providers are called left to right in argument order, each once per get(), so a provider
    // that creates objects yields fresh dependencies for every controller built.
    return newInstance(contextProvider.get(), schedulerProvider.get(), chatRepositoryProvider.get(), appMetaInfoProvider.get(), appFeaturesProvider.get(), sessionWatcherProvider.get(), eltebexUserDataCacheUCProvider.get(), profileControllerProvider.get(), messageConverterProvider.get(), pushTokenManagerProvider.get());
  }

  /**
   * Takes the providers in the constructor's order and returns a new factory on every call;
   * nothing is cached between calls.
   */
  public static EltebexChatController_Factory create(Provider<Context> contextProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IChatRepository> chatRepositoryProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IEltebexUserDataCacheUC> eltebexUserDataCacheUCProvider,
      Provider<IProfileController> profileControllerProvider,
      Provider<IEltebexMessageConverter> messageConverterProvider,
      Provider<IPushTokenManager> pushTokenManagerProvider) {
    return new EltebexChatController_Factory(contextProvider, schedulerProvider, chatRepositoryProvider, appMetaInfoProvider, appFeaturesProvider, sessionWatcherProvider, eltebexUserDataCacheUCProvider, profileControllerProvider, messageConverterProvider, pushTokenManagerProvider);
  }

  /**
   * Builds the controller from dependencies that are already resolved, bypassing the providers;
   * get() funnels through here so both paths construct the controller the same way.
   */
  public static EltebexChatController newInstance(Context context, ISchedulerProvider schedulers,
      IChatRepository chatRepository, IAppMetaInfo appMetaInfo, IAppFeatures appFeatures,
      ISessionController.Watcher sessionWatcher, IEltebexUserDataCacheUC eltebexUserDataCache,
      IProfileController profileController, IEltebexMessageConverter messageConverter,
      IPushTokenManager pushTokenManager) {
    // Arguments pass through unchanged in the same positions. Adding a controller dependency
    // therefore means updating this call, the signatures of create(), newInstance() and the
    // constructor, the fields and get().
    return new EltebexChatController(context, schedulers, chatRepository, appMetaInfo, appFeatures, sessionWatcher, eltebexUserDataCache, profileController, messageConverter, pushTokenManager);
  }
}
