/*
 * Fills the dependency fields of a DepositLimitsOrchestratorFragment from ten providers kept since
 * construction. injectMembers takes one value from each provider. It hands them first to the
 * static setters of the base fragment and process orchestrator injectors, then to this class's own
 * setter for the date format factory. Nothing is cached here, so each injectMembers call asks
 * every provider again, and whether two fragments share an object is decided by the providers'
 * bindings.
 */
package com.meldalor.process.depositlimits.ui.view.orchestrator;

import androidx.fragment.app.Fragment;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.core.ui.view.ProcessOrchestratorFragment_MembersInjector;
import com.meldalor.process.depositlimits.ui.viewmodel.orchestrator.IDepositLimitsOrchestratorViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * One injector can serve any number of fragment instances, because its only state is the final
 * provider references and it keeps no per-fragment data between calls.
 */
public final class DepositLimitsOrchestratorFragment_MembersInjector implements MembersInjector<DepositLimitsOrchestratorFragment> {
  /**
   * Yields the orchestrator view model, which goes through the base fragment's view model setter
   * rather than into a field of this class.
   */
  private final Provider<IDepositLimitsOrchestratorViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Supplies the dispatcher that is set through the process orchestrator supertype's injector.
   */
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  /**
   * Each parameter is stored one to one, and create passes them in the same order. Nothing is
   * checked for null here, so a null provider only fails later, when injectMembers calls get on
   * it.
   */
  public DepositLimitsOrchestratorFragment_MembersInjector(
      Provider<IDepositLimitsOrchestratorViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
  }

  /**
   * Static entry point that returns this class typed as the MembersInjector interface; its
   * argument order must match the constructor's.
   */
  public static MembersInjector<DepositLimitsOrchestratorFragment> create(
      Provider<IDepositLimitsOrchestratorViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    return new DepositLimitsOrchestratorFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, childFragmentInjectorProvider, dateFormatFactoryProvider);
  }

  @Override
  public void injectMembers(DepositLimitsOrchestratorFragment instance) {
    // Supertype fields are set before the subclass field. If any provider's get throws, the calls
    // after it do not run and the fragment is left partly filled.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // The child fragment injector belongs to the process orchestrator supertype, so it is set
    // through that type's injector instead of the base fragment's.
    ProcessOrchestratorFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    // The only field declared on this fragment itself is set last, through the static setter
    // below.
    injectDateFormatFactory(instance, dateFormatFactoryProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this setter fills. Because the
   * method is public and static, any caller can set that field without an instance of this
   * injector.
   */
  @InjectedFieldSignature("com.meldalor.process.depositlimits.ui.view.orchestrator.DepositLimitsOrchestratorFragment.dateFormatFactory")
  public static void injectDateFormatFactory(DepositLimitsOrchestratorFragment instance,
      DateFormatFactory dateFormatFactory) {
    // This is a direct assignment, so the field must stay visible to this class; making it private
    // or renaming it breaks this line.
    instance.dateFormatFactory = dateFormatFactory;
  }
}
