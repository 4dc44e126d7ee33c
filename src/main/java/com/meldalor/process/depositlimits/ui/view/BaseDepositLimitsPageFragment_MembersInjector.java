/*
 * Fills the injected fields of a deposit limits page fragment from a fixed set of nine providers.
 * A caller builds the injector once, through create or the constructor, then calls injectMembers
 * on each fragment instance. Each call asks every provider for a value with get and writes it into
 * the fragment. Eight values go through the static setters of BaseFragment_MembersInjector. The
 * ninth, the analytics controller, goes through this class's own static setter, which the
 * injectors of the page subclasses also call to fill the same field.
 */
package com.meldalor.process.depositlimits.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.depositlimits.ui.view.data.DepositLimitsViewState;
import com.meldalor.process.depositlimits.ui.viewmodel.IBaseDepositLimitsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The type parameters mirror those of BaseDepositLimitsPageFragment: VM must be a view model over
 * the view state type S, so the provider for VM yields the exact view model type the fragment is
 * declared with.
 */
public final class BaseDepositLimitsPageFragment_MembersInjector<VM extends IBaseDepositLimitsViewModel<S>, S extends DepositLimitsViewState> implements MembersInjector<BaseDepositLimitsPageFragment<VM, S>> {
    /**
     * Read on every injectMembers call; whether each call gets a fresh view model or a shared one
     * depends only on how this provider was bound.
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
     * The one provider whose value is written by this class's own setter rather than by the base
     * fragment injector.
     */
    private final Provider<IAnalyticController> analyticsControllerProvider;

    /**
     * Only stores the providers and calls no get here, so nothing is resolved until injectMembers
     * runs, and a null provider is not rejected until get is called on it.
     */
    public BaseDepositLimitsPageFragment_MembersInjector(Provider<VM> viewModelProvider,
                                                         Provider<IDialogFactory> dialogFactoryProvider,
                                                         Provider<TypefaceFactory> typefaceFactoryProvider,
                                                         Provider<ISessionController.Watcher> sessionWatcherProvider,
                                                         Provider<IProfileController.Watcher> profileWatcherProvider,
                                                         Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
                                                         Provider<IRouter> routerProvider,
                                                         Provider<IIntentHandler> intentHandlerProvider,
                                                         Provider<IAnalyticController> analyticsControllerProvider) {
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
     * Static factory that returns a new injector over the same nine providers, with VM and S taken
     * from the call site.
     */
    public static <VM extends IBaseDepositLimitsViewModel<S>, S extends DepositLimitsViewState> MembersInjector<BaseDepositLimitsPageFragment<VM, S>> create(
            Provider<VM> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider,
            Provider<TypefaceFactory> typefaceFactoryProvider,
            Provider<ISessionController.Watcher> sessionWatcherProvider,
            Provider<IProfileController.Watcher> profileWatcherProvider,
            Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider,
            Provider<IIntentHandler> intentHandlerProvider,
            Provider<IAnalyticController> analyticsControllerProvider) {
        return new BaseDepositLimitsPageFragment_MembersInjector<>(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
    }

    @Override
    public void injectMembers(BaseDepositLimitsPageFragment<VM, S> instance) {
        // Base fields are filled first, one provider lookup each, in the same order as the
        // constructor's parameters; if any get throws, the fields after it are not written.
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
        BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
        BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
        BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
        BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
        // The analytics controller is set last and is the only field assigned inside this class.
        injectAnalyticsController(instance, analyticsControllerProvider.get());
    }

    /**
     * Writes the field directly, so analyticsController must be visible to this package rather
     * than private. A null instance throws NullPointerException here, while a null controller is
     * stored as is. Being static and generic, it accepts any subclass fragment, which is how the
     * other deposit limits injectors reuse it.
     */
    public static <VM extends IBaseDepositLimitsViewModel<S>, S extends DepositLimitsViewState> void injectAnalyticsController(
            BaseDepositLimitsPageFragment<VM, S> instance, IAnalyticController analyticsController) {
        instance.analyticsController = analyticsController;
    }
}
