/*
 * Supplies ZendeskChatController instances. The constructor keeps eight providers, and get()
 * resolves each of them and passes the results to newInstance, which invokes the controller
 * constructor. create() wraps a set of providers in a fresh factory, and newInstance() serves
 * callers that already hold the dependencies. The chat-token data source sits fourth, between the
 * chat repository and the app meta info, and the constructor, create(), get() and newInstance()
 * all use that same position.
 */
package com.meldalor.feature.chat.commons.domain.controller.zendesk;

import android.content.Context;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.feature.chat.api.domain.repository.IChatRepository;
import com.meldalor.feature.chat.commons.network.datasource.IZendeskChatTokenDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ZendeskChatController from eight providers, including a chat-token data source. Unlike
 * the Livetex and Eltebex controllers, it takes no push token manager. No instance is cached here.
 */
public final class ZendeskChatController_Factory implements Factory<ZendeskChatController> {
  /**
   * Providers are stored rather than values, so nothing is resolved until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IChatRepository> chatRepositoryProvider;

  /**
   * Source of the chat token; get() hands its value to the controller as the chatTokenDataSource
   * argument.
   */
  private final Provider<IZendeskChatTokenDataSource> zendeskChatTokenDataSourceProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController> profileControllerProvider;

  /**
   * Only assigns the providers and calls none of them, so building the factory resolves no
   * dependency.
   */
  public ZendeskChatController_Factory(Provider<Context> contextProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IChatRepository> chatRepositoryProvider,
      Provider<IZendeskChatTokenDataSource> zendeskChatTokenDataSourceProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController> profileControllerProvider) {
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.zendeskChatTokenDataSourceProvider = zendeskChatTokenDataSourceProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileControllerProvider = profileControllerProvider;
  }

  @Override
  public ZendeskChatController get() {
    // Every get() calls all eight providers left to right and returns a new controller; whether
    // controllers share dependencies depends on the providers passed in.
    return newInstance(contextProvider.get(), schedulerProvider.get(), chatRepositoryProvider.get(), zendeskChatTokenDataSourceProvider.get(), appMetaInfoProvider.get(), appFeaturesProvider.get(), sessionWatcherProvider.get(), profileControllerProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the converter factory, which hands out one shared
   * instance.
   */
  public static ZendeskChatController_Factory create(Provider<Context> contextProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IChatRepository> chatRepositoryProvider,
      Provider<IZendeskChatTokenDataSource> zendeskChatTokenDataSourceProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController> profileControllerProvider) {
    return new ZendeskChatController_Factory(contextProvider, schedulerProvider, chatRepositoryProvider, zendeskChatTokenDataSourceProvider, appMetaInfoProvider, appFeaturesProvider, sessionWatcherProvider, profileControllerProvider);
  }

  /**
   * Constructs the controller from resolved dependencies without touching any provider, which
   * keeps get() and direct callers on the same construction path.
   */
  public static ZendeskChatController newInstance(Context context, ISchedulerProvider schedulers,
      IChatRepository chatRepository, IZendeskChatTokenDataSource chatTokenDataSource,
      IAppMetaInfo appMetaInfo, IAppFeatures appFeatures, ISessionController.Watcher sessionWatcher,
      IProfileController profileController) {
    return new ZendeskChatController(context, schedulers, chatRepository, chatTokenDataSource, appMetaInfo, appFeatures, sessionWatcher, profileController);
  }
}
