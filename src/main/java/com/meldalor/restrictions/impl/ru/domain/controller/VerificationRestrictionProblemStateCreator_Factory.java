/*
 * Supplies VerificationRestrictionProblemStateCreator objects built from four dependencies: a
 * verification status watcher, a session watcher, a remote planned message extractor and the app
 * feature set. Each get() call resolves the four providers in that order and passes them to
 * newInstance. newInstance constructs a new creator every time. The extractor and app features are
 * also inputs of RestrictionCreator_Factory. The two watcher types are declared in the ident and
 * session API packages.
 */
package com.meldalor.restrictions.impl.ru.domain.controller;

import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.ident.api.domain.controller.IVerificationController;
import com.meldalor.ident.commons.rubettery.domain.VerificationProcessStatus;
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus;
import com.meldalor.restrictions.impl.ru.domain.internal.IRemotePlannedMessageExtractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationRestrictionProblemStateCreator_Factory implements Factory<VerificationRestrictionProblemStateCreator> {
  /**
   * Typed as a Watcher over VerificationStatus and VerificationProcessStatus, the same binding key
   * IdentStatusAgent_Factory depends on, so both resolve from one binding.
   */
  private final Provider<IVerificationController.Watcher<VerificationStatus, VerificationProcessStatus>> verificationWatcherProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IRemotePlannedMessageExtractor> remotePlannedMessageExtractorProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  public VerificationRestrictionProblemStateCreator_Factory(
      Provider<IVerificationController.Watcher<VerificationStatus, VerificationProcessStatus>> verificationWatcherProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IRemotePlannedMessageExtractor> remotePlannedMessageExtractorProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    this.verificationWatcherProvider = verificationWatcherProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.remotePlannedMessageExtractorProvider = remotePlannedMessageExtractorProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public VerificationRestrictionProblemStateCreator get() {
    // The four arguments follow the constructor's parameter order. Each has a distinct type, so a
    // mismatch would fail to compile rather than pass a value to the wrong parameter.
    return newInstance(verificationWatcherProvider.get(), sessionWatcherProvider.get(), remotePlannedMessageExtractorProvider.get(), appFeaturesProvider.get());
  }

  public static VerificationRestrictionProblemStateCreator_Factory create(
      Provider<IVerificationController.Watcher<VerificationStatus, VerificationProcessStatus>> verificationWatcherProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IRemotePlannedMessageExtractor> remotePlannedMessageExtractorProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    return new VerificationRestrictionProblemStateCreator_Factory(verificationWatcherProvider, sessionWatcherProvider, remotePlannedMessageExtractorProvider, appFeaturesProvider);
  }

  /**
   * Static, so the creator can be built from plain instances; get() goes through it, so both paths
   * construct the creator the same way.
   */
  public static VerificationRestrictionProblemStateCreator newInstance(
      IVerificationController.Watcher<VerificationStatus, VerificationProcessStatus> verificationWatcher,
      ISessionController.Watcher sessionWatcher,
      IRemotePlannedMessageExtractor remotePlannedMessageExtractor, IAppFeatures appFeatures) {
    return new VerificationRestrictionProblemStateCreator(verificationWatcher, sessionWatcher, remotePlannedMessageExtractor, appFeatures);
  }
}
