/*
 * Assembles the IRestrictionUC from six collaborators. These are the restriction creator, the
 * event caster, the session controller, the restrictions controller, the verification controller
 * and the scheduler provider. Each get() resolves all six from their providers and forwards them
 * positionally to RestrictionUCModule.provideRestrictionUC, then applies a null check to the
 * result. The creator and event caster handed in here are themselves produced by the
 * RestrictionModule factories in this package when those are bound to these providers.
 */
package com.meldalor.restriction.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.restriction.domain.controller.IRestrictionsController;
import com.meldalor.restriction.domain.controller.IVerificationController;
import com.meldalor.restriction.domain.usecase.IRestrictionUC;
import com.meldalor.restriction.domain.usecase.util.IRestrictionCreator;
import com.meldalor.restriction.domain.usecase.util.IRestrictionEventCaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The seven fields are the module plus one provider per argument of provideRestrictionUC. Adding a
 * dependency to that module method means adding a field, a constructor parameter and a create
 * parameter in matching order.
 */
public final class RestrictionUCModule_ProvideRestrictionUCFactory implements Factory<IRestrictionUC> {
  private final RestrictionUCModule module;

  private final Provider<IRestrictionCreator> restrictionCreatorProvider;

  private final Provider<IRestrictionEventCaster> restrictionEventCasterProvider;

  private final Provider<ISessionController> sessionControllerProvider;

  private final Provider<IRestrictionsController> restrictionControllerProvider;

  private final Provider<IVerificationController> verificationControllerProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  /**
   * Stores the module and providers only. None of the six dependencies is created until get() is
   * called.
   */
  public RestrictionUCModule_ProvideRestrictionUCFactory(RestrictionUCModule module,
      Provider<IRestrictionCreator> restrictionCreatorProvider,
      Provider<IRestrictionEventCaster> restrictionEventCasterProvider,
      Provider<ISessionController> sessionControllerProvider,
      Provider<IRestrictionsController> restrictionControllerProvider,
      Provider<IVerificationController> verificationControllerProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    this.module = module;
    this.restrictionCreatorProvider = restrictionCreatorProvider;
    this.restrictionEventCasterProvider = restrictionEventCasterProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.restrictionControllerProvider = restrictionControllerProvider;
    this.verificationControllerProvider = verificationControllerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IRestrictionUC get() {
    // Resolves the six dependencies in parameter order on every call. The proxy receives them in
    // exactly the positions provideRestrictionUC expects, so reordering these arguments would feed
    // a dependency into the wrong slot where types coincide.
    return proxyProvideRestrictionUC(module, restrictionCreatorProvider.get(), restrictionEventCasterProvider.get(), sessionControllerProvider.get(), restrictionControllerProvider.get(), verificationControllerProvider.get(), schedulerProvider.get());
  }

  public static RestrictionUCModule_ProvideRestrictionUCFactory create(RestrictionUCModule module,
      Provider<IRestrictionCreator> restrictionCreatorProvider,
      Provider<IRestrictionEventCaster> restrictionEventCasterProvider,
      Provider<ISessionController> sessionControllerProvider,
      Provider<IRestrictionsController> restrictionControllerProvider,
      Provider<IVerificationController> verificationControllerProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    return new RestrictionUCModule_ProvideRestrictionUCFactory(module, restrictionCreatorProvider, restrictionEventCasterProvider, sessionControllerProvider, restrictionControllerProvider, verificationControllerProvider, schedulerProvider);
  }

  /**
   * The event caster is received under the name restrictionActionCaster. It is still the second
   * argument and is forwarded as such.
   */
  public static IRestrictionUC proxyProvideRestrictionUC(RestrictionUCModule instance,
      IRestrictionCreator restrictionCreator, IRestrictionEventCaster restrictionActionCaster,
      ISessionController sessionController, IRestrictionsController restrictionController,
      IVerificationController verificationController, ISchedulerProvider schedulerProvider) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    // Otherwise the use case is returned as is.
    return Preconditions.checkNotNull(instance.provideRestrictionUC(restrictionCreator, restrictionActionCaster, sessionController, restrictionController, verificationController, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
