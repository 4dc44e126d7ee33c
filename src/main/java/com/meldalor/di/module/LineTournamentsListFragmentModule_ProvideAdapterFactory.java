/*
 * Supplies a LineTournamentsAdapter by resolving the LineTournamentsListFragment and passing it to
 * LineTournamentsListFragmentModule.provideAdapter, rejecting a null adapter. create() mirrors the
 * constructor, and proxyProvideAdapter takes a fragment already in hand.
 */
package com.meldalor.di.module;

import com.meldalor.ui.view.adapter.LineTournamentsAdapter;
import com.meldalor.ui.view.fragment.LineTournamentsListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LineTournamentsListFragmentModule_ProvideAdapterFactory implements Factory<LineTournamentsAdapter> {
  private final LineTournamentsListFragmentModule module;

  /**
   * The fragment is looked up on every get(), so each adapter is built for whichever fragment the
   * provider returns at that moment.
   */
  private final Provider<LineTournamentsListFragment> fragmentProvider;

  public LineTournamentsListFragmentModule_ProvideAdapterFactory(LineTournamentsListFragmentModule module, Provider<LineTournamentsListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LineTournamentsAdapter get() {
    // Calls the module once per get(), so whether adapters are reused depends on scoping outside
    // this class. A null adapter throws NullPointerException.
    return Preconditions.checkNotNull(module.provideAdapter(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LineTournamentsListFragmentModule_ProvideAdapterFactory create(LineTournamentsListFragmentModule module, Provider<LineTournamentsListFragment> fragmentProvider) {
    return new LineTournamentsListFragmentModule_ProvideAdapterFactory(module, fragmentProvider);
  }

  public static LineTournamentsAdapter proxyProvideAdapter(LineTournamentsListFragmentModule instance, LineTournamentsListFragment fragment) {
    return Preconditions.checkNotNull(instance.provideAdapter(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
