/*
 * Builds and holds the chat SDK's shared object graph for one app context and one chat
 * configuration. factory().create checks both arguments and builds a component with fresh module
 * instances; the constructor stores them and initialize wires the providers in dependency order.
 * Getters do one of three things: return a lazily built, cached object (API repository, user-info
 * repository, chat database), build a new object on each call (multipart converter, API factory,
 * OkHttp client factory), or hand back the stored inputs. Cached objects live as long as their
 * component, so two create calls yield two independent sets.
 */
package ru.eltebex.chat_sdk.di.common;

import android.content.ContentResolver;
import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.eltebex.chat_sdk.data.repository._extra.ChatDatabase;
import ru.eltebex.chat_sdk.data.repository.api.ApiRepository;
import ru.eltebex.chat_sdk.data.repository.api.ApiRepository_Factory;
import ru.eltebex.chat_sdk.data.repository.api.IApiRepository;
import ru.eltebex.chat_sdk.data.repository.api.loader.IInitChatResponseConverter;
import ru.eltebex.chat_sdk.data.repository.api.loader.IMessageResponseConverter;
import ru.eltebex.chat_sdk.data.repository.api.loader.InitChatResponseConverter;
import ru.eltebex.chat_sdk.data.repository.api.loader.InitChatResponseConverter_Factory;
import ru.eltebex.chat_sdk.data.repository.api.loader.MessageResponseConverter_Factory;
import ru.eltebex.chat_sdk.data.repository.api.loader.socket.SocketApi;
import ru.eltebex.chat_sdk.data.repository.api.loader.socket.SocketApi_Factory;
import ru.eltebex.chat_sdk.data.repository.configuration.IUserInfoRepository;
import ru.eltebex.chat_sdk.data.repository.configuration.UserInfoRepository;
import ru.eltebex.chat_sdk.data.repository.configuration.UserInfoRepository_Factory;
import ru.eltebex.chat_sdk.data.repository.configuration.loader.configuration.ConfigurationLoader;
import ru.eltebex.chat_sdk.data.repository.configuration.loader.configuration.ConfigurationLoader_Factory;
import ru.eltebex.chat_sdk.data.repository.configuration.loader.configuration.IConfigurationLoader;
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration;
import ru.eltebex.common_sdk.api.ApiFactory;
import ru.eltebex.common_sdk.api.ApiFactory_Factory;
import ru.eltebex.common_sdk.api.IEltebexApiFactory;
import ru.eltebex.common_sdk.api.IEltebexOkHttpClientFactory;
import ru.eltebex.common_sdk.api.EltebexOkHttpClientFactory;
import ru.eltebex.common_sdk.api.EltebexOkHttpClientFactory_Factory;
import ru.eltebex.common_sdk.api.multipart.IEltebexMultipartConverter;
import ru.eltebex.common_sdk.api.multipart.MultipartConverter;
import ru.eltebex.common_sdk.api.multipart.MultipartConverter_Factory;
import ru.eltebex.common_sdk.di.EltebexCommonModuleProvides;
import ru.eltebex.common_sdk.di.EltebexCommonModuleProvides_ContentResolverFactory;
import ru.eltebex.common_sdk.di.EltebexCommonModuleProvides_GsonFactory;

public final class DaggerCommonChatComponent {
  private DaggerCommonChatComponent() {
  }

  /**
   * The returned Factory holds no state, so one instance can create any number of components.
   */
  public static CommonChatComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements CommonChatComponent.Factory {
    @Override
    public CommonChatComponent create(Context appContext,
        EltebexChatConfiguration chatConfiguration) {
      // Both null checks run before any wiring, so a null context or configuration fails here with
      // a NullPointerException instead of later inside a provider.
      Preconditions.checkNotNull(appContext);
      Preconditions.checkNotNull(chatConfiguration);
      // Module instances are made per component, so no cached object, such as the database, is
      // ever shared between two components.
      return new CommonChatComponentImpl(new EltebexCommonModuleProvides(), new CommonChatModuleProvides(), appContext, chatConfiguration);
    }
  }

  private static final class CommonChatComponentImpl implements CommonChatComponent {
    private final CommonChatComponentImpl commonChatComponentImpl = this;

