/*
 * Makes the IJSONConverter from JSONConverterModule available for injection. The module instance
 * is fixed at construction, and each get delegates to it through the static provider method.
 */
package com.meldalor.core.commons.di.module;

import com.meldalor.core.commons.converter.IJSONConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JSONConverterModule_ProvideJSONConverterFactory implements Factory<IJSONConverter> {
  private final JSONConverterModule module;

  public JSONConverterModule_ProvideJSONConverterFactory(JSONConverterModule module) {
    this.module = module;
  }

  @Override
  public IJSONConverter get() {
    return provideJSONConverter(module);
  }

  public static JSONConverterModule_ProvideJSONConverterFactory create(JSONConverterModule module) {
    return new JSONConverterModule_ProvideJSONConverterFactory(module);
  }

  public static IJSONConverter provideJSONConverter(JSONConverterModule instance) {
    // If the module returns a null converter, an exception is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.provideJSONConverter());
  }
}
