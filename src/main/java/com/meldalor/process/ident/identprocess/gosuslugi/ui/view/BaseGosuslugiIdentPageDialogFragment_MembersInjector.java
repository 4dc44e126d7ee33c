/*
 * Fills the dependencies of a BaseGosuslugiIdentPageDialogFragment after the object already
 * exists, through Dagger's MembersInjector contract. Eight providers are captured at construction
 * and read only when injectMembers runs, so each injection asks every provider for a value at that
 * moment. Each value is then passed, with the instance, to the matching static inject method of
 * BaseFragment_MembersInjector. The two type parameters carry the fragment's view model and view
 * state types through unchanged, and bind the view model to that same state type.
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
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentViewState;
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.IBaseGosuslugiIdentViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The bound on TVM ties the view model to TViewState, so a provider for a view model of another
 * state type will not compile against a given fragment type.
 */
public final class BaseGosuslugiIdentPageDialogFragment_MembersInjector<
	TVM extends IBaseGosuslugiIdentViewModel<TViewState>,
	TViewState extends GosuslugiIdentViewState>
		implements MembersInjector<BaseGosuslugiIdentPageDialogFragment<TVM, TViewState>> {

	/**
	 * Typed with TVM rather than the bare interface, so the value handed to injectViewModel
	 * matches the fragment's own view model type argument.
	 */
	private final Provider<TVM> viewModelProvider;
	private final Provider<IDialogFactory> dialogFactoryProvider;
	private final Provider<TypefaceFactory> typefaceFactoryProvider;
	private final Provider<ISessionController.Watcher> sessionWatcherProvider;
	private final Provider<IProfileController.Watcher> profileWatcherProvider;
	private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;
	private final Provider<IRouter> routerProvider;
	private final Provider<IIntentHandler> intentHandlerProvider;

	/**
	 * Only stores the providers and calls none of them, so a provider that would fail does not
	 * fail here; it fails later, inside injectMembers.
	 */
	public BaseGosuslugiIdentPageDialogFragment_MembersInjector(
			Provider<TVM> viewModelProvider,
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
	 * Static factory equal to the constructor; its own type parameters let the compiler infer TVM
	 * and TViewState from the providers passed in.
	 */
	public static <
		TVM extends IBaseGosuslugiIdentViewModel<TViewState>,
		TViewState extends GosuslugiIdentViewState>
	MembersInjector<BaseGosuslugiIdentPageDialogFragment<TVM, TViewState>> create(
			Provider<TVM> viewModelProvider,
			Provider<IDialogFactory> dialogFactoryProvider,
			Provider<TypefaceFactory> typefaceFactoryProvider,
			Provider<ISessionController.Watcher> sessionWatcherProvider,
			Provider<IProfileController.Watcher> profileWatcherProvider,
			Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
			Provider<IRouter> routerProvider,
			Provider<IIntentHandler> intentHandlerProvider) {

		return new BaseGosuslugiIdentPageDialogFragment_MembersInjector<>(viewModelProvider, dialogFactoryProvider,
				typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider,
				inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider);
	}

	@Override
	public void injectMembers(BaseGosuslugiIdentPageDialogFragment<TVM, TViewState> instance) {
		// Each get() is called once per injection, in this order, and its result goes straight to
		// BaseFragment_MembersInjector. If one provider throws, the members after it stay
		// uninjected. Whether two injections share an object depends on how that provider's
		// binding is scoped.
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
