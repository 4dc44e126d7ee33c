/*
 * Builds PictureInPictureViewModel objects. The seven dependency providers are stored at
 * construction, and each get() asks every provider for a value and passes them in fixed order to
 * newInstance, which calls the view model's constructor. create offers the same construction as a
 * static method, and newInstance serves callers that already hold the resolved values.
 */
package com.meldalor.event.impl.ui.viewmodel;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.event.api.domain.agent.IVisualTranslationAgent;
import com.meldalor.event.api.domain.controller.IPictureInPictureController;
import com.meldalor.event.api.domain.controller.ITranslationMuteController;
import com.meldalor.event.commons.domain.provider.IBroadcastProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Never caches a result: each get() returns a new PictureInPictureViewModel, and any sharing of
 * dependencies between calls is left to the stored providers.
 */
public final class PictureInPictureViewModel_Factory implements Factory<PictureInPictureViewModel> {
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IVisualTranslationAgent> visualTranslationAgentProvider;

  private final Provider<IPictureInPictureController> pipControllerProvider;

  /**
   * Typed with the nested IPictureInPicture interface, so this provider must yield that nested
   * type; a provider of the outer ITranslationMuteController type cannot be passed in its place.
   */
  private final Provider<ITranslationMuteController.IPictureInPicture> translationMuteControllerProvider;

  private final Provider<IBroadcastProvider> broadcastProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  /**
   * Stores the providers only. None is called or checked for null until get() runs.
   */
  public PictureInPictureViewModel_Factory(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IVisualTranslationAgent> visualTranslationAgentProvider,
      Provider<IPictureInPictureController> pipControllerProvider,
      Provider<ITranslationMuteController.IPictureInPicture> translationMuteControllerProvider,
      Provider<IBroadcastProvider> broadcastProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    this.scopesProvider = scopesProvider;
    this.schedulerProvider = schedulerProvider;
    this.visualTranslationAgentProvider = visualTranslationAgentProvider;
    this.pipControllerProvider = pipControllerProvider;
    this.translationMuteControllerProvider = translationMuteControllerProvider;
    this.broadcastProvider = broadcastProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public PictureInPictureViewModel get() {
    // Arguments are evaluated left to right, so an exception from one provider stops the later
    // providers from being called, and no view model is created.
    return newInstance(scopesProvider.get(), schedulerProvider.get(), visualTranslationAgentProvider.get(), pipControllerProvider.get(), translationMuteControllerProvider.get(), broadcastProvider.get(), appFeaturesProvider.get());
  }

  public static PictureInPictureViewModel_Factory create(
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IVisualTranslationAgent> visualTranslationAgentProvider,
      Provider<IPictureInPictureController> pipControllerProvider,
      Provider<ITranslationMuteController.IPictureInPicture> translationMuteControllerProvider,
      Provider<IBroadcastProvider> broadcastProvider, Provider<IAppFeatures> appFeaturesProvider) {
    return new PictureInPictureViewModel_Factory(scopesProvider, schedulerProvider, visualTranslationAgentProvider, pipControllerProvider, translationMuteControllerProvider, broadcastProvider, appFeaturesProvider);
  }

  public static PictureInPictureViewModel newInstance(IScopesProvider scopesProvider,
      ISchedulerProvider schedulerProvider,
      IVisualTranslationAgent visualTranslationAgent,
      IPictureInPictureController pipController,
      ITranslationMuteController.IPictureInPicture translationMuteController,
      IBroadcastProvider broadcastProvider, IAppFeatures appFeatures) {
    // Values are passed straight through, and their order here must match the
    // PictureInPictureViewModel constructor's parameter order.
    return new PictureInPictureViewModel(scopesProvider, schedulerProvider, visualTranslationAgent, pipController, translationMuteController, broadcastProvider, appFeatures);
  }
}
