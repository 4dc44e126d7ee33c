/*
 * Fills the dependency fields of an IdentFragment for Dagger. Ten providers are stored at
 * construction, and all of them are resolved only when injectMembers runs. Eight values go to the
 * shared base-fragment setters. The last two are written by this class's own static methods
 * straight into fields of IdentFragment. Those methods are public and static, so any code can call
 * them without an instance of this injector.
 */
package com.meldalor.process.ident.ui.view;

import androidx.fragment.app.Fragment;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.ui.viewmodel.IIdentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class IdentFragment_MembersInjector implements MembersInjector<IdentFragment> {
    private final Provider<IIdentViewModel> viewModelProvider;

    private final Provider<IDialogFactory> dialogFactoryProvider;

    private final Provider<TypefaceFactory> typefaceFactoryProvider;

    private final Provider<ISessionController.Watcher> sessionWatcherProvider;

    private final Provider<IProfileController.Watcher> profileWatcherProvider;

    private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

    private final Provider<IRouter> routerProvider;

    private final Provider<IIntentHandler> intentHandlerProvider;

    private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

    /**
     * Unlike the base-fragment providers, this one feeds a field declared on IdentFragment, which
     * injectAppFeatures writes.
     */
    private final Provider<AppFeatures> appFeaturesProvider;

    /**
     * Stores the providers without calling them, so constructing the injector resolves nothing.
     */
    public IdentFragment_MembersInjector(Provider<IIdentViewModel> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider, Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<IProfileController.Watcher> profileWatcherProvider, Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider, Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider, Provider<AppFeatures> appFeaturesProvider) {
        this.viewModelProvider = viewModelProvider;
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.typefaceFactoryProvider = typefaceFactoryProvider;
        this.sessionWatcherProvider = sessionWatcherProvider;
        this.profileWatcherProvider = profileWatcherProvider;
        this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
        this.routerProvider = routerProvider;
        this.intentHandlerProvider = intentHandlerProvider;
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.appFeaturesProvider = appFeaturesProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the same ten providers in the same
     * order.
     */
    public static MembersInjector<IdentFragment> create(Provider<IIdentViewModel> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider, Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<IProfileController.Watcher> profileWatcherProvider, Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider, Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider, Provider<AppFeatures> appFeaturesProvider) {
        return new IdentFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, childFragmentInjectorProvider, appFeaturesProvider);
    }

    /**
     * Resolves every provider once per call, in declaration order, and passes each value on
     * without a null check. An exception from any get stops the sequence, and the fields after it
     * keep their previous values.
     */
    @Override
    public void injectMembers(IdentFragment instance) {
        BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
        BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
        BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
        BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
        BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
        BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
        // The child-fragment injector and appFeatures are written after all base-fragment members,
        // through this class's own setters rather than a superclass helper.
        injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
        injectAppFeatures(instance, appFeaturesProvider.get());
    }

    /**
     * Public static setter that writes the field directly, so the field must be visible from this
     * package. It replaces any earlier value without checking it.
     */
    public static void injectChildFragmentInjector(IdentFragment instance,
            DispatchingAndroidInjector<Object> childFragmentInjector) {
        instance.childFragmentInjector = childFragmentInjector;
    }

    /**
     * Same pattern as injectChildFragmentInjector: a plain field assignment with no null check,
     * callable without an injector instance.
     */
    public static void injectAppFeatures(IdentFragment instance, AppFeatures appFeatures) {
        instance.appFeatures = appFeatures;
    }
}
