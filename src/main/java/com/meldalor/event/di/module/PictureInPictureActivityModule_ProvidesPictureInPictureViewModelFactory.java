/*
 * Creates the IPictureInPictureViewModel for PictureInPictureActivity. It resolves the activity,
 * an IScopesProvider, an ISchedulerProvider, an ITranslationAgent and an
 * IPictureInPictureController and passes them to
 * PictureInPictureActivityModule.providesPictureInPictureViewModel. Construction only records the
 * module and the five providers, and the view model is built only when get runs. The
 * ITranslationAgent input is the same type that the translation agent factory in this package
 * produces.
 */
package com.meldalor.event.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.event.domain.agent.ITranslationAgent;
import com.meldalor.event.domain.pictureinpicture.IPictureInPictureController;
import com.meldalor.event.ui.view.PictureInPictureActivity;
import com.meldalor.event.ui.viewmodel.IPictureInPictureViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PictureInPictureActivityModule_ProvidesPictureInPictureViewModelFactory implements Factory<IPictureInPictureViewModel> {
  private final PictureInPictureActivityModule module;

  /**
   * The activity comes through a Provider like every other input, so the view model gets whatever
   * instance that provider returns at the moment get is called.
   */
  private final Provider<PictureInPictureActivity> activityProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<ITranslationAgent> translationAgentProvider;

  private final Provider<IPictureInPictureController> pipControllerProvider;

  public PictureInPictureActivityModule_ProvidesPictureInPictureViewModelFactory(
      PictureInPictureActivityModule module,
      Provider<PictureInPictureActivity> activityProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<ITranslationAgent> translationAgentProvider,
      Provider<IPictureInPictureController> pipControllerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.scopesProvider = scopesProvider;
    this.schedulerProvider = schedulerProvider;
    this.translationAgentProvider = translationAgentProvider;
    this.pipControllerProvider = pipControllerProvider;
  }

  /**
   * Inputs are resolved in the order activity, scopes, scheduler, translation agent, controller.
   * Each call repeats this and calls the module again, so this class never keeps a view model
   * between calls.
   */
  @Override
  public IPictureInPictureViewModel get() {
    return proxyProvidesPictureInPictureViewModel(module, activityProvider.get(), scopesProvider.get(), schedulerProvider.get(), translationAgentProvider.get(), pipControllerProvider.get());
  }

  /**
   * Works the same as calling the constructor, and no provider is resolved here.
   */
  public static PictureInPictureActivityModule_ProvidesPictureInPictureViewModelFactory create(
      PictureInPictureActivityModule module,
      Provider<PictureInPictureActivity> activityProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<ITranslationAgent> translationAgentProvider,
      Provider<IPictureInPictureController> pipControllerProvider) {
    return new PictureInPictureActivityModule_ProvidesPictureInPictureViewModelFactory(module, activityProvider, scopesProvider, schedulerProvider, translationAgentProvider, pipControllerProvider);
  }

  /**
   * Takes values that are already resolved. Both get and direct callers go through the same null
   * check, which throws a NullPointerException with the fixed message if the module returns null.
   */
  public static IPictureInPictureViewModel proxyProvidesPictureInPictureViewModel(
      PictureInPictureActivityModule instance, PictureInPictureActivity activity,
      IScopesProvider scopesProvider, ISchedulerProvider schedulerProvider,
      ITranslationAgent translationAgent, IPictureInPictureController pipController) {
    return Preconditions.checkNotNull(instance.providesPictureInPictureViewModel(activity, scopesProvider, schedulerProvider, translationAgent, pipController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