    /**
     * Kept so the uncached getters can call the module's gson and contentResolver methods
     * directly, without going through a provider.
     */
    private final EltebexCommonModuleProvides eltebexCommonModuleProvides;

    private final Context appContext;

    private final EltebexChatConfiguration chatConfiguration;

    /**
     * Every provider field is assigned once in initialize; fields whose names end in 2 hold the
     * DoubleCheck-cached wrapper, typed by the interface, around the plain factory of the same
     * binding.
     */
    private Provider<Context> appContextProvider;

    private Provider<Gson> gsonProvider;

    private Provider<EltebexOkHttpClientFactory> eltebexOkHttpClientFactoryProvider;

    private Provider<SocketApi> socketApiProvider;

    private Provider<InitChatResponseConverter> initChatResponseConverterProvider;

    private Provider<IInitChatResponseConverter> initChatResponseConverterProvider2;

    private Provider<IMessageResponseConverter> messageResponseConverterProvider;

    private Provider<ContentResolver> contentResolverProvider;

    private Provider<MultipartConverter> multipartConverterProvider;

    private Provider<ApiFactory> apiFactoryProvider;

    private Provider<ApiRepository> apiRepositoryProvider;

    private Provider<IApiRepository> apiRepositoryProvider2;

    private Provider<EltebexChatConfiguration> chatConfigurationProvider;

    private Provider<ConfigurationLoader> configurationLoaderProvider;

    private Provider<IConfigurationLoader> configurationLoaderProvider2;

    private Provider<UserInfoRepository> userInfoRepositoryProvider;

    private Provider<IUserInfoRepository> userInfoRepositoryProvider2;

    private Provider<ChatDatabase> chatDatabaseProvider;

    private CommonChatComponentImpl(EltebexCommonModuleProvides eltebexCommonModuleProvidesParam,
        CommonChatModuleProvides commonChatModuleProvidesParam, Context appContextParam,
        EltebexChatConfiguration chatConfigurationParam) {
      this.appContext = appContextParam;
      this.chatConfiguration = chatConfigurationParam;
      this.eltebexCommonModuleProvides = eltebexCommonModuleProvidesParam;
      initialize(eltebexCommonModuleProvidesParam, commonChatModuleProvidesParam, appContextParam, chatConfigurationParam);
    }

    /**
     * Builds a new converter on every call and asks the module for a content resolver each time;
     * it does not use multipartConverterProvider.
     */
    private MultipartConverter multipartConverter() {
      return new MultipartConverter(getContentResolver());
    }

    /**
     * Returns a new instance per call, built from the stored context, so getOkHttpClientFactory
     * and apiFactory never share one.
     */
    private EltebexOkHttpClientFactory eltebexOkHttpClientFactory() {
      return new EltebexOkHttpClientFactory(appContext);
    }

    /**
     * Also new per call: Gson comes from the module's gson method and the HTTP client factory from
     * eltebexOkHttpClientFactory, so each API factory returned to callers is a distinct object.
     */
    private ApiFactory apiFactory() {
      return new ApiFactory(EltebexCommonModuleProvides_GsonFactory.gson(eltebexCommonModuleProvides), eltebexOkHttpClientFactory());
    }

