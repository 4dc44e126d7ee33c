/*
 * Supplies PreparationInteractor instances to Dagger by pulling a configuration, an API repository
 * and a user-info repository from three providers and passing them to the interactor's
 * constructor. The providers are stored at construction and queried only when get runs, so every
 * get call asks each provider again and builds a new interactor.
 */
package ru.eltebex.chat_sdk.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.eltebex.chat_sdk.data.repository.api.IApiRepository;
import ru.eltebex.chat_sdk.data.repository.configuration.IUserInfoRepository;
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration;

public final class PreparationInteractor_Factory implements Factory<PreparationInteractor> {
  private final Provider<EltebexChatConfiguration> initConfigurationProvider;

  private final Provider<IApiRepository> apiRepositoryProvider;

  private final Provider<IUserInfoRepository> userInfoRepositoryProvider;

  public PreparationInteractor_Factory(
      Provider<EltebexChatConfiguration> initConfigurationProvider,
      Provider<IApiRepository> apiRepositoryProvider,
      Provider<IUserInfoRepository> userInfoRepositoryProvider) {
    this.initConfigurationProvider = initConfigurationProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public PreparationInteractor get() {
    // Provider values are passed in the constructor's parameter order: configuration, then API
    // repository, then user-info repository.
    return newInstance(initConfigurationProvider.get(), apiRepositoryProvider.get(), userInfoRepositoryProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static PreparationInteractor_Factory create(
      Provider<EltebexChatConfiguration> initConfigurationProvider,
      Provider<IApiRepository> apiRepositoryProvider,
      Provider<IUserInfoRepository> userInfoRepositoryProvider) {
    return new PreparationInteractor_Factory(initConfigurationProvider, apiRepositoryProvider, userInfoRepositoryProvider);
  }

  /**
   * Builds from already resolved values without touching any provider, so it can be used without a
   * Dagger graph.
   */
  public static PreparationInteractor newInstance(EltebexChatConfiguration initConfiguration,
      IApiRepository apiRepository, IUserInfoRepository userInfoRepository) {
    return new PreparationInteractor(initConfiguration, apiRepository, userInfoRepository);
  }
}
