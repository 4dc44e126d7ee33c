package ru.eltebex.chat_sdk.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.eltebex.chat_sdk.data.repository.api.IApiRepository;
import ru.eltebex.chat_sdk.data.repository.configuration.IUserInfoRepository;
import ru.eltebex.chat_sdk.data.repository.form.IFormRepository;
import ru.eltebex.chat_sdk.data.repository.messages.ICachedMessagesRepository;
import ru.eltebex.chat_sdk.data.repository.thumbnail.IThumbnailRepository;
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration;

public final class ChatInteractor_Factory implements Factory<ChatInteractor> {
  private final Provider<EltebexChatConfiguration> configurationProvider;

  private final Provider<IUserInfoRepository> userInfoRepositoryProvider;

  private final Provider<IApiRepository> apiRepositoryProvider;

  private final Provider<ICachedMessagesRepository> cachedMessagesRepositoryProvider;

  private final Provider<IFormRepository> formRepositoryProvider;

  private final Provider<IThumbnailRepository> thumbnailRepositoryProvider;

  public ChatInteractor_Factory(Provider<EltebexChatConfiguration> configurationProvider,
      Provider<IUserInfoRepository> userInfoRepositoryProvider,
      Provider<IApiRepository> apiRepositoryProvider,
      Provider<ICachedMessagesRepository> cachedMessagesRepositoryProvider,
      Provider<IFormRepository> formRepositoryProvider,
      Provider<IThumbnailRepository> thumbnailRepositoryProvider) {
    this.configurationProvider = configurationProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.cachedMessagesRepositoryProvider = cachedMessagesRepositoryProvider;
    this.formRepositoryProvider = formRepositoryProvider;
    this.thumbnailRepositoryProvider = thumbnailRepositoryProvider;
  }

  @Override
  public ChatInteractor get() {
    return newInstance(configurationProvider.get(), userInfoRepositoryProvider.get(), apiRepositoryProvider.get(), cachedMessagesRepositoryProvider.get(), formRepositoryProvider.get(), thumbnailRepositoryProvider.get());
  }

  public static ChatInteractor_Factory create(
      Provider<EltebexChatConfiguration> configurationProvider,
      Provider<IUserInfoRepository> userInfoRepositoryProvider,
      Provider<IApiRepository> apiRepositoryProvider,
      Provider<ICachedMessagesRepository> cachedMessagesRepositoryProvider,
      Provider<IFormRepository> formRepositoryProvider,
      Provider<IThumbnailRepository> thumbnailRepositoryProvider) {
    return new ChatInteractor_Factory(configurationProvider, userInfoRepositoryProvider, apiRepositoryProvider, cachedMessagesRepositoryProvider, formRepositoryProvider, thumbnailRepositoryProvider);
  }

  public static ChatInteractor newInstance(EltebexChatConfiguration configuration,
      IUserInfoRepository userInfoRepository, IApiRepository apiRepository,
      ICachedMessagesRepository cachedMessagesRepository, IFormRepository formRepository,
      IThumbnailRepository thumbnailRepository) {
    return new ChatInteractor(configuration, userInfoRepository, apiRepository, cachedMessagesRepository, formRepository, thumbnailRepository);
  }
}
