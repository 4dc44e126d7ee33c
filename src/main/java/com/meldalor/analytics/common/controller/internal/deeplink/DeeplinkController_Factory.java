/*
 * Produces DeeplinkController objects from a Context and an IJSONConverter, each held behind a
 * Provider so that neither is resolved until get() runs.
 */
package com.meldalor.analytics.common.controller.internal.deeplink;

import android.content.Context;

import com.meldalor.core.commons.converter.IJSONConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeeplinkController_Factory implements Factory<DeeplinkController> {
  private final Provider<Context> contextProvider;

  private final Provider<IJSONConverter> jsonConverterProvider;

  public DeeplinkController_Factory(Provider<Context> contextProvider,
      Provider<IJSONConverter> jsonConverterProvider) {
    this.contextProvider = contextProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  @Override
  public DeeplinkController get() {
    // Every call resolves the context first, then the JSON converter, and returns a new
    // controller; this factory stores no instance between calls.
    return newInstance(contextProvider.get(), jsonConverterProvider.get());
  }

  // Equivalent to the public constructor; it only stores the two providers.
  public static DeeplinkController_Factory create(Provider<Context> contextProvider,
      Provider<IJSONConverter> jsonConverterProvider) {
    return new DeeplinkController_Factory(contextProvider, jsonConverterProvider);
  }

  public static DeeplinkController newInstance(Context context, IJSONConverter jsonConverter) {
    return new DeeplinkController(context, jsonConverter);
  }
}
