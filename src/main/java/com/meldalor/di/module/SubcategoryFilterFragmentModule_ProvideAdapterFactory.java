/*
 * Builds the SubcategoryFilterAdapter for a SubcategoryFilterFragment by passing the fragment from
 * its provider to SubcategoryFilterFragmentModule.provideAdapter. get() resolves the fragment on
 * each call, and the static proxy takes a fragment the caller already holds.
 */
package com.meldalor.di.module;

import com.meldalor.ui.view.adapter.SubcategoryFilterAdapter;
import com.meldalor.ui.view.fragment.SubcategoryFilterFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubcategoryFilterFragmentModule_ProvideAdapterFactory
  implements Factory<SubcategoryFilterAdapter> {
  private final SubcategoryFilterFragmentModule module;

  private final Provider<SubcategoryFilterFragment> fragmentProvider;

  public SubcategoryFilterFragmentModule_ProvideAdapterFactory(
      SubcategoryFilterFragmentModule module,
      Provider<SubcategoryFilterFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SubcategoryFilterAdapter get() {
    // A new module call is made on every get(), and a null adapter makes checkNotNull throw a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAdapter(fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SubcategoryFilterFragmentModule_ProvideAdapterFactory create(
      SubcategoryFilterFragmentModule module, Provider<SubcategoryFilterFragment> fragmentProvider) {
    return new SubcategoryFilterFragmentModule_ProvideAdapterFactory(module, fragmentProvider);
  }

  public static SubcategoryFilterAdapter proxyProvideAdapter(
      SubcategoryFilterFragmentModule instance, SubcategoryFilterFragment fragment) {
    return Preconditions.checkNotNull(
        instance.provideAdapter(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
