/*
 * Supplies UserInfoRepository objects to Dagger by combining an EltebexChatConfiguration and an
 * IConfigurationLoader, each taken from its own provider. create() and the constructor only store
 * the providers, and nothing is resolved until get() runs.
 */
package ru.eltebex.chat_sdk.data.repository.configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.eltebex.chat_sdk.data.repository.configuration.loader.configuration.IConfigurationLoader;
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration;

public final class UserInfoRepository_Factory implements Factory<UserInfoRepository> {
  private final Provider<EltebexChatConfiguration> initConfigurationProvider;

  private final Provider<IConfigurationLoader> configurationLoaderProvider;

  public UserInfoRepository_Factory(
      Provider<EltebexChatConfiguration> initConfigurationProvider,
      Provider<IConfigurationLoader> configurationLoaderProvider) {
    this.initConfigurationProvider = initConfigurationProvider;
    this.configurationLoaderProvider = configurationLoaderProvider;
  }

  @Override
  public UserInfoRepository get() {
    // Resolves the configuration before the loader and then calls newInstance. Each get()
    // therefore returns a new UserInfoRepository built from whatever the two providers return at
    // that moment.
    return newInstance(initConfigurationProvider.get(), configurationLoaderProvider.get());
  }

  public static UserInfoRepository_Factory create(
      Provider<EltebexChatConfiguration> initConfigurationProvider,
      Provider<IConfigurationLoader> configurationLoaderProvider) {
    // Static entry point that does the same as calling the constructor.
    return new UserInfoRepository_Factory(initConfigurationProvider, configurationLoaderProvider);
  }

  public static UserInfoRepository newInstance(EltebexChatConfiguration initConfiguration,
      IConfigurationLoader configurationLoader) {
    return new UserInfoRepository(initConfiguration, configurationLoader);
  }
}
