/*
 * Supplies the markup parser to Dagger. Both get and the static provideMarkupParser delegate to
 * MarkupModule.Companion.provideMarkupParser, and create returns one shared factory instance that
 * a holder class builds lazily.
 */
package com.welmedor.markuprenderer.commons.di;

import com.welmedor.markuprenderer.commons.domain.parser.IMarkupParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarkupModule_Companion_ProvideMarkupParserFactory implements Factory<IMarkupParser> {
  @Override
  public IMarkupParser get() {
    return provideMarkupParser();
  }

  public static MarkupModule_Companion_ProvideMarkupParserFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IMarkupParser provideMarkupParser() {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null parser.
    return Preconditions.checkNotNullFromProvides(MarkupModule.Companion.provideMarkupParser());
  }

  private static final class InstanceHolder {
    private static final MarkupModule_Companion_ProvideMarkupParserFactory INSTANCE = new MarkupModule_Companion_ProvideMarkupParserFactory();
  }
}
