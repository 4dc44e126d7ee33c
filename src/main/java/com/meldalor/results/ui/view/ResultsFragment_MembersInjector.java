/*
 * Fills the dependency fields of a ResultsFragment. Eight of the fields are in the base fragment
 * and are set through the static setters of BaseFragment_MembersInjector. A ninth field, the
 * DateFormatFactory declared on ResultsFragment itself, is set by this class's own
 * injectDateFormatFactory. Providers are stored at construction and are asked for values only
 * inside injectMembers, with one get() per field on each injection. Dagger gets this injector
 * through create and runs injectMembers on a fragment that is already constructed, so the fragment
 * must not read these fields before that call completes.
 */
package com.meldalor.results.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.results.ui.viewmodel.IResultsViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ResultsFragment_MembersInjector implements MembersInjector<ResultsFragment> {
  private final Provider<IResultsViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * This is the only provider the filter-fragment injector does not also have. It supplies the one
   * field that belongs to ResultsFragment and not to its base class.
   */
  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  /**
   * Stores all nine providers without resolving any of them. The DateFormatFactory provider comes
   * last, matching its position in create and in injectMembers.
   */
  public ResultsFragment_MembersInjector(Provider<IResultsViewModel> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider, Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<IProfileController.Watcher> profileWatcherProvider, Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider, Provider<DateFormatFactory> dateFormatFactoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
  }

  /**
   * Passes every argument straight to the constructor in the same order. A new parameter must be
   * added to both signatures and to the call below.
   */
  public static MembersInjector<ResultsFragment> create(
      Provider<IResultsViewModel> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider, Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<IProfileController.Watcher> profileWatcherProvider, Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider, Provider<DateFormatFactory> dateFormatFactoryProvider) {
    return new ResultsFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, dateFormatFactoryProvider);
  }

  @Override
  public void injectMembers(ResultsFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    injectDateFormatFactory(instance, dateFormatFactoryProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this method writes. The method
   * assigns instance.dateFormatFactory directly from the same package, so the field cannot be
   * private, and renaming it breaks this assignment as well as making the annotation string out of
   * date.
   */
  @InjectedFieldSignature("com.meldalor.results.ui.view.ResultsFragment.dateFormatFactory")
  public static void injectDateFormatFactory(
      ResultsFragment instance, DateFormatFactory dateFormatFactory) {
    // This is a plain assignment with no null check, so whatever the provider returned, null
    // included, is stored on the fragment.
    instance.dateFormatFactory = dateFormatFactory;
  }
}
