/*
 * Supplies a SuperexpressAdapter for a SuperexpressFragment by resolving the fragment on each get
 * and passing it to SuperexpressFragmentModule.provideAdapter, rejecting a null adapter.
 */
package com.meldalor.di.module;

import com.meldalor.ui.view.adapter.SuperexpressAdapter;
import com.meldalor.ui.view.fragment.SuperexpressFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuperexpressFragmentModule_ProvideAdapterFactory implements Factory<SuperexpressAdapter> {
    private final SuperexpressFragmentModule module;
    private final Provider<SuperexpressFragment> fragmentProvider;

    public SuperexpressFragmentModule_ProvideAdapterFactory(SuperexpressFragmentModule module, Provider<SuperexpressFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public SuperexpressAdapter get() {
        // The fragment is fetched at call time, so each get builds the adapter against whatever
        // fragment the provider currently returns, with no caching here.
        return proxyProvideAdapter(module, fragmentProvider.get());
    }

    public static SuperexpressFragmentModule_ProvideAdapterFactory create(SuperexpressFragmentModule module, Provider<SuperexpressFragment> fragmentProvider) {
        return new SuperexpressFragmentModule_ProvideAdapterFactory(module, fragmentProvider);
    }

    public static SuperexpressAdapter proxyProvideAdapter(SuperexpressFragmentModule instance, SuperexpressFragment fragment) {
        // Throws a NullPointerException with this message if provideAdapter returns null.
        return Preconditions.checkNotNull(instance.provideAdapter(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
