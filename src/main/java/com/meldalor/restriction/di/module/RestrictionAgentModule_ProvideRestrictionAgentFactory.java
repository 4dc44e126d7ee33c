/*
 * Produces an IRestrictionAgent on demand. Each get() resolves the session controller and the
 * restrictions controller from their providers and then calls the module's provideRestrictionAgent
 * with both. A null result is rejected, so callers of get() either receive an agent or see an
 * exception.
 */
package com.meldalor.restriction.di.module;

import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.restriction.domain.agent.IRestrictionAgent;
import com.meldalor.restriction.domain.controller.IRestrictionsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestrictionAgentModule_ProvideRestrictionAgentFactory implements Factory<IRestrictionAgent> {
  private final RestrictionAgentModule module;

  private final Provider<ISessionController> sessionControllerProvider;

  private final Provider<IRestrictionsController> restrictionControllerProvider;

  public RestrictionAgentModule_ProvideRestrictionAgentFactory(
      RestrictionAgentModule module, Provider<ISessionController> sessionControllerProvider,
      Provider<IRestrictionsController> restrictionControllerProvider) {
    this.module = module;
    this.sessionControllerProvider = sessionControllerProvider;
    this.restrictionControllerProvider = restrictionControllerProvider;
  }

  @Override
  public IRestrictionAgent get() {
    // Resolves both controllers freshly on each call and then delegates to the static helper. This
    // keeps the null check in one place.
    return proxyProvideRestrictionAgent(module, sessionControllerProvider.get(), restrictionControllerProvider.get());
  }

  public static RestrictionAgentModule_ProvideRestrictionAgentFactory create(
      RestrictionAgentModule module, Provider<ISessionController> sessionControllerProvider,
      Provider<IRestrictionsController> restrictionControllerProvider) {
    return new RestrictionAgentModule_ProvideRestrictionAgentFactory(module, sessionControllerProvider, restrictionControllerProvider);
  }

  public static IRestrictionAgent proxyProvideRestrictionAgent(RestrictionAgentModule instance,
      ISessionController sessionController, IRestrictionsController restrictionController) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null. It is usable directly by code that already holds the two controllers.
    return Preconditions.checkNotNull(instance.provideRestrictionAgent(sessionController, restrictionController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
