/*
 * Injects a GosuslugiIdentPendingIdentFragment through Dagger's MembersInjector contract, using
 * only the eight dependencies shared by the fragments here and adding no member of its own. The
 * providers are kept from construction. On each injectMembers call they are read in turn and
 * handed, together with the fragment, to BaseFragment_MembersInjector's static methods.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.IGosuslugiIdentPendingIdentViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Has no type parameters; its provider field fixes the view model type to
 * IGosuslugiIdentPendingIdentViewModel.
 */
public final class GosuslugiIdentPendingIdentFragment_MembersInjector
		implements MembersInjector<GosuslugiIdentPendingIdentFragment> {

	/**
	 * The only provider that differs from the other non-generic injectors here; its value goes to
	 * the same base injectViewModel call.
	 */
	private final Provider<IGosuslugiIdentPendingIdentViewModel> viewModelProvider;
	private final Provider<IDialogFactory> dialogFactoryProvider;
	private final Provider<TypefaceFactory> typefaceFactoryProvider;
	private final Provider<ISessionController.Watcher> sessionWatcherProvider;
	private final Provider<IProfileController.Watcher> profileWatcherProvider;
	private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;
	private final Provider<IRouter> routerProvider;
	private final Provider<IIntentHandler> intentHandlerProvider;

	/**
	 * Keeps references only; no get() happens until injectMembers, so failing bindings surface at
	 * injection time.
	 */
	public GosuslugiIdentPendingIdentFragment_MembersInjector(
			Provider<IGosuslugiIdentPendingIdentViewModel> viewModelProvider,
			Provider<IDialogFactory> dialogFactoryProvider,
			Provider<TypefaceFactory> typefaceFactoryProvider,
			Provider<ISessionController.Watcher> sessionWatcherProvider,
			Provider<IProfileController.Watcher> profileWatcherProvider,
			Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
			Provider<IRouter> routerProvider,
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
	 * Static factory equal to the constructor, with parameters in the same order.
	 */
	public static MembersInjector<GosuslugiIdentPendingIdentFragment> create(
			Provider<IGosuslugiIdentPendingIdentViewModel> viewModelProvider,
			Provider<IDialogFactory> dialogFactoryProvider,
			Provider<TypefaceFactory> typefaceFactoryProvider,
			Provider<ISessionController.Watcher> sessionWatcherProvider,
			Provider<IProfileController.Watcher> profileWatcherProvider,
			Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
			Provider<IRouter> routerProvider,
			Provider<IIntentHandler> intentHandlerProvider) {

		return new GosuslugiIdentPendingIdentFragment_MembersInjector(viewModelProvider, dialogFactoryProvider,
				typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider,
				inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider);
	}

	@Override
	public void injectMembers(GosuslugiIdentPendingIdentFragment instance) {
		// Each provider is read once per injection in this order; if one throws, the members
		// listed after it are not injected. Nothing follows the base members, because this
		// fragment has no extra dependency.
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
