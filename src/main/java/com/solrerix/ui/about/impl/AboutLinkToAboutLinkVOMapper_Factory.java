/*
 * Builds AboutLinkToAboutLinkVOMapper instances from one IUrlFormatter Provider. get() resolves
 * the formatter and delegates to newInstance, and create wraps a Provider into a new factory.
 */
package com.solrerix.ui.about.impl;

import com.solrerix.ui.core.common.formatter.IUrlFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutLinkToAboutLinkVOMapper_Factory implements Factory<AboutLinkToAboutLinkVOMapper> {
  private final Provider<IUrlFormatter> urlFormatterProvider;

  public AboutLinkToAboutLinkVOMapper_Factory(Provider<IUrlFormatter> urlFormatterProvider) {
    this.urlFormatterProvider = urlFormatterProvider;
  }

  @Override
  public AboutLinkToAboutLinkVOMapper get() {
    // Each call resolves the formatter again and builds a new mapper.
    return newInstance(urlFormatterProvider.get());
  }

  public static AboutLinkToAboutLinkVOMapper_Factory create(
      Provider<IUrlFormatter> urlFormatterProvider) {
    return new AboutLinkToAboutLinkVOMapper_Factory(urlFormatterProvider);
  }

  /**
   * Constructs the mapper directly from a ready formatter, with no Provider involved.
   */
  public static AboutLinkToAboutLinkVOMapper newInstance(IUrlFormatter urlFormatter) {
    return new AboutLinkToAboutLinkVOMapper(urlFormatter);
  }
}
