/*
 * Supplies CachedMessagesRepository objects to Dagger from four providers: an
 * EltebexChatConfiguration, an IEltebexMessagesRepository, an IUserInfoRepository and an
 * IFileLoader. The stored providers are resolved only inside get(), which passes the values to
 * newInstance and from there to the CachedMessagesRepository constructor in declaration order.
 */
package ru.eltebex.chat_sdk.data.repository.messages;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.eltebex.chat_sdk.data.repository.api.loader.file.IFileLoader;
import ru.eltebex.chat_sdk.data.repository.configuration.IUserInfoRepository;
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration;

public final class CachedMessagesRepository_Factory implements Factory<CachedMessagesRepository> {
  private final Provider<EltebexChatConfiguration> configurationProvider;

  private final Provider<IEltebexMessagesRepository> messagesRepositoryProvider;

  private final Provider<IUserInfoRepository> userInfoRepositoryProvider;

  private final Provider<IFileLoader> fileLoaderProvider;

  public CachedMessagesRepository_Factory(
      Provider<EltebexChatConfiguration> configurationProvider,
      Provider<IEltebexMessagesRepository> messagesRepositoryProvider,
      Provider<IUserInfoRepository> userInfoRepositoryProvider,
      Provider<IFileLoader> fileLoaderProvider) {
    this.configurationProvider = configurationProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.fileLoaderProvider = fileLoaderProvider;
  }

  @Override
  public CachedMessagesRepository get() {
    // Each call resolves the configuration, messages repository, user info repository and file
    // loader in that order, then builds a new CachedMessagesRepository. Whether these dependencies
    // are shared between calls depends on the providers passed in.
    return newInstance(configurationProvider.get(), messagesRepositoryProvider.get(), userInfoRepositoryProvider.get(), fileLoaderProvider.get());
  }

  public static CachedMessagesRepository_Factory create(
      Provider<EltebexChatConfiguration> configurationProvider,
      Provider<IEltebexMessagesRepository> messagesRepositoryProvider,
      Provider<IUserInfoRepository> userInfoRepositoryProvider,
      Provider<IFileLoader> fileLoaderProvider) {
    return new CachedMessagesRepository_Factory(configurationProvider, messagesRepositoryProvider, userInfoRepositoryProvider, fileLoaderProvider);
  }

  /**
   * Direct construction path for callers that already hold all four dependencies. It performs no
   * null checks of its own.
   */
  public static CachedMessagesRepository newInstance(EltebexChatConfiguration configuration,
      IEltebexMessagesRepository messagesRepository, IUserInfoRepository userInfoRepository,
      IFileLoader fileLoader) {
    return new CachedMessagesRepository(configuration, messagesRepository, userInfoRepository, fileLoader);
  }
}