    // Scoped bindings are wrapped in DoubleCheck so each is created only once per component.
    private void initialize(final EltebexCommonModuleProvides eltebexCommonModuleProvidesParam,
        final CommonChatModuleProvides commonChatModuleProvidesParam, final Context appContextParam,
        final EltebexChatConfiguration chatConfigurationParam) {
      // InstanceFactory returns the same context object that was passed to create; the factories
      // below capture this provider, not the context itself.
      this.appContextProvider = InstanceFactory.create(appContextParam);
      // Gson is not wrapped in DoubleCheck, so nothing in this component caches it.
      this.gsonProvider = EltebexCommonModuleProvides_GsonFactory.create(eltebexCommonModuleProvidesParam);
      this.eltebexOkHttpClientFactoryProvider = EltebexOkHttpClientFactory_Factory.create(appContextProvider);
      // The raw cast lets a provider of the concrete OkHttp client factory be passed where a
      // differently typed provider is expected; the same raw casts appear on the wrappers below.
      this.socketApiProvider = SocketApi_Factory.create(gsonProvider, (Provider) eltebexOkHttpClientFactoryProvider);
      // This must be assigned before the init-chat converter and the API repository are wired,
      // because their factories capture this provider object when created; moving it later would
      // hand them the field's null value.
      this.messageResponseConverterProvider = DoubleCheck.provider((Provider) MessageResponseConverter_Factory.create());
      // Receives the same cached provider that ApiRepository gets, so both draw from one message
      // converter instance per component.
      this.initChatResponseConverterProvider = InitChatResponseConverter_Factory.create(messageResponseConverterProvider);
      this.initChatResponseConverterProvider2 = DoubleCheck.provider((Provider) initChatResponseConverterProvider);
      this.contentResolverProvider = EltebexCommonModuleProvides_ContentResolverFactory.create(eltebexCommonModuleProvidesParam, appContextProvider);
      this.multipartConverterProvider = MultipartConverter_Factory.create(contentResolverProvider);
      this.apiFactoryProvider = ApiFactory_Factory.create(gsonProvider, (Provider) eltebexOkHttpClientFactoryProvider);
      // ApiRepository is wired from eight providers; apiRepositoryProvider2 below caches the
      // result, so it is built on the first getApiRepository call and reused afterwards.
      this.apiRepositoryProvider = ApiRepository_Factory.create(appContextProvider, socketApiProvider, initChatResponseConverterProvider2, messageResponseConverterProvider, contentResolverProvider, (Provider) multipartConverterProvider, (Provider) apiFactoryProvider, gsonProvider);
      this.apiRepositoryProvider2 = DoubleCheck.provider((Provider) apiRepositoryProvider);
      // Serves the configuration passed to create, unchanged, to UserInfoRepository.
      this.chatConfigurationProvider = InstanceFactory.create(chatConfigurationParam);
      this.configurationLoaderProvider = ConfigurationLoader_Factory.create(appContextProvider);
      this.configurationLoaderProvider2 = DoubleCheck.provider((Provider) configurationLoaderProvider);
      // Takes the cached configuration loader, so everything drawing from
      // configurationLoaderProvider2 shares one loader.
      this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(chatConfigurationProvider, configurationLoaderProvider2);
      this.userInfoRepositoryProvider2 = DoubleCheck.provider((Provider) userInfoRepositoryProvider);
      // The database factory is wrapped directly, so the module's chatDatabase runs at most once
      // per component, on the first getChatDatabase call.
      this.chatDatabaseProvider = DoubleCheck.provider(CommonChatModuleProvides_ChatDatabaseFactory.create(commonChatModuleProvidesParam, appContextProvider));
    }

    @Override
    public Context getAppContext() {
      return appContext;
    }

    @Override
    public EltebexChatConfiguration getChatConfiguration() {
      return chatConfiguration;
    }

    @Override
    public IEltebexMultipartConverter getMultipartConverter() {
      return multipartConverter();
    }

    @Override
    public Gson getGson() {
      return EltebexCommonModuleProvides_GsonFactory.gson(eltebexCommonModuleProvides);
    }

    @Override
    public ContentResolver getContentResolver() {
      // Calls the module with the stored context on every call; no provider or cache is involved.
      return EltebexCommonModuleProvides_ContentResolverFactory.contentResolver(eltebexCommonModuleProvides, appContext);
    }

    @Override
    public IEltebexApiFactory getApiFactory() {
      return apiFactory();
    }

    @Override
    public IApiRepository getApiRepository() {
      // The first call builds the repository under DoubleCheck's lock; later calls return that
      // same instance.
      return apiRepositoryProvider2.get();
    }

    @Override
    public IUserInfoRepository getUserInfoRepository() {
      return userInfoRepositoryProvider2.get();
    }

    @Override
    public ChatDatabase getChatDatabase() {
      return chatDatabaseProvider.get();
    }

    @Override
    public IEltebexOkHttpClientFactory getOkHttpClientFactory() {
      return eltebexOkHttpClientFactory();
    }
  }
}
