/*
 * Republishes the concrete status extractor under the wildcard type
 * IVerificationStatusExtractor<?, ?, ?>. On every get() it obtains the concretely typed extractor
 * from its provider and hands it to the module's provideVerificationStatusExtractor. Whatever it
 * costs to build that concrete extractor is paid again on each call, unless the provider behind it
 * caches.
 */
package com.meldalor.ident.impl.ru.di.module;

import com.meldalor.ident.api.domain.controller.IVerificationStatusExtractor;
import com.meldalor.ident.commons.rubettery.domain.VerificationData;
import com.meldalor.ident.commons.rubettery.domain.VerificationProcessStatus;
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerificationStatusExtractorModule_ProvideVerificationStatusExtractorFactory implements Factory<IVerificationStatusExtractor<?, ?, ?>> {
  private final VerificationStatusExtractorModule module;

  /**
   * Fetched only when get() runs. Building the concrete extractor is therefore deferred until a
   * wildcard extractor is first requested.
   */
  private final Provider<IVerificationStatusExtractor<VerificationData, VerificationStatus, VerificationProcessStatus>> statusExtractorProvider;

  public VerificationStatusExtractorModule_ProvideVerificationStatusExtractorFactory(
      VerificationStatusExtractorModule module,
      Provider<IVerificationStatusExtractor<VerificationData, VerificationStatus, VerificationProcessStatus>> statusExtractorProvider) {
    this.module = module;
    this.statusExtractorProvider = statusExtractorProvider;
  }

  @Override
  public IVerificationStatusExtractor<?, ?, ?> get() {
    return provideVerificationStatusExtractor(module, statusExtractorProvider.get());
  }

  public static VerificationStatusExtractorModule_ProvideVerificationStatusExtractorFactory create(
      VerificationStatusExtractorModule module,
      Provider<IVerificationStatusExtractor<VerificationData, VerificationStatus, VerificationProcessStatus>> statusExtractorProvider) {
    return new VerificationStatusExtractorModule_ProvideVerificationStatusExtractorFactory(module, statusExtractorProvider);
  }

  public static IVerificationStatusExtractor<?, ?, ?> provideVerificationStatusExtractor(
      VerificationStatusExtractorModule instance,
      IVerificationStatusExtractor<VerificationData, VerificationStatus, VerificationProcessStatus> statusExtractor) {
    // A null from the module surfaces as a NullPointerException at this point rather than later at
    // a use site.
    return Preconditions.checkNotNullFromProvides(instance.provideVerificationStatusExtractor(statusExtractor));
  }
}
