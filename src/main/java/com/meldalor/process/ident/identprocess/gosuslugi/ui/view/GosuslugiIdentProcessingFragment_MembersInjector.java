/*
 * Injects a GosuslugiIdentProcessingFragment through Dagger's MembersInjector contract, with the
 * eight base dependencies plus an IAnalyticController. Base values go through
 * BaseFragment_MembersInjector. The analytics controller goes through
 * BaseGosuslugiIdentPageFragment_MembersInjector.injectAnalyticsController, which compiles only
 * because this fragment is accepted as a BaseGosuslugiIdentPageFragment. Providers are stored at
 * construction and read only inside injectMembers.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.IGosuslugiIdentProcessingViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GosuslugiIdentProcessingFragment_MembersInjector
		implements MembersInjector<GosuslugiIdentProcessingFragment> {

	/**
	 * Typed to the processing view model interface; the value reaches the fragment through the
	 * base injectViewModel call.
	 */
	private final Provider<IGosuslugiIdentProcessingViewModel> viewModelProvider;
	private final Provider<IDialogFactory> dialogFactoryProvider;
	private final Provider<TypefaceFactory> typefaceFactoryProvider;
	private final Provider<ISessionController.Watcher> sessionWatcherProvider;
	private final Provider<IProfileController.Watcher> profileWatcherProvider;
	private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;
	private final Provider<IRouter> routerProvider;
	private final Provider<IIntentHandler> intentHandlerProvider;
	/**
	 * Feeds the analyticsController field that is reached through the base page fragment type, not
	 * through a field set by this class.
	 */
	private final Provider<IAnalyticController> analyticsControllerProvider;

	/**
	 * Only stores the providers; none is called until injectMembers, so binding failures appear at
	 * injection time.
	 */
	public GosuslugiIdentProcessingFragment_MembersInjector(
			Provider<IGosuslugiIdentProcessingViewModel> viewModelProvider,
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
	 * Static factory equal to the constructor, with analyticsControllerProvider last to match the
	 * constructor's order.
	 */
	public static MembersInjector<GosuslugiIdentProcessingFragment> create(
			Provider<IGosuslugiIdentProcessingViewModel> viewModelProvider,
			Provider<IDialogFactory> dialogFactoryProvider,
			Provider<TypefaceFactory> typefaceFactoryProvider,
			Provider<ISessionController.Watcher> sessionWatcherProvider,
			Provider<IProfileController.Watcher> profileWatcherProvider,
			Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
			Provider<IRouter> routerProvider,
			Provider<IIntentHandler> intentHandlerProvider,
			Provider<IAnalyticController> analyticsControllerProvider) {

		return new GosuslugiIdentProcessingFragment_MembersInjector(viewModelProvider, dialogFactoryProvider,
				typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider,
				inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider,
				analyticsControllerProvider);

	}

	@Override
	public void injectMembers(GosuslugiIdentProcessingFragment instance) {
		// Base members are filled first, each from a get() call made during this injection; an
		// exception from any of them stops the sequence.
		BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
		BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
		BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
		BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
		BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
		BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
		BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
		BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
		// Reuses the base page injector's static writer, so the field write and its rules (no null
		// check on the controller) match the base page fragment's injector. It runs last, after
		// all base members.
		BaseGosuslugiIdentPageFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
	}
}
