/*
 * Supplies a BaseGosuslugiIdentPageFragment with nine dependencies through Dagger's
 * MembersInjector contract. The first eight take the same path as in the dialog variant: each is
 * passed to a static method of BaseFragment_MembersInjector. The ninth, an IAnalyticController, is
 * written by this class's own injectAnalyticsController. That method is public and static, and the
 * processing fragment's injector calls it directly. All providers are held from construction and
 * read only while injectMembers runs.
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
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentViewState;
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.IBaseGosuslugiIdentViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseGosuslugiIdentPageFragment_MembersInjector<
	TVM extends IBaseGosuslugiIdentViewModel<TViewState>,
	TViewState extends GosuslugiIdentViewState>
		implements MembersInjector<BaseGosuslugiIdentPageFragment<TVM, TViewState>> {

	private final Provider<TVM> viewModelProvider;
	private final Provider<IDialogFactory> dialogFactoryProvider;
	private final Provider<TypefaceFactory> typefaceFactoryProvider;
	private final Provider<ISessionController.Watcher> sessionWatcherProvider;
	private final Provider<IProfileController.Watcher> profileWatcherProvider;
	private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;
	private final Provider<IRouter> routerProvider;
	private final Provider<IIntentHandler> intentHandlerProvider;
	/**
	 * The only provider this injector has that the dialog injector lacks; it feeds the
	 * analyticsController field through injectAnalyticsController.
	 */
	private final Provider<IAnalyticController> analyticsControllerProvider;

	/**
	 * Keeps references only; no provider is invoked until injectMembers, so a misconfigured
	 * binding shows up at injection time, not here.
	 */
	public BaseGosuslugiIdentPageFragment_MembersInjector(
			Provider<TVM> viewModelProvider,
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
	 * Same result as the constructor, but lets the compiler infer TVM and TViewState at the call
	 * site from the provider types.
	 */
	public static <
		TVM extends IBaseGosuslugiIdentViewModel<TViewState>,
		TViewState extends GosuslugiIdentViewState>
	MembersInjector<BaseGosuslugiIdentPageFragment<TVM, TViewState>> create(
			Provider<TVM> viewModelProvider,
			Provider<IDialogFactory> dialogFactoryProvider,
			Provider<TypefaceFactory> typefaceFactoryProvider,
			Provider<ISessionController.Watcher> sessionWatcherProvider,
			Provider<IProfileController.Watcher> profileWatcherProvider,
			Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
			Provider<IRouter> routerProvider,
			Provider<IIntentHandler> intentHandlerProvider,
			Provider<IAnalyticController> analyticsControllerProvider) {

		return new BaseGosuslugiIdentPageFragment_MembersInjector<>(viewModelProvider, dialogFactoryProvider,
				typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider,
				inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider,
				analyticsControllerProvider);

	}

	@Override
	public void injectMembers(BaseGosuslugiIdentPageFragment<TVM, TViewState> instance) {
		// Inherited members are filled first, each from a get() call made during this method, so
		// every injection reads the providers again.
		BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
		BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
		BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
		BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
		BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
		BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
		BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
		BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
		// Runs after all BaseFragment members are set; if any earlier provider throws,
		// analyticsController is left unassigned.
		injectAnalyticsController(instance, analyticsControllerProvider.get());
	}

	/**
	 * Writes the field directly, so analyticsController must be reachable from this package. A
	 * null instance throws NullPointerException, while a null controller is stored as is with no
	 * check. It accepts any BaseGosuslugiIdentPageFragment whatever its type arguments, which lets
	 * subclass injectors call it.
	 */
	public static <
		TVM extends IBaseGosuslugiIdentViewModel<TViewState>,
		TViewState extends GosuslugiIdentViewState>
	void injectAnalyticsController(
			BaseGosuslugiIdentPageFragment<TVM, TViewState> instance,
			IAnalyticController analyticsController) {

		instance.analyticsController = analyticsController;
	}
}
