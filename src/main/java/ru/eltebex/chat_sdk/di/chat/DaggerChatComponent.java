/*
 * Wires the chat feature's object graph from a CommonChatDeps instance and a caller-supplied
 * EltebexCustom wrapper for the messages repository. factory().create() null-checks both arguments
 * and builds ChatComponentImpl. Its initialize links providers in dependency order: adapters over
 * CommonChatDeps first, then the file loader and messages repository, then cached messages, form
 * and thumbnail repositories, and last the chat interactor. The DoubleCheck wrappers make each of
 * those one lazily created instance per component. Every public getter except getChatInteractor
 * forwards straight to CommonChatDeps and rejects null.
 */
package ru.eltebex.chat_sdk.di.chat;

import android.content.ContentResolver;
import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.eltebex.chat_sdk.data.repository._extra.ChatDatabase;
import ru.eltebex.chat_sdk.data.repository.api.IApiRepository;
import ru.eltebex.chat_sdk.data.repository.api.loader.MessageResponseConverter_Factory;
import ru.eltebex.chat_sdk.data.repository.api.loader.file.FileLoader;
import ru.eltebex.chat_sdk.data.repository.api.loader.file.FileLoader_Factory;
import ru.eltebex.chat_sdk.data.repository.api.loader.file.IFileLoader;
import ru.eltebex.chat_sdk.data.repository.configuration.IUserInfoRepository;
import ru.eltebex.chat_sdk.data.repository.form.FormRepository;
import ru.eltebex.chat_sdk.data.repository.form.FormRepository_Factory;
import ru.eltebex.chat_sdk.data.repository.form.IFormRepository;
import ru.eltebex.chat_sdk.data.repository.messages.CachedMessagesRepository;
import ru.eltebex.chat_sdk.data.repository.messages.CachedMessagesRepository_Factory;
import ru.eltebex.chat_sdk.data.repository.messages.ICachedMessagesRepository;
import ru.eltebex.chat_sdk.data.repository.messages.IEltebexMessagesRepository;
import ru.eltebex.chat_sdk.data.repository.thumbnail.IThumbnailRepository;
import ru.eltebex.chat_sdk.data.repository.thumbnail.ThumbnailRepository;
import ru.eltebex.chat_sdk.data.repository.thumbnail.ThumbnailRepository_Factory;
import ru.eltebex.chat_sdk.di.EltebexCustom;
import ru.eltebex.chat_sdk.di.common.CommonChatDeps;
import ru.eltebex.chat_sdk.domain.ChatInteractor;
import ru.eltebex.chat_sdk.domain.ChatInteractor_Factory;
import ru.eltebex.chat_sdk.domain.IEltebexChat;
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration;
import ru.eltebex.common_sdk.api.IEltebexApiFactory;
import ru.eltebex.common_sdk.api.IEltebexOkHttpClientFactory;
import ru.eltebex.common_sdk.api.multipart.IEltebexMultipartConverter;

