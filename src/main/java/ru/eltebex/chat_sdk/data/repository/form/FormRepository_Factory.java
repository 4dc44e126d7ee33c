/*
 * Supplies FormRepository objects to Dagger from five providers: the ChatDatabase, an
 * EltebexChatConfiguration, an IEltebexMultipartConverter, an IEltebexApiFactory and a Gson
 * instance. The constructor and create() only store the providers. get() resolves them and hands
 * the values to newInstance, which forwards them to the FormRepository constructor in the same
 * order.
 */
package ru.eltebex.chat_sdk.data.repository.form;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.eltebex.chat_sdk.data.repository._extra.ChatDatabase;
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration;
import ru.eltebex.common_sdk.api.IEltebexApiFactory;
import ru.eltebex.common_sdk.api.multipart.IEltebexMultipartConverter;

public final class FormRepository_Factory implements Factory<FormRepository> {
  private final Provider<ChatDatabase> databaseProvider;

  private final Provider<EltebexChatConfiguration> initConfigurationProvider;

  private final Provider<IEltebexMultipartConverter> multipartConverterProvider;

  private final Provider<IEltebexApiFactory> apiFactoryProvider;

  private final Provider<Gson> gsonProvider;

  public FormRepository_Factory(Provider<ChatDatabase> databaseProvider,
      Provider<EltebexChatConfiguration> initConfigurationProvider,
      Provider<IEltebexMultipartConverter> multipartConverterProvider,
      Provider<IEltebexApiFactory> apiFactoryProvider, Provider<Gson> gsonProvider) {
    this.databaseProvider = databaseProvider;
    this.initConfigurationProvider = initConfigurationProvider;
    this.multipartConverterProvider = multipartConverterProvider;
    this.apiFactoryProvider = apiFactoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FormRepository get() {
    // Resolves the providers left to right, database first and Gson last, once per call, so every
    // get() yields a new FormRepository. If any provider throws, the build stops before the
    // constructor runs.
    return newInstance(databaseProvider.get(), initConfigurationProvider.get(), multipartConverterProvider.get(), apiFactoryProvider.get(), gsonProvider.get());
  }

  public static FormRepository_Factory create(Provider<ChatDatabase> databaseProvider,
      Provider<EltebexChatConfiguration> initConfigurationProvider,
      Provider<IEltebexMultipartConverter> multipartConverterProvider,
      Provider<IEltebexApiFactory> apiFactoryProvider, Provider<Gson> gsonProvider) {
    return new FormRepository_Factory(databaseProvider, initConfigurationProvider, multipartConverterProvider, apiFactoryProvider, gsonProvider);
  }

  /**
   * Lets a caller build a FormRepository without providers when all five dependencies already
   * exist. It adds no checks, so a null argument goes straight to FormRepository.
   */
  public static FormRepository newInstance(ChatDatabase database,
      EltebexChatConfiguration initConfiguration,
      IEltebexMultipartConverter multipartConverter, IEltebexApiFactory apiFactory, Gson gson) {
    return new FormRepository(database, initConfiguration, multipartConverter, apiFactory, gson);
  }
}
