/*
 * Creates ChatViewModel objects from sixteen dependency providers, among them the saved state
 * handle, the chat controller, the chat use cases and the session and profile controllers. The
 * constructor and create only store the providers. get() resolves all of them and passes the
 * results to newInstance, which alone calls the ChatViewModel constructor. The parameter order is
 * the same in the constructor, create, get and newInstance.
 */
package com.meldalor.feature.chat.impl.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.core.impl.fon.helper.ScreenByTypeHelper;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.feature.chat.api.domain.controller.IChatController;
import com.meldalor.feature.chat.api.domain.usecase.IChatMessagesUC;
import com.meldalor.feature.chat.api.domain.usecase.IChatNewMessageUC;
import com.meldalor.feature.chat.api.domain.usecase.IEltebexUserDataCacheUC;
import com.meldalor.footer.api.ui.IFooterVMDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  /**
   * Each provider field is final and assigned once in the constructor; none of them is read until
   * get() runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IChatController> controllerProvider;

  private final Provider<IChatMessagesUC> chatMessagesUCProvider;

  private final Provider<IChatNewMessageUC> chatNewMessageUCProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  private final Provider<ScreenByTypeHelper> screenHelperProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<ISessionController> sessionControllerProvider;

  private final Provider<IEltebexUserDataCacheUC> eltebexUserDataCacheUCProvider;

  private final Provider<IProfileController> profileControllerProvider;

  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  /**
   * All sixteen dependency types differ, so passing two providers in the wrong order fails to
   * compile rather than wiring the wrong object.
   */
  public ChatViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulerProvider,
      Provider<IChatController> controllerProvider,
      Provider<IChatMessagesUC> chatMessagesUCProvider,
      Provider<IChatNewMessageUC> chatNewMessageUCProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<ScreenByTypeHelper> screenHelperProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ISessionController> sessionControllerProvider,
      Provider<IEltebexUserDataCacheUC> eltebexUserDataCacheUCProvider,
      Provider<IProfileController> profileControllerProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider) {
    // Only stores references; no provider is resolved here, so constructing the factory has no
    // effect on any dependency.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulerProvider = schedulerProvider;
    this.controllerProvider = controllerProvider;
    this.chatMessagesUCProvider = chatMessagesUCProvider;
    this.chatNewMessageUCProvider = chatNewMessageUCProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
    this.screenHelperProvider = screenHelperProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.eltebexUserDataCacheUCProvider = eltebexUserDataCacheUCProvider;
    this.profileControllerProvider = profileControllerProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
  }

  @Override
  public ChatViewModel get() {
    // Resolves each of the sixteen providers once, left to right in argument order, and then
    // builds a new view model. For example, two calls make thirty-two provider lookups and return
    // two separate ChatViewModel objects. Those objects may still share any dependency that a
    // provider returns as the same object.
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulerProvider.get(), controllerProvider.get(), chatMessagesUCProvider.get(), chatNewMessageUCProvider.get(), appFeaturesProvider.get(), contentRepositoryProvider.get(), localeManagerProvider.get(), footerVMDelegateProvider.get(), screenHelperProvider.get(), appMetaInfoProvider.get(), sessionControllerProvider.get(), eltebexUserDataCacheUCProvider.get(), profileControllerProvider.get(), dateFormatFactoryProvider.get());
  }

  /**
   * Static alternative to the constructor that returns a new factory over the same sixteen
   * providers; it checks nothing itself, so a null provider is noticed only when get()
   * dereferences it.
   */
  public static ChatViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulerProvider,
      Provider<IChatController> controllerProvider,
      Provider<IChatMessagesUC> chatMessagesUCProvider,
      Provider<IChatNewMessageUC> chatNewMessageUCProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<ScreenByTypeHelper> screenHelperProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ISessionController> sessionControllerProvider,
      Provider<IEltebexUserDataCacheUC> eltebexUserDataCacheUCProvider,
      Provider<IProfileController> profileControllerProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider) {
    return new ChatViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulerProvider, controllerProvider, chatMessagesUCProvider, chatNewMessageUCProvider, appFeaturesProvider, contentRepositoryProvider, localeManagerProvider, footerVMDelegateProvider, screenHelperProvider, appMetaInfoProvider, sessionControllerProvider, eltebexUserDataCacheUCProvider, profileControllerProvider, dateFormatFactoryProvider);
  }

  /**
   * Takes dependencies that are already resolved and is the only place that calls the
   * ChatViewModel constructor, so any change to that constructor's parameters needs matching
   * changes here, in get() and in the provider fields.
   */
  public static ChatViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulerProvider,
      IChatController controller, IChatMessagesUC chatMessagesUC, IChatNewMessageUC chatNewMessageUC,
      IAppFeatures appFeatures, IContentRepositoryRx contentRepository, ILocaleManager localeManager,
      IFooterVMDelegate footerVMDelegate, ScreenByTypeHelper screenHelper, IAppMetaInfo appMetaInfo,
      ISessionController sessionController, IEltebexUserDataCacheUC eltebexUserDataCacheUC,
      IProfileController profileController, IDateFormatFactory dateFormatFactory) {
    return new ChatViewModel(savedStateHandle, scopesProvider, schedulerProvider, controller, chatMessagesUC, chatNewMessageUC, appFeatures, contentRepository, localeManager, footerVMDelegate, screenHelper, appMetaInfo, sessionController, eltebexUserDataCacheUC, profileController, dateFormatFactory);
  }
}
