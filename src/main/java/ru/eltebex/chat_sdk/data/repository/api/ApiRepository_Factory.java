/*
 * A Dagger Factory that builds an ApiRepository from eight providers. The constructor stores the
 * providers. get() pulls one value from each and passes them to newInstance, which calls the
 * ApiRepository constructor. create() is the static way to obtain the factory. newInstance() lets
 * a caller that already holds the eight dependencies build a repository without any providers.
 * Apart from the providers, which are fixed at construction, the factory holds no state.
 */
package ru.eltebex.chat_sdk.data.repository.api;

import android.content.ContentResolver;
import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.eltebex.chat_sdk.data.repository.api.loader.IInitChatResponseConverter;
import ru.eltebex.chat_sdk.data.repository.api.loader.IMessageResponseConverter;
import ru.eltebex.chat_sdk.data.repository.api.loader.socket.SocketApi;
import ru.eltebex.common_sdk.api.IEltebexApiFactory;
import ru.eltebex.common_sdk.api.multipart.IEltebexMultipartConverter;

public final class ApiRepository_Factory implements Factory<ApiRepository> {
  /**
   * The providers are stored rather than their values, so each get() resolves the dependencies at
   * the moment it is called. The field order matches the order of the constructor and newInstance
   * parameters.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SocketApi> socketApiProvider;

  private final Provider<IInitChatResponseConverter> initChatResponseConverterProvider;

  private final Provider<IMessageResponseConverter> messageResponseConverterProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<IEltebexMultipartConverter> multipartConverterProvider;

  private final Provider<IEltebexApiFactory> apiFactoryProvider;

  private final Provider<Gson> gsonProvider;

  public ApiRepository_Factory(Provider<Context> contextProvider,
      Provider<SocketApi> socketApiProvider,
      Provider<IInitChatResponseConverter> initChatResponseConverterProvider,
      Provider<IMessageResponseConverter> messageResponseConverterProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<IEltebexMultipartConverter> multipartConverterProvider,
      Provider<IEltebexApiFactory> apiFactoryProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.socketApiProvider = socketApiProvider;
    this.initChatResponseConverterProvider = initChatResponseConverterProvider;
    this.messageResponseConverterProvider = messageResponseConverterProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.multipartConverterProvider = multipartConverterProvider;
    this.apiFactoryProvider = apiFactoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApiRepository get() {
    // Each call builds a new ApiRepository. Whether its dependencies are shared or fresh depends
    // on what each provider returns. The providers are queried in parameter order, context first
    // and gson last, so any side effects of their get() happen in that order.
    return newInstance(contextProvider.get(), socketApiProvider.get(), initChatResponseConverterProvider.get(), messageResponseConverterProvider.get(), contentResolverProvider.get(), multipartConverterProvider.get(), apiFactoryProvider.get(), gsonProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike MessageResponseConverter_Factory, which hands back
   * one shared instance. The arguments are not checked here, so a null provider only fails when
   * get() calls it.
   */
  public static ApiRepository_Factory create(Provider<Context> contextProvider,
      Provider<SocketApi> socketApiProvider,
      Provider<IInitChatResponseConverter> initChatResponseConverterProvider,
      Provider<IMessageResponseConverter> messageResponseConverterProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<IEltebexMultipartConverter> multipartConverterProvider,
      Provider<IEltebexApiFactory> apiFactoryProvider, Provider<Gson> gsonProvider) {
    return new ApiRepository_Factory(contextProvider, socketApiProvider, initChatResponseConverterProvider, messageResponseConverterProvider, contentResolverProvider, multipartConverterProvider, apiFactoryProvider, gsonProvider);
  }

  /**
   * A plain constructor call with no provider lookups, for use when the dependencies are already
   * at hand.
   */
  public static ApiRepository newInstance(Context context, SocketApi socketApi,
      IInitChatResponseConverter initChatResponseConverter,
      IMessageResponseConverter messageResponseConverter, ContentResolver contentResolver,
      IEltebexMultipartConverter multipartConverter, IEltebexApiFactory apiFactory, Gson gson) {
    return new ApiRepository(context, socketApi, initChatResponseConverter, messageResponseConverter, contentResolver, multipartConverter, apiFactory, gson);
  }
}
