/*
 * Supplies IFooterVMDelegate instances to a Dagger graph by resolving seven dependencies from
 * their providers and passing them to the module's bindFooterVMDelegate method. The instance path
 * (get) and the static path (bindFooterVMDelegate) end in the same module call, and the static
 * method rejects a null result. Nothing is cached here: each get() resolves every provider again
 * and asks the module for a delegate, so any sharing of instances comes from the providers or the
 * module, not from this factory.
 */
package com.meldalor.footer.impl.fon.di;

import com.solrerix.ui.core.common.formatter.IImageUrlFormatter;
import com.solrerix.ui.core.common.formatter.IUrlFormatter;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.footer.api.ui.IFooterVMDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FooterVMDelegateChildFragmentModule_BindFooterVMDelegateFactory implements Factory<IFooterVMDelegate> {
  /**
   * Module whose own bindFooterVMDelegate builds the delegate; the factory only gathers its
   * arguments.
   */
  private final FooterVMDelegateChildFragmentModule module;

  /**
   * Providers are kept unresolved and are only called inside get(), so building the factory does
   * not create any dependency.
   */
  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IUrlFormatter> urlFormatterProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  private final Provider<IImageUrlFormatter> imageUrlFormatterProvider;

  public FooterVMDelegateChildFragmentModule_BindFooterVMDelegateFactory(
      FooterVMDelegateChildFragmentModule module,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IUrlFormatter> urlFormatterProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IImageUrlFormatter> imageUrlFormatterProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.scopesProvider = scopesProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.urlFormatterProvider = urlFormatterProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.imageUrlFormatterProvider = imageUrlFormatterProvider;
  }

  @Override
  public IFooterVMDelegate get() {
    // Each provider's get() is called once per call, in the order of the module method's
    // parameters.
    return bindFooterVMDelegate(module, schedulersProvider.get(), scopesProvider.get(), appFeaturesProvider.get(), urlFormatterProvider.get(), localeManagerProvider.get(), contentRepositoryProvider.get(), imageUrlFormatterProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor; it adds no checks on the module or the
   * providers.
   */
  public static FooterVMDelegateChildFragmentModule_BindFooterVMDelegateFactory create(
      FooterVMDelegateChildFragmentModule module,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IUrlFormatter> urlFormatterProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IImageUrlFormatter> imageUrlFormatterProvider) {
    return new FooterVMDelegateChildFragmentModule_BindFooterVMDelegateFactory(module, schedulersProvider, scopesProvider, appFeaturesProvider, urlFormatterProvider, localeManagerProvider, contentRepositoryProvider, imageUrlFormatterProvider);
  }

  public static IFooterVMDelegate bindFooterVMDelegate(
      FooterVMDelegateChildFragmentModule instance, ISchedulerProvider schedulersProvider,
      IScopesProvider scopesProvider, IAppFeatures appFeaturesProvider,
      IUrlFormatter urlFormatterProvider, ILocaleManager localeManagerProvider,
      IContentRepositoryRx contentRepositoryProvider,
      IImageUrlFormatter imageUrlFormatterProvider) {
    // checkNotNullFromProvides throws if the module returns null, so a null delegate never reaches
    // the graph through this binding.
    return Preconditions.checkNotNullFromProvides(instance.bindFooterVMDelegate(schedulersProvider, scopesProvider, appFeaturesProvider, urlFormatterProvider, localeManagerProvider, contentRepositoryProvider, imageUrlFormatterProvider));
  }
}
