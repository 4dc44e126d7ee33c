/*
 * Builds FooterStateToFooterVOMapper instances for Dagger, supplying each one with an
 * IUrlFormatter drawn from the held provider when get runs. create wraps a provider, while
 * newInstance takes a ready formatter.
 */
package com.solrerix.ui.footer.impl;

import com.solrerix.ui.core.common.formatter.IUrlFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FooterStateToFooterVOMapper_Factory implements Factory<FooterStateToFooterVOMapper> {
  private final Provider<IUrlFormatter> urlFormatterProvider;

  public FooterStateToFooterVOMapper_Factory(Provider<IUrlFormatter> urlFormatterProvider) {
    this.urlFormatterProvider = urlFormatterProvider;
  }

  @Override
  public FooterStateToFooterVOMapper get() {
    // A new mapper is made on every call, and the formatter is shared only if the provider's
    // binding is scoped.
    return newInstance(urlFormatterProvider.get());
  }

  public static FooterStateToFooterVOMapper_Factory create(
      Provider<IUrlFormatter> urlFormatterProvider) {
    return new FooterStateToFooterVOMapper_Factory(urlFormatterProvider);
  }

  public static FooterStateToFooterVOMapper newInstance(IUrlFormatter urlFormatter) {
    return new FooterStateToFooterVOMapper(urlFormatter);
  }
}
