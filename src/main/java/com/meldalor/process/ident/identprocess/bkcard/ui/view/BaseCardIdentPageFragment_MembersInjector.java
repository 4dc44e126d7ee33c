/*
 * Sets the dependencies of a BaseCardIdentPageFragment through Dagger's MembersInjector: the same
 * eight base-fragment values as the dialog variant, plus an IAnalyticController. injectMembers
 * reads one value from each stored Provider and passes the first eight to the static setters on
 * BaseFragment_MembersInjector. It then assigns the analytics controller through this class's own
 * static injectAnalyticsController. That method is public, so injectors for subclasses of the page
 * fragment call it directly instead of repeating the field write.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.IAnalyticController;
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

public final class BaseCardIdentPageFragment_MembersInjector<VM extends IBaseCardIdentViewModel<S>, S extends CardIdentViewState> implements MembersInjector<BaseCardIdentPageFragment<VM, S>> {
    private final Provider<VM> viewModelProvider;
    private final Provider<IDialogFactory> dialogFactoryProvider;
    private final Provider<TypefaceFactory> typefaceFactoryProvider;
    private final Provider<ISessionController.Watcher> sessionWatcherProvider;
    private final Provider<IProfileController.Watcher> profileWatcherProvider;
    private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;
    private final Provider<IRouter> routerProvider;
    private final Provider<IIntentHandler> intentHandlerProvider;
    /**
     * The ninth provider, and the only one not shared with the base-fragment injection; its value
     * lands in the fragment's analyticsController field.
     */
    private final Provider<IAnalyticController> analyticsControllerProvider;

    /**
     * Stores the providers only; dependencies are fetched later, once per injectMembers call.
     */
    public BaseCardIdentPageFragment_MembersInjector(Provider<VM> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider, Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<IProfileController.Watcher> profileWatcherProvider, Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider, Provider<IAnalyticController> analyticsControllerProvider) {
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
     * Lets callers obtain an injector with VM and S inferred from the providers' types.
     */
    public static <VM extends IBaseCardIdentViewModel<S>, S extends CardIdentViewState> MembersInjector<BaseCardIdentPageFragment<VM, S>> create(Provider<VM> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider, Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<IProfileController.Watcher> profileWatcherProvider, Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider, Provider<IAnalyticController> analyticsControllerProvider) {
        return new com.meldalor.process.ident.identprocess.bkcard.ui.view.BaseCardIdentPageFragment_MembersInjector<VM, S>(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
    }

    @Override
    public void injectMembers(BaseCardIdentPageFragment<VM, S> instance) {
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
        BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
        BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
        BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
        BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
        // Runs after all base-fragment setters, so the analytics controller is the last field
        // written. A failure in any earlier get() leaves it unset.
        injectAnalyticsController(instance, analyticsControllerProvider.get());
    }

    /**
     * Writes the field directly, which needs analyticsController to be visible in this package.
     * Because it is static and generic over VM and S, it accepts any subclass instance, so the
     * create-process and processing injectors reuse it to fill the same inherited field.
     */
    public static <VM extends IBaseCardIdentViewModel<S>, S extends CardIdentViewState> void injectAnalyticsController(BaseCardIdentPageFragment<VM, S> instance, IAnalyticController analyticsController) {
        instance.analyticsController = analyticsController;
    }
}
