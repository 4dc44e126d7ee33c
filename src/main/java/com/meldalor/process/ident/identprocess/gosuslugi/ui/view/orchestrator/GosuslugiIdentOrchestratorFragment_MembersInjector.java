/*
 * Supplies a GosuslugiIdentOrchestratorFragment with its dependencies through Dagger's
 * MembersInjector contract. The injector is built once with nine Providers. Each injectMembers
 * call pulls one value from every Provider and hands it to a static inject helper: eight values go
 * to BaseFragment_MembersInjector and the child-fragment injector goes to
 * ProcessOrchestratorFragment_MembersInjector. Only the Providers are stored between calls, so
 * injecting two fragments asks each Provider twice, and whether both fragments get the same
 * objects is up to the Providers.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.view.orchestrator;

import androidx.fragment.app.Fragment;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.core.ui.view.ProcessOrchestratorFragment_MembersInjector;
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator.IGosuslugiIdentOrchestratorViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Holds one Provider per injected member in final fields that are only read, so one injector can
 * serve any number of fragment instances.
 */
public final class GosuslugiIdentOrchestratorFragment_MembersInjector implements MembersInjector<GosuslugiIdentOrchestratorFragment> {
    /**
     * Typed to the Gosuslugi orchestrator view model interface, yet handed to the base-fragment
     * view model helper in injectMembers.
     */
    private final Provider<IGosuslugiIdentOrchestratorViewModel> viewModelProvider;
    private final Provider<IDialogFactory> dialogFactoryProvider;
    private final Provider<TypefaceFactory> typefaceFactoryProvider;
    private final Provider<ISessionController.Watcher> sessionWatcherProvider;
    private final Provider<IProfileController.Watcher> profileWatcherProvider;
    private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;
    private final Provider<IRouter> routerProvider;
    private final Provider<IIntentHandler> intentHandlerProvider;
    /**
     * DispatchingAndroidInjector<Object> is Dagger Android's dispatcher that injects children by
     * their runtime class. It is the only value routed to the orchestrator-level helper rather
     * than a base-fragment one.
     */
    private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

    /**
     * Stores the Providers without calling them, so no dependency is obtained until injectMembers
     * runs.
     */
    public GosuslugiIdentOrchestratorFragment_MembersInjector(Provider<IGosuslugiIdentOrchestratorViewModel> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider, Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<IProfileController.Watcher> profileWatcherProvider, Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider, Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider) {
        this.viewModelProvider = viewModelProvider;
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.typefaceFactoryProvider = typefaceFactoryProvider;
        this.sessionWatcherProvider = sessionWatcherProvider;
        this.profileWatcherProvider = profileWatcherProvider;
        this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
        this.routerProvider = routerProvider;
        this.intentHandlerProvider = intentHandlerProvider;
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    }

    /**
     * Static equivalent of the constructor with the same parameter order; it returns the injector
     * typed as the MembersInjector interface.
     */
    public static MembersInjector<GosuslugiIdentOrchestratorFragment> create(Provider<IGosuslugiIdentOrchestratorViewModel> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider, Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<IProfileController.Watcher> profileWatcherProvider, Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider, Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider) {
        return new GosuslugiIdentOrchestratorFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, childFragmentInjectorProvider);
    }

    @Override
    public void injectMembers(GosuslugiIdentOrchestratorFragment instance) {
        // Calls get() on each Provider at injection time, in field order. A Provider that throws
        // stops injection partway, and the later helpers, including the child-fragment one, are
        // never called.
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
        BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
        BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
        BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
        BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
        // Runs last, after every base-fragment helper, and is the only call at the orchestrator
        // fragment level.
        ProcessOrchestratorFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    }
}
