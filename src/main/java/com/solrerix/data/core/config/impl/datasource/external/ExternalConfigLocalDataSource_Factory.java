/*
 * Builds ExternalConfigLocalDataSource objects for dependency injection from an Android Context,
 * an ExternalConfigMapper, an IDispatchersProvider and an IJSONConverter. The constructor or
 * create captures one provider per dependency without resolving it. get resolves all four on each
 * call and passes them through newInstance to the data source constructor, so every get returns a
 * new instance.
 */
package com.solrerix.data.core.config.impl.datasource.external;

import android.content.Context;

import com.solrerix.core.common.converter.IJSONConverter;
import com.solrerix.core.common.dispatchers.IDispatchersProvider;
import com.solrerix.data.core.config.impl.datasource.external.mapper.ExternalConfigMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalConfigLocalDataSource_Factory implements Factory<ExternalConfigLocalDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<ExternalConfigMapper> externalConfigMapperProvider;

  private final Provider<IDispatchersProvider> dispatchersProvider;

  private final Provider<IJSONConverter> jsonConverterProvider;

  public ExternalConfigLocalDataSource_Factory(Provider<Context> contextProvider,
      Provider<ExternalConfigMapper> externalConfigMapperProvider,
      Provider<IDispatchersProvider> dispatchersProvider,
      Provider<IJSONConverter> jsonConverterProvider) {
    this.contextProvider = contextProvider;
    this.externalConfigMapperProvider = externalConfigMapperProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  @Override
  public ExternalConfigLocalDataSource get() {
    // Arguments follow the constructor order: context, mapper, dispatchers, converter. A provider
    // that throws here propagates out of get before any data source exists.
    return newInstance(contextProvider.get(), externalConfigMapperProvider.get(), dispatchersProvider.get(), jsonConverterProvider.get());
  }

  public static ExternalConfigLocalDataSource_Factory create(Provider<Context> contextProvider,
      Provider<ExternalConfigMapper> externalConfigMapperProvider,
      Provider<IDispatchersProvider> dispatchersProvider,
      Provider<IJSONConverter> jsonConverterProvider) {
    return new ExternalConfigLocalDataSource_Factory(contextProvider, externalConfigMapperProvider, dispatchersProvider, jsonConverterProvider);
  }

  public static ExternalConfigLocalDataSource newInstance(Context context,
      ExternalConfigMapper externalConfigMapper, IDispatchersProvider dispatchers,
      IJSONConverter jsonConverter) {
    // The Context is handed over as received, so whether it is an application or an activity
    // context depends on what the bound provider supplies.
    return new ExternalConfigLocalDataSource(context, externalConfigMapper, dispatchers, jsonConverter);
  }
}
