/*
 * Fills the eight dependencies that a BaseCardIdentPageDialogFragment takes from its base fragment
 * type, following Dagger's MembersInjector contract. The constructor or the static create method
 * stores one javax.inject Provider per dependency. injectMembers later pulls one value from each
 * provider and hands it, with the fragment, to the matching static setter on
 * BaseFragment_MembersInjector. No analytics controller is set here, unlike the page fragment
 * injector in the same package.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentViewState;
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.IBaseCardIdentViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCardIdentPageDialogFragment_MembersInjector<VM extends IBaseCardIdentViewModel<S>, S extends CardIdentViewState> implements MembersInjector<BaseCardIdentPageDialogFragment<VM, S>> {
    /**
     * Typed by the VM parameter, so the view model handed out matches the fragment's generic view
     * model type, and VM is in turn bound to the same view state type S.
     */
    private final Provider<VM> viewModelProvider;
    private final Provider<IDialogFactory> dialogFactoryProvider;
    private final Provider<TypefaceFactory> typefaceFactoryProvider;
    private final Provider<ISessionController.Watcher> sessionWatcherProvider;
    private final Provider<IProfileController.Watcher> profileWatcherProvider;
    private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;
    private final Provider<IRouter> routerProvider;
    private final Provider<IIntentHandler> intentHandlerProvider;

    /**
     * Only stores the providers and calls none of them, so building the injector fetches no
     * dependency.
     */
    public BaseCardIdentPageDialogFragment_MembersInjector(Provider<VM> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider, Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<IProfileController.Watcher> profileWatcherProvider, Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider) {
        this.viewModelProvider = viewModelProvider;
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.typefaceFactoryProvider = typefaceFactoryProvider;
        this.sessionWatcherProvider = sessionWatcherProvider;
        this.profileWatcherProvider = profileWatcherProvider;
        this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
        this.routerProvider = routerProvider;
        this.intentHandlerProvider = intentHandlerProvider;
    }

    /**
     * Static factory with the same argument order as the constructor. VM and S are inferred from
     * the providers passed in, so callers need not spell out the generic types.
     */
    public static <VM extends IBaseCardIdentViewModel<S>, S extends CardIdentViewState> MembersInjector<BaseCardIdentPageDialogFragment<VM, S>> create(Provider<VM> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider, Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<IProfileController.Watcher> profileWatcherProvider, Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider) {
        return new com.meldalor.process.ident.identprocess.bkcard.ui.view.BaseCardIdentPageDialogFragment_MembersInjector<VM, S>(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider);
    }

    /**
     * Each call asks every provider again via get(). Injecting two fragments with one injector
     * gives each fragment whatever its provider returns on that call.
     */
    @Override
    public void injectMembers(BaseCardIdentPageDialogFragment<VM, S> instance) {
        // Fields are set in a fixed order, view model first. If any get() or setter throws, the
        // fields before it stay set and the ones after it keep their prior values.
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
        BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
        BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
        BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
        BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    }
}
