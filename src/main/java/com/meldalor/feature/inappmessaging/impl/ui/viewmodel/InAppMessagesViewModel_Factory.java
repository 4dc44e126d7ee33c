/*
 * Builds InAppMessagesViewModel instances for Dagger from ten injected providers. On each get()
 * call, every provider is read once and the values are handed to newInstance in the constructor's
 * parameter order; newInstance then calls the view model constructor directly. create wraps a set
 * of providers in a new factory. Callers that already hold the dependencies can use newInstance
 * and skip the providers. The factory keeps no state beyond its final provider references, so one
 * instance can serve any number of get() calls.
 */
package com.meldalor.feature.inappmessaging.impl.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.footer.api.ui.IFooterVMDelegate;
import com.meldalor.inappmessaging.api.domain.controller.IInAppMessagingController;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InAppMessagesViewModel_Factory implements Factory<InAppMessagesViewModel> {
  // Each provider is stored unchanged and queried only in get(). Whether repeated get() calls see
  // the same SavedStateHandle or a new one depends on how the bound provider is scoped.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IInAppMessagingController> controllerProvider;

  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  // Assigns the ten providers in parameter order without null checks, so a null provider shows up
  // only as a NullPointerException when get() first runs.
  public InAppMessagesViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IInAppMessagingController> controllerProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulerProvider = schedulerProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.controllerProvider = controllerProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
  }

  // Every call builds a separate view model, invoking the providers left to right in the same
  // order as the constructor parameters.
  @Override
  public InAppMessagesViewModel get() {
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulerProvider.get(), sessionWatcherProvider.get(), controllerProvider.get(), dateFormatFactoryProvider.get(), inAppMessagingPopupsUCProvider.get(), currencyFormatterProvider.get(), footerVMDelegateProvider.get(), appMetaInfoProvider.get());
  }

  // Has the same signature as the constructor and returns a new factory on each call rather than a
  // cached one.
  public static InAppMessagesViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IInAppMessagingController> controllerProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    return new InAppMessagesViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulerProvider, sessionWatcherProvider, controllerProvider, dateFormatFactoryProvider, inAppMessagingPopupsUCProvider, currencyFormatterProvider, footerVMDelegateProvider, appMetaInfoProvider);
  }

  // Passes its arguments straight through, in the same positions, to the InAppMessagesViewModel
  // constructor. Any change to that constructor's parameter list must be mirrored here, in create
  // and in get.
  public static InAppMessagesViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulerProvider,
      ISessionController.Watcher sessionWatcher, IInAppMessagingController controller,
      IDateFormatFactory dateFormatFactory, IInAppMessagingPopupsUC inAppMessagingPopupsUC,
      ICurrencyFormatter currencyFormatter, IFooterVMDelegate footerVMDelegate,
      IAppMetaInfo appMetaInfo) {
    return new InAppMessagesViewModel(savedStateHandle, scopesProvider, schedulerProvider, sessionWatcher, controller, dateFormatFactory, inAppMessagingPopupsUC, currencyFormatter, footerVMDelegate, appMetaInfo);
  }
}
