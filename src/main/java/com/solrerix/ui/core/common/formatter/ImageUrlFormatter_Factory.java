/*
 * Builds ImageUrlFormatter instances for Dagger, each wrapping an IUrlFormatter taken from the
 * held provider at the moment get is called.
 */
package com.solrerix.ui.core.common.formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageUrlFormatter_Factory implements Factory<ImageUrlFormatter> {
  private final Provider<IUrlFormatter> urlFormatterProvider;

  public ImageUrlFormatter_Factory(Provider<IUrlFormatter> urlFormatterProvider) {
    this.urlFormatterProvider = urlFormatterProvider;
  }

  @Override
  public ImageUrlFormatter get() {
    // The provider is read on every call, so each get yields a new ImageUrlFormatter, and whether
    // the wrapped formatter is shared depends on that provider's scope.
    return newInstance(urlFormatterProvider.get());
  }

  public static ImageUrlFormatter_Factory create(Provider<IUrlFormatter> urlFormatterProvider) {
    return new ImageUrlFormatter_Factory(urlFormatterProvider);
  }

  public static ImageUrlFormatter newInstance(IUrlFormatter urlFormatter) {
    return new ImageUrlFormatter(urlFormatter);
  }
}
