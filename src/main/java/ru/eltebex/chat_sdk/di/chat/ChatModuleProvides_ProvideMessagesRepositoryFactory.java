/*
 * Supplies IEltebexMessagesRepository by delegating to
 * ChatModuleProvides.provideMessagesRepository. get() resolves six dependencies from their
 * providers in the constructor's order and passes them, with the stored module, to the static
 * method. That method rejects a null result. No repository is kept here, so every get() runs the
 * module method again unless a caller wraps this factory in a memoizing provider.
 */
package ru.eltebex.chat_sdk.di.chat;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.eltebex.chat_sdk.data.repository.api.loader.MessageResponseConverter;
import ru.eltebex.chat_sdk.data.repository.api.loader.file.IFileLoader;
import ru.eltebex.chat_sdk.data.repository.messages.IEltebexMessagesRepository;
import ru.eltebex.chat_sdk.di.EltebexCustom;
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration;

public final class ChatModuleProvides_ProvideMessagesRepositoryFactory implements Factory<IEltebexMessagesRepository> {
  /**
   * The same module object is used on every call; unlike the other inputs, it is held directly
   * rather than obtained through a Provider.
   */
  private final ChatModuleProvides module;

  /**
   * The EltebexCustom wrapper is passed unchanged as the first argument to the module method; this
   * factory never inspects it.
   */
  private final Provider<EltebexCustom<IEltebexMessagesRepository>> customMessagesRepositoryProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IFileLoader> fileLoaderProvider;

  private final Provider<EltebexChatConfiguration> chatConfigurationProvider;

  private final Provider<MessageResponseConverter> messageResponseConverterProvider;

  public ChatModuleProvides_ProvideMessagesRepositoryFactory(ChatModuleProvides module,
      Provider<EltebexCustom<IEltebexMessagesRepository>> customMessagesRepositoryProvider,
      Provider<Context> appContextProvider, Provider<Gson> gsonProvider,
      Provider<IFileLoader> fileLoaderProvider,
      Provider<EltebexChatConfiguration> chatConfigurationProvider,
      Provider<MessageResponseConverter> messageResponseConverterProvider) {
    this.module = module;
    this.customMessagesRepositoryProvider = customMessagesRepositoryProvider;
    this.appContextProvider = appContextProvider;
    this.gsonProvider = gsonProvider;
    this.fileLoaderProvider = fileLoaderProvider;
    this.chatConfigurationProvider = chatConfigurationProvider;
    this.messageResponseConverterProvider = messageResponseConverterProvider;
  }

  @Override
  public IEltebexMessagesRepository get() {
    // Each provider is queried on every call, and the order of the arguments must match the module
    // method's parameter list exactly. A failure in any provider propagates out of get() before
    // the module is called.
    return provideMessagesRepository(module, customMessagesRepositoryProvider.get(), appContextProvider.get(), gsonProvider.get(), fileLoaderProvider.get(), chatConfigurationProvider.get(), messageResponseConverterProvider.get());
  }

  public static ChatModuleProvides_ProvideMessagesRepositoryFactory create(
      ChatModuleProvides module, Provider<EltebexCustom<IEltebexMessagesRepository>> customMessagesRepositoryProvider,
      Provider<Context> appContextProvider, Provider<Gson> gsonProvider,
      Provider<IFileLoader> fileLoaderProvider,
      Provider<EltebexChatConfiguration> chatConfigurationProvider,
      Provider<MessageResponseConverter> messageResponseConverterProvider) {
    return new ChatModuleProvides_ProvideMessagesRepositoryFactory(module, customMessagesRepositoryProvider, appContextProvider, gsonProvider, fileLoaderProvider, chatConfigurationProvider, messageResponseConverterProvider);
  }

  public static IEltebexMessagesRepository provideMessagesRepository(ChatModuleProvides instance,
      EltebexCustom<IEltebexMessagesRepository> customMessagesRepository, Context appContext,
      Gson gson, IFileLoader fileLoader, EltebexChatConfiguration chatConfiguration,
      MessageResponseConverter messageResponseConverter) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a missing repository fails here, at construction, rather than later where it is used.
    return Preconditions.checkNotNullFromProvides(instance.provideMessagesRepository(customMessagesRepository, appContext, gson, fileLoader, chatConfiguration, messageResponseConverter));
  }
}
