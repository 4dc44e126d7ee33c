/*
 * Fills the dependency fields of a SimpleIdentOrchestratorFragment for Dagger. The constructor and
 * create only store nine providers, and nothing is resolved until injectMembers runs. That method
 * calls get on each provider once and hands each result to static setters owned by the
 * base-fragment and process-orchestrator injectors. Because those setters are shared, this class
 * has no field-writing code of its own, so a change to the fragment's hierarchy means changing
 * which helper each value goes through.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view.orchestrator;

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
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator.ISimpleIdentOrchestratorViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SimpleIdentOrchestratorFragment_MembersInjector implements MembersInjector<SimpleIdentOrchestratorFragment> {
    /**
     * Supplies the screen's view model. It is typed to the simple ident orchestrator interface
     * here, but it is stored through the base fragment's general view model setter.
     */
    private final Provider<ISimpleIdentOrchestratorViewModel> viewModelProvider;

    private final Provider<IDialogFactory> dialogFactoryProvider;

    private final Provider<TypefaceFactory> typefaceFactoryProvider;

    private final Provider<ISessionController.Watcher> sessionWatcherProvider;

    private final Provider<IProfileController.Watcher> profileWatcherProvider;

    private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

    private final Provider<IRouter> routerProvider;

    private final Provider<IIntentHandler> intentHandlerProvider;

    /**
     * This is the only provider that feeds the orchestrator-level setter rather than a
     * base-fragment one.
     */
    private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

    public SimpleIdentOrchestratorFragment_MembersInjector(Provider<ISimpleIdentOrchestratorViewModel> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider, Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<IProfileController.Watcher> profileWatcherProvider, Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider, Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider) {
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
     * Static entry point that does the same as the constructor. The providers are kept and not
     * called, so creating the injector resolves no dependencies.
     */
    public static MembersInjector<SimpleIdentOrchestratorFragment> create(Provider<ISimpleIdentOrchestratorViewModel> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider, Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<IProfileController.Watcher> profileWatcherProvider, Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider, Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider) {
        return new SimpleIdentOrchestratorFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, childFragmentInjectorProvider);
    }

    /**
     * Each call invokes get on all nine providers, so whether the fragment receives a shared or a
     * new object depends only on how each binding is scoped. Values are passed on without a null
     * check.
     */
    @Override
    public void injectMembers(SimpleIdentOrchestratorFragment instance) {
        // Base-fragment members are written before the orchestrator member. If a provider throws
        // here, the fields after it stay unset and the fragment is only partly injected.
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
        BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
        BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
        BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
        BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
        // The child-fragment injector is set through the orchestrator fragment injector's static
        // helper rather than a local method, since this class declares none.
        ProcessOrchestratorFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    }
}
