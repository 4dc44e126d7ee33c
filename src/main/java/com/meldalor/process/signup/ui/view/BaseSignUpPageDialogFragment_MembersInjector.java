/*
 * Fills the dependency members of a BaseSignUpPageDialogFragment through Dagger's MembersInjector
 * contract. The constructor, or the static create factory, only keeps eight javax.inject
 * Providers, and nothing is resolved at that point. injectMembers later calls get on each Provider
 * once, in a fixed order, and passes each result to the matching static inject method of
 * BaseFragment_MembersInjector. The dialog fragment receives the same eight members as the other
 * sign-up injectors here, with no analytics controller.
 */
package com.meldalor.process.signup.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.signup.ui.view.data.SignUpViewState;
import com.meldalor.process.signup.ui.viewmodel.IBaseSignUpViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The two type parameters pair the view model with its state type: VM must be an
 * IBaseSignUpViewModel whose state S is a SignUpViewState, and the same pairing carries into the
 * fragment type being injected.
 */
public final class BaseSignUpPageDialogFragment_MembersInjector<VM extends IBaseSignUpViewModel<S>, S extends SignUpViewState>
        implements MembersInjector<BaseSignUpPageDialogFragment<VM, S>> {
    /**
     * Supplies the view model and is typed by VM, so a provider for a view model with a different
     * state type does not compile here.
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
     * Stores the providers as given, with no null checks and no calls to get; a null provider only
     * shows up as a NullPointerException once injectMembers reaches it.
     */
    public BaseSignUpPageDialogFragment_MembersInjector(Provider<VM> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<ISessionController.Watcher> sessionWatcherProvider,
            Provider<IProfileController.Watcher> profileWatcherProvider,
            Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider,
            Provider<IIntentHandler> intentHandlerProvider) {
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
     * Static factory returning the interface type. VM and S are inferred from the view model
     * provider at the call site, and the result is the same as calling the constructor.
     */
    public static <VM extends IBaseSignUpViewModel<S>, S extends SignUpViewState> MembersInjector<BaseSignUpPageDialogFragment<VM, S>> create(Provider<VM> viewModelProvider,
                                                                                                                                               Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider,
                                                                                                                                               Provider<ISessionController.Watcher> sessionWatcherProvider,
                                                                                                                                               Provider<IProfileController.Watcher> profileWatcherProvider,
                                                                                                                                               Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider,
                                                                                                                                               Provider<IIntentHandler> intentHandlerProvider) {
        return new BaseSignUpPageDialogFragment_MembersInjector<VM, S>(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider);
    }

    @Override
    public void injectMembers(BaseSignUpPageDialogFragment<VM, S> instance) {
        // The view model goes in first; if any get call throws, the members after it stay
        // uninjected, so this order decides what a partly injected fragment holds.
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
        BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
        BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
        BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
        // Last of the eight members. The base injector's static methods accept this dialog
        // fragment, so the same base-level injection applies to it.
        BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    }
}
