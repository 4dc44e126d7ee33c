/*
 * Creates RestrictionsUpdateAgent objects for Dagger from a verification status extractor and a
 * verification controller. get() resolves the extractor provider first, then the controller
 * provider, and passes both to newInstance. newInstance builds a new agent on each call. The
 * extractor is typed over VerificationData, VerificationStatus and VerificationProcessStatus, and
 * the controller over the last two, so the bindings must use those exact type arguments.
 */
package com.meldalor.restrictions.impl.ru.domain.agent;

import com.meldalor.ident.api.domain.controller.IVerificationController;
import com.meldalor.ident.api.domain.controller.IVerificationStatusExtractor;
import com.meldalor.ident.commons.rubettery.domain.VerificationData;
import com.meldalor.ident.commons.rubettery.domain.VerificationProcessStatus;
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestrictionsUpdateAgent_Factory implements Factory<RestrictionsUpdateAgent> {
  private final Provider<IVerificationStatusExtractor<VerificationData, VerificationStatus, VerificationProcessStatus>> verificationStatusExtractorProvider;

  /**
   * This factory takes the full IVerificationController, unlike IdentStatusAgent_Factory, which
   * receives only its Watcher.
   */
  private final Provider<IVerificationController<VerificationStatus, VerificationProcessStatus>> verificationControllerProvider;

  public RestrictionsUpdateAgent_Factory(
      Provider<IVerificationStatusExtractor<VerificationData, VerificationStatus, VerificationProcessStatus>> verificationStatusExtractorProvider,
      Provider<IVerificationController<VerificationStatus, VerificationProcessStatus>> verificationControllerProvider) {
    this.verificationStatusExtractorProvider = verificationStatusExtractorProvider;
    this.verificationControllerProvider = verificationControllerProvider;
  }

  @Override
  public RestrictionsUpdateAgent get() {
    // The providers are queried on every get(), so an unscoped binding hands each new agent fresh
    // dependencies.
    return newInstance(verificationStatusExtractorProvider.get(), verificationControllerProvider.get());
  }

  public static RestrictionsUpdateAgent_Factory create(
      Provider<IVerificationStatusExtractor<VerificationData, VerificationStatus, VerificationProcessStatus>> verificationStatusExtractorProvider,
      Provider<IVerificationController<VerificationStatus, VerificationProcessStatus>> verificationControllerProvider) {
    return new RestrictionsUpdateAgent_Factory(verificationStatusExtractorProvider, verificationControllerProvider);
  }

  /**
   * Static entry point for building an agent directly from instances without providers; get()
   * delegates here.
   */
  public static RestrictionsUpdateAgent newInstance(
      IVerificationStatusExtractor<VerificationData, VerificationStatus, VerificationProcessStatus> verificationStatusExtractor,
      IVerificationController<VerificationStatus, VerificationProcessStatus> verificationController) {
    return new RestrictionsUpdateAgent(verificationStatusExtractor, verificationController);
  }
}
