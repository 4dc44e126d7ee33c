/*
 * Builds SignUpVMDelegate instances for Dagger from providers of the sign-up URL use case, a
 * scheduler source and a scopes source. Each get resolves all three in that order and hands them
 * to newInstance, which runs the delegate constructor. Nothing is cached, so repeated calls
 * produce separate delegates unless a provider returns shared objects.
 */
package com.meldalor.signup.impl.ui.delegate;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.signup.api.domain.uc.ISignUpProcessUrlUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpVMDelegate_Factory implements Factory<SignUpVMDelegate> {
  private final Provider<ISignUpProcessUrlUC> signUpProcessUrlUCProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IScopesProvider> scopesProvider;

  public SignUpVMDelegate_Factory(Provider<ISignUpProcessUrlUC> signUpProcessUrlUCProvider,
      Provider<ISchedulerProvider> schedulerProvider, Provider<IScopesProvider> scopesProvider) {
    this.signUpProcessUrlUCProvider = signUpProcessUrlUCProvider;
    this.schedulerProvider = schedulerProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public SignUpVMDelegate get() {
    return newInstance(signUpProcessUrlUCProvider.get(), schedulerProvider.get(), scopesProvider.get());
  }

  public static SignUpVMDelegate_Factory create(
      Provider<ISignUpProcessUrlUC> signUpProcessUrlUCProvider,
      Provider<ISchedulerProvider> schedulerProvider, Provider<IScopesProvider> scopesProvider) {
    // Unlike SplashLauncher_Factory, which shares one instance, each create call here returns a
    // new factory because this one carries providers.
    return new SignUpVMDelegate_Factory(signUpProcessUrlUCProvider, schedulerProvider, scopesProvider);
  }

  public static SignUpVMDelegate newInstance(ISignUpProcessUrlUC signUpProcessUrlUC,
      ISchedulerProvider schedulerProvider, IScopesProvider scopesProvider) {
    return new SignUpVMDelegate(signUpProcessUrlUC, schedulerProvider, scopesProvider);
  }
}
