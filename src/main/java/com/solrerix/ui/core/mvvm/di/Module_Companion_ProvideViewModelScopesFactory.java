/*
 * Produces ViewModelScopes for Dagger by handing an IDispatchersProvider to the companion provides
 * method on Module. get fetches the dispatchers from the held provider and routes them through the
 * static provideViewModelScopes, which is the single path to that method.
 */
package com.solrerix.ui.core.mvvm.di;

import com.solrerix.core.common.dispatchers.IDispatchersProvider;
import com.solrerix.ui.core.mvvm.ViewModelScopes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_Companion_ProvideViewModelScopesFactory implements Factory<ViewModelScopes> {
  private final Provider<IDispatchersProvider> dispatchersProvider;

  public Module_Companion_ProvideViewModelScopesFactory(
      Provider<IDispatchersProvider> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ViewModelScopes get() {
    return provideViewModelScopes(dispatchersProvider.get());
  }

  public static Module_Companion_ProvideViewModelScopesFactory create(
      Provider<IDispatchersProvider> dispatchersProvider) {
    return new Module_Companion_ProvideViewModelScopesFactory(dispatchersProvider);
  }

  public static ViewModelScopes provideViewModelScopes(IDispatchersProvider dispatchersProvider) {
    // checkNotNullFromProvides throws if the provides method returns null, so a null scopes object
    // never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(Module.Companion.provideViewModelScopes(dispatchersProvider));
  }
}
