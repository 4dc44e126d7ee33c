/*
 * Builds PromoViewModel instances from seven dependency providers. The constructor only stores the
 * providers. get resolves each provider when it is called and passes the values, in constructor
 * order, to newInstance, which calls the PromoViewModel constructor. create is a static shortcut
 * to this class's constructor, and newInstance can be used directly when the dependencies are
 * already at hand.
 */
package com.meldalor.feature.promo.impl.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.welmedor.markuprenderer.commons.ui.provider.IMarkupViewObjectProvider;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.footer.api.ui.IFooterVMDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PromoViewModel_Factory implements Factory<PromoViewModel> {
  // The SavedStateHandle is fetched through a provider like the other dependencies, so each get
  // call receives whatever handle the provider supplies at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  // This field is named entitiesVoProvider, but it is a Provider wrapping an
  // IMarkupViewObjectProvider. It is resolved with get before its value reaches the view model
  // constructor.
  private final Provider<IMarkupViewObjectProvider> entitiesVoProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  public PromoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IMarkupViewObjectProvider> entitiesVoProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider, Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.entitiesVoProvider = entitiesVoProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public PromoViewModel get() {
    // Each get builds a new PromoViewModel and calls every provider once, in field order. An
    // exception from any provider stops the call before a view model is constructed.
    return newInstance(savedStateHandleProvider.get(), contentRepositoryProvider.get(), entitiesVoProvider.get(), localeManagerProvider.get(), footerVMDelegateProvider.get(), scopesProvider.get(), schedulersProvider.get());
  }

  public static PromoViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IMarkupViewObjectProvider> entitiesVoProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider, Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    return new PromoViewModel_Factory(savedStateHandleProvider, contentRepositoryProvider, entitiesVoProvider, localeManagerProvider, footerVMDelegateProvider, scopesProvider, schedulersProvider);
  }

  // The argument order follows the PromoViewModel constructor, and get relies on this method to
  // keep that mapping in one place.
  public static PromoViewModel newInstance(SavedStateHandle savedStateHandle,
      IContentRepositoryRx contentRepository, IMarkupViewObjectProvider entitiesVoProvider,
      ILocaleManager localeManager, IFooterVMDelegate footerVMDelegate, IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider) {
    return new PromoViewModel(savedStateHandle, contentRepository, entitiesVoProvider, localeManager, footerVMDelegate, scopesProvider, schedulersProvider);
  }
}
