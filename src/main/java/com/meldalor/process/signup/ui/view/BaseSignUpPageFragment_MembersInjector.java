/*
 * Injects a BaseSignUpPageFragment through Dagger's MembersInjector contract. Nine Providers are
 * stored at construction, and injectMembers resolves each once, in order. The eight shared members
 * go through BaseFragment_MembersInjector, and this class sets the analytics controller itself.
 * The public static injectAnalyticsController is the one injection step defined here, and the
 * create-process and processing injectors in this package call it for their own fragments, so its
 * signature is relied on by three classes.
 */
package com.meldalor.process.signup.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.IAnalyticController;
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
 * VM is bound to IBaseSignUpViewModel<S>, so any sign-up page fragment injected here carries a
 * view model whose state type matches S.
 */
public final class BaseSignUpPageFragment_MembersInjector<VM extends IBaseSignUpViewModel<S>, S extends SignUpViewState>
        implements MembersInjector<BaseSignUpPageFragment<VM, S>> {
    private final Provider<VM> viewModelProvider;
    private final Provider<IDialogFactory> dialogFactoryProvider;
    private final Provider<TypefaceFactory> typefaceFactoryProvider;
    private final Provider<ISessionController.Watcher> sessionWatcherProvider;
    private final Provider<IProfileController.Watcher> profileWatcherProvider;
    private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;
    private final Provider<IRouter> routerProvider;
    private final Provider<IIntentHandler> intentHandlerProvider;
    /**
     * The only provider beyond the eight the dialog variant holds; it feeds the
     * analyticsController field assigned on BaseSignUpPageFragment.
     */
    private final Provider<IAnalyticController> analyticsControllerProvider;

    /**
     * Stores the nine providers without calling get or checking for null; a null provider fails
     * with a NullPointerException only when injectMembers reaches it.
     */
    public BaseSignUpPageFragment_MembersInjector(Provider<VM> viewModelProvider,
            Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<ISessionController.Watcher> sessionWatcherProvider,
            Provider<IProfileController.Watcher> profileWatcherProvider,
            Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider,
            Provider<IIntentHandler> intentHandlerProvider, Provider<IAnalyticController> analyticsControllerProvider) {
        this.viewModelProvider = viewModelProvider;
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.typefaceFactoryProvider = typefaceFactoryProvider;
        this.sessionWatcherProvider = sessionWatcherProvider;
        this.profileWatcherProvider = profileWatcherProvider;
        this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
        this.routerProvider = routerProvider;
        this.intentHandlerProvider = intentHandlerProvider;
        this.analyticsControllerProvider = analyticsControllerProvider;
    }

    /**
     * Static factory equivalent to the constructor, with VM and S inferred from the arguments.
     */
    public static <VM extends IBaseSignUpViewModel<S>, S extends SignUpViewState> MembersInjector<BaseSignUpPageFragment<VM, S>> create(Provider<VM> viewModelProvider,
                                                                                                                                         Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider,
                                                                                                                                         Provider<ISessionController.Watcher> sessionWatcherProvider,
                                                                                                                                         Provider<IProfileController.Watcher> profileWatcherProvider,
                                                                                                                                         Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider,
                                                                                                                                         Provider<IIntentHandler> intentHandlerProvider, Provider<IAnalyticController> analyticsControllerProvider) {
        return new BaseSignUpPageFragment_MembersInjector<VM, S>(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
    }

    @Override
    public void injectMembers(BaseSignUpPageFragment<VM, S> instance) {
        // The eight shared members are set first via BaseFragment_MembersInjector; a throw from
        // any get leaves the later members, analytics included, unset.
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
        BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
        BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
        BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
        BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
        // Analytics is injected last, after the base members, through this class's own static
        // method rather than through BaseFragment_MembersInjector.
        injectAnalyticsController(instance, analyticsControllerProvider.get());
    }

    /**
     * Public and static, so other injectors can set the field without holding an instance of this
     * injector. It assigns the value as given, null included, which needs the analyticsController
     * field to be visible from this package.
     */
    public static <VM extends IBaseSignUpViewModel<S>, S extends SignUpViewState> void injectAnalyticsController(BaseSignUpPageFragment<VM, S> instance,
            IAnalyticController analyticsController) {
        instance.analyticsController = analyticsController;
    }
}
