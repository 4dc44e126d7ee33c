/*
 * Builds a MarkupViewObjectProvider for Dagger from the IMarkupParser provider passed in at
 * construction. newInstance is the direct path for a caller that already holds a parser.
 */
package com.welmedor.markuprenderer.commons.ui.provider;

import com.welmedor.markuprenderer.commons.domain.parser.IMarkupParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkupViewObjectProvider_Factory implements Factory<MarkupViewObjectProvider> {
  private final Provider<IMarkupParser> parserProvider;

  public MarkupViewObjectProvider_Factory(Provider<IMarkupParser> parserProvider) {
    this.parserProvider = parserProvider;
  }

  @Override
  public MarkupViewObjectProvider get() {
    // The parser provider is asked again on every get, so each new object gets whatever that
    // provider yields at that moment.
    return newInstance(parserProvider.get());
  }

  public static MarkupViewObjectProvider_Factory create(Provider<IMarkupParser> parserProvider) {
    return new MarkupViewObjectProvider_Factory(parserProvider);
  }

  public static MarkupViewObjectProvider newInstance(IMarkupParser parser) {
    return new MarkupViewObjectProvider(parser);
  }
}
