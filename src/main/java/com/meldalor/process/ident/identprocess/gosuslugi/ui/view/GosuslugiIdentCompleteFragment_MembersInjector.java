/*
 * Injects a GosuslugiIdentCompleteFragment, whose view model is an
 * IGosuslugiIdentCompleteViewModel, through Dagger's MembersInjector contract. Eight providers
 * feed the fragment's base members through BaseFragment_MembersInjector's static methods. A ninth
 * provider supplies an AppFeatures value, which injectAppFeatures writes straight into the
 * fragment. All providers are held from construction and read only during injectMembers, in a
 * fixed order that ends with appFeatures.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.IGosuslugiIdentCompleteViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Has no type parameters; its provider field fixes the view model type to
 * IGosuslugiIdentCompleteViewModel.
 */
public final class GosuslugiIdentCompleteFragment_MembersInjector
		implements MembersInjector<GosuslugiIdentCompleteFragment> {

	/**
	 * The same injectViewModel call that the generic injectors use accepts this interface type, so
	 * the base view model slot is filled with it.
	 */
	private final Provider<IGosuslugiIdentCompleteViewModel> viewModelProvider;
	private final Provider<IDialogFactory> dialogFactoryProvider;
	private final Provider<TypefaceFactory> typefaceFactoryProvider;
	private final Provider<ISessionController.Watcher> sessionWatcherProvider;
	private final Provider<IProfileController.Watcher> profileWatcherProvider;
	private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;
	private final Provider<IRouter> routerProvider;
	private final Provider<IIntentHandler> intentHandlerProvider;
	/**
	 * A dependency of this fragment only; it is not passed to BaseFragment_MembersInjector but
	 * written by injectAppFeatures.
	 */
	private final Provider<AppFeatures> appFeaturesProvider;

	/**
	 * Stores the nine providers without resolving any of them; resolution is deferred to each
	 * injectMembers call.
	 */
	public GosuslugiIdentCompleteFragment_MembersInjector(
			Provider<IGosuslugiIdentCompleteViewModel> viewModelProvider,
			Provider<IDialogFactory> dialogFactoryProvider,
			Provider<TypefaceFactory> typefaceFactoryProvider,
			Provider<ISessionController.Watcher> sessionWatcherProvider,
			Provider<IProfileController.Watcher> profileWatcherProvider,
			Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
			Provider<IRouter> routerProvider,
			Provider<IIntentHandler> intentHandlerProvider,
			Provider<AppFeatures> appFeaturesProvider) {

		this.viewModelProvider = viewModelProvider;
		this.dialogFactoryProvider = dialogFactoryProvider;
		this.typefaceFactoryProvider = typefaceFactoryProvider;
		this.sessionWatcherProvider = sessionWatcherProvider;
		this.profileWatcherProvider = profileWatcherProvider;
		this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
		this.routerProvider = routerProvider;
		this.intentHandlerProvider = intentHandlerProvider;
		this.appFeaturesProvider = appFeaturesProvider;
	}

	/**
	 * Static factory equal to the constructor, taking the providers in the same order.
	 */
	public static MembersInjector<GosuslugiIdentCompleteFragment> create(
			Provider<IGosuslugiIdentCompleteViewModel> viewModelProvider,
			Provider<IDialogFactory> dialogFactoryProvider,
			Provider<TypefaceFactory> typefaceFactoryProvider,
			Provider<ISessionController.Watcher> sessionWatcherProvider,
			Provider<IProfileController.Watcher> profileWatcherProvider,
			Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
			Provider<IRouter> routerProvider,
			Provider<IIntentHandler> intentHandlerProvider,
			Provider<AppFeatures> appFeaturesProvider) {

		return new GosuslugiIdentCompleteFragment_MembersInjector(viewModelProvider, dialogFactoryProvider,
				typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider,
				inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, appFeaturesProvider);
	}

	@Override
	public void injectMembers(GosuslugiIdentCompleteFragment instance) {
		// Base members are set in a fixed sequence, each from its own get() call made during this
		// injection.
		BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
		BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
		BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
		BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
		BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
		BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
		BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
		BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
		// Runs only after every base member is set, so an exception from an earlier provider
		// leaves appFeatures unassigned.
		injectAppFeatures(instance, appFeaturesProvider.get());
	}

	/**
	 * A direct field write that needs appFeatures to be visible from this package. A null instance
	 * throws NullPointerException, and a null AppFeatures is stored without any check. Being
	 * public and static, it can also set the field on its own, outside injectMembers.
	 */
	public static void injectAppFeatures(
			GosuslugiIdentCompleteFragment instance,
			AppFeatures appFeatures) {

		instance.appFeatures = appFeatures;
	}
}