/**
 * The raw Provider casts in initialize, which turn concrete-typed providers into interface-typed
 * ones, produce unchecked and raw-type warnings; this suppresses them.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerChatComponent {
  // Instances of this holder are never needed; components are created only through factory().
  private DaggerChatComponent() {
  }

  // Factory has no fields, so the returned object carries no state; all state lives in the
  // components it creates.
  public static ChatComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ChatComponent.Factory {
    @Override
    public ChatComponent create(CommonChatDeps commonChatComponent,
        EltebexCustom<IEltebexMessagesRepository> messagesRepository) {
      // Both arguments are required; a null throws NullPointerException here, before any provider
      // is wired.
      Preconditions.checkNotNull(commonChatComponent);
      Preconditions.checkNotNull(messagesRepository);
      // A fresh ChatModuleProvides is made per component, and a second create call builds a
      // separate graph whose memoized objects are not shared with the first.
      return new ChatComponentImpl(new ChatModuleProvides(), commonChatComponent, messagesRepository);
    }
  }

  private static final class ChatComponentImpl implements ChatComponent {
    private final ChatComponentImpl chatComponentImpl = this;

    private Provider<EltebexCustom<IEltebexMessagesRepository>> messagesRepositoryProvider;

    private Provider<EltebexChatConfiguration> getChatConfigurationProvider;

    private Provider<IUserInfoRepository> getUserInfoRepositoryProvider;

    private Provider<IApiRepository> getApiRepositoryProvider;

    private Provider<Gson> getGsonProvider;

    /**
     * This provider builds a new FileLoader on each get(); fileLoaderProvider2 wraps it so
     * dependents share one instance. Each field ending in 2 follows the same raw-plus-memoized
     * pair.
     */
    private Provider<FileLoader> fileLoaderProvider;

    private Provider<IFileLoader> fileLoaderProvider2;

    private Provider<IEltebexMessagesRepository> provideMessagesRepositoryProvider;

    private Provider<CachedMessagesRepository> cachedMessagesRepositoryProvider;

    private Provider<ICachedMessagesRepository> cachedMessagesRepositoryProvider2;

    private Provider<ChatDatabase> getChatDatabaseProvider;

    private Provider<IEltebexMultipartConverter> getMultipartConverterProvider;

    private Provider<IEltebexApiFactory> getApiFactoryProvider;

    private Provider<FormRepository> formRepositoryProvider;

    private Provider<IFormRepository> formRepositoryProvider2;

    private Provider<ThumbnailRepository> thumbnailRepositoryProvider;

    private Provider<IThumbnailRepository> thumbnailRepositoryProvider2;

    private Provider<ChatInteractor> chatInteractorProvider;

    private Provider<IEltebexChat> chatInteractorProvider2;

    private Provider<Context> getAppContextProvider;

    /**
     * Kept only for the forwarding getters; each Get*Provider adapter holds its own reference to
     * the same object.
     */
    private final CommonChatDeps commonChatDeps;

    private ChatComponentImpl(ChatModuleProvides chatModuleProvidesParam,
        CommonChatDeps commonChatDepsParam,
        EltebexCustom<IEltebexMessagesRepository> messagesRepositoryParam) {
      this.commonChatDeps = commonChatDepsParam;
      // initialize only links providers. None of the Get*Provider adapters reads CommonChatDeps
      // until its get() runs, so a dependency that fails shows up on first use rather than here.
      initialize(chatModuleProvidesParam, commonChatDepsParam, messagesRepositoryParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChatModuleProvides chatModuleProvidesParam,
        final CommonChatDeps commonChatDepsParam,
        final EltebexCustom<IEltebexMessagesRepository> messagesRepositoryParam) {
      // The adapters are assigned first because the factory providers below take them as
      // arguments. A field read before its assignment would still hold null and be passed on as
      // null.
      this.getChatConfigurationProvider = new GetChatConfigurationProvider(commonChatDepsParam);
      this.getUserInfoRepositoryProvider = new GetUserInfoRepositoryProvider(commonChatDepsParam);
      this.getApiRepositoryProvider = new GetApiRepositoryProvider(commonChatDepsParam);
      // The caller's EltebexCustom wrapper is handed out as-is on every get(). It is never
      // rebuilt, even when no custom repository is set inside it.
      this.messagesRepositoryProvider = InstanceFactory.create(messagesRepositoryParam);
      this.getAppContextProvider = new GetAppContextProvider(commonChatDepsParam);
      this.getGsonProvider = new GetGsonProvider(commonChatDepsParam);
      // FileLoader and ThumbnailRepository both draw the Context through getAppContextProvider,
      // each on its own first construction.
      this.fileLoaderProvider = FileLoader_Factory.create(getAppContextProvider);
      // The raw cast lets the FileLoader provider stand in as an IFileLoader provider. DoubleCheck
      // keeps the first successfully built instance, so the messages and cached repositories below
      // receive the same loader.
      this.fileLoaderProvider2 = DoubleCheck.provider((Provider) fileLoaderProvider);
      // This provider needs no raw cast because the module factory already yields the interface
      // type. Memoizing it means the module method's result is reused by every later get() on this
      // component.
      this.provideMessagesRepositoryProvider = DoubleCheck.provider(ChatModuleProvides_ProvideMessagesRepositoryFactory.create(chatModuleProvidesParam, messagesRepositoryProvider, getAppContextProvider, getGsonProvider, fileLoaderProvider2, getChatConfigurationProvider, MessageResponseConverter_Factory.create()));
      // The cached repository depends on the memoized messages repository and loader, so it must
      // be created after both are assigned.
      this.cachedMessagesRepositoryProvider = CachedMessagesRepository_Factory.create(getChatConfigurationProvider, provideMessagesRepositoryProvider, getUserInfoRepositoryProvider, fileLoaderProvider2);
      this.cachedMessagesRepositoryProvider2 = DoubleCheck.provider((Provider) cachedMessagesRepositoryProvider);
      this.getChatDatabaseProvider = new GetChatDatabaseProvider(commonChatDepsParam);
      this.getMultipartConverterProvider = new GetMultipartConverterProvider(commonChatDepsParam);
      this.getApiFactoryProvider = new GetApiFactoryProvider(commonChatDepsParam);
      // Every input of the form repository comes from CommonChatDeps; none depends on objects
      // built earlier in this graph.
      this.formRepositoryProvider = FormRepository_Factory.create(getChatDatabaseProvider, getChatConfigurationProvider, getMultipartConverterProvider, getApiFactoryProvider, getGsonProvider);
      this.formRepositoryProvider2 = DoubleCheck.provider((Provider) formRepositoryProvider);
      this.thumbnailRepositoryProvider = ThumbnailRepository_Factory.create(getAppContextProvider);
      this.thumbnailRepositoryProvider2 = DoubleCheck.provider((Provider) thumbnailRepositoryProvider);
      // Built last because it consumes the memoized cached messages, form and thumbnail providers.
      // User info and API repository providers are not memoized here, so the interactor factory
      // gets whatever CommonChatDeps returns at that moment.
      this.chatInteractorProvider = ChatInteractor_Factory.create(getChatConfigurationProvider, getUserInfoRepositoryProvider, getApiRepositoryProvider, cachedMessagesRepositoryProvider2, formRepositoryProvider2, thumbnailRepositoryProvider2);
      // getChatInteractor returns this shared instance. Its first call is what builds the whole
      // chain beneath it.
      this.chatInteractorProvider2 = DoubleCheck.provider((Provider) chatInteractorProvider);
    }

    @Override
    public Context getAppContext() {
      // The forwarding getters query CommonChatDeps on every call without caching.
      // checkNotNullFromComponent throws NullPointerException if the dependency returns null.
      return Preconditions.checkNotNullFromComponent(commonChatDeps.getAppContext());
    }

    @Override
    public EltebexChatConfiguration getChatConfiguration() {
      return Preconditions.checkNotNullFromComponent(commonChatDeps.getChatConfiguration());
    }

    @Override
    public IEltebexMultipartConverter getMultipartConverter() {
      return Preconditions.checkNotNullFromComponent(commonChatDeps.getMultipartConverter());
    }

    @Override
    public Gson getGson() {
      return Preconditions.checkNotNullFromComponent(commonChatDeps.getGson());
    }

    @Override
    public ContentResolver getContentResolver() {
      return Preconditions.checkNotNullFromComponent(commonChatDeps.getContentResolver());
    }

    @Override
    public IEltebexApiFactory getApiFactory() {
      return Preconditions.checkNotNullFromComponent(commonChatDeps.getApiFactory());
    }

    @Override
    public IApiRepository getApiRepository() {
      return Preconditions.checkNotNullFromComponent(commonChatDeps.getApiRepository());
    }

    @Override
    public IUserInfoRepository getUserInfoRepository() {
      return Preconditions.checkNotNullFromComponent(commonChatDeps.getUserInfoRepository());
    }

    @Override
    public ChatDatabase getChatDatabase() {
      return Preconditions.checkNotNullFromComponent(commonChatDeps.getChatDatabase());
    }

    @Override
    public IEltebexOkHttpClientFactory getOkHttpClientFactory() {
      return Preconditions.checkNotNullFromComponent(commonChatDeps.getOkHttpClientFactory());
    }

    @Override
    public IEltebexChat getChatInteractor() {
      // Unlike the getters above, this goes through the memoized graph, so repeated calls return
      // the same IEltebexChat.
      return chatInteractorProvider2.get();
    }

    /**
     * Each Get*Provider adapter turns one CommonChatDeps getter into a Provider that the generated
     * factories can take. Like the component getters, it queries CommonChatDeps again on each
     * get() and rejects null.
     */
    private static final class GetChatConfigurationProvider implements Provider<EltebexChatConfiguration> {
      private final CommonChatDeps commonChatDeps;

      GetChatConfigurationProvider(CommonChatDeps commonChatDeps) {
        this.commonChatDeps = commonChatDeps;
      }

      @Override
      public EltebexChatConfiguration get() {
        return Preconditions.checkNotNullFromComponent(commonChatDeps.getChatConfiguration());
      }
    }

    private static final class GetUserInfoRepositoryProvider implements Provider<IUserInfoRepository> {
      private final CommonChatDeps commonChatDeps;

      GetUserInfoRepositoryProvider(CommonChatDeps commonChatDeps) {
        this.commonChatDeps = commonChatDeps;
      }

      @Override
      public IUserInfoRepository get() {
        return Preconditions.checkNotNullFromComponent(commonChatDeps.getUserInfoRepository());
      }
    }

    private static final class GetApiRepositoryProvider implements Provider<IApiRepository> {
      private final CommonChatDeps commonChatDeps;

      GetApiRepositoryProvider(CommonChatDeps commonChatDeps) {
        this.commonChatDeps = commonChatDeps;
      }

      @Override
      public IApiRepository get() {
        return Preconditions.checkNotNullFromComponent(commonChatDeps.getApiRepository());
      }
    }

    /**
     * Feeds the file loader, messages repository and thumbnail repository providers. Because all
     * three are memoized, each reads the Context only while it is first built.
     */
    private static final class GetAppContextProvider implements Provider<Context> {
      private final CommonChatDeps commonChatDeps;

      GetAppContextProvider(CommonChatDeps commonChatDeps) {
        this.commonChatDeps = commonChatDeps;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(commonChatDeps.getAppContext());
      }
    }

    /**
     * Gson reaches both the messages repository and the form repository through this adapter, so
     * both get whatever instance CommonChatDeps hands out.
     */
    private static final class GetGsonProvider implements Provider<Gson> {
      private final CommonChatDeps commonChatDeps;

      GetGsonProvider(CommonChatDeps commonChatDeps) {
        this.commonChatDeps = commonChatDeps;
      }

      @Override
      public Gson get() {
        return Preconditions.checkNotNullFromComponent(commonChatDeps.getGson());
      }
    }

    /**
     * Used only by the form repository factory; the database comes from CommonChatDeps unchanged.
     */
    private static final class GetChatDatabaseProvider implements Provider<ChatDatabase> {
      private final CommonChatDeps commonChatDeps;

      GetChatDatabaseProvider(CommonChatDeps commonChatDeps) {
        this.commonChatDeps = commonChatDeps;
      }

      @Override
      public ChatDatabase get() {
        return Preconditions.checkNotNullFromComponent(commonChatDeps.getChatDatabase());
      }
    }

    private static final class GetMultipartConverterProvider implements Provider<IEltebexMultipartConverter> {
      private final CommonChatDeps commonChatDeps;

      GetMultipartConverterProvider(CommonChatDeps commonChatDeps) {
        this.commonChatDeps = commonChatDeps;
      }

      @Override
      public IEltebexMultipartConverter get() {
        return Preconditions.checkNotNullFromComponent(commonChatDeps.getMultipartConverter());
      }
    }

    private static final class GetApiFactoryProvider implements Provider<IEltebexApiFactory> {
      private final CommonChatDeps commonChatDeps;

      GetApiFactoryProvider(CommonChatDeps commonChatDeps) {
        this.commonChatDeps = commonChatDeps;
      }

      @Override
      public IEltebexApiFactory get() {
        return Preconditions.checkNotNullFromComponent(commonChatDeps.getApiFactory());
      }
    }
  }
}
