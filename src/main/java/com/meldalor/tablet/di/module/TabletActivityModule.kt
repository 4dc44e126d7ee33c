/*
 * Sets up the dependency graph for one tablet activity. It binds TabletActivity to the activity
 * and drawer-host types and builds the activity's view model. It also builds three navigation
 * registries, each keyed by payload class: which screen renders a payload, which payloads get a
 * master-detail pairing, and what default configuration a payload opens with. Activity-scoped
 * providers hand out one instance per activity component, so injected consumers share the same
 * manager, matcher and line repository. The view model comes from the activity's ViewModelStore,
 * so it can outlive the component that first produced it.
 */
package com.meldalor.tablet.di.module

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.meldalor.about.di.component.AboutComponent
import com.meldalor.about.ui.data.AboutPayload
import com.meldalor.about.ui.view.screen.AboutScreen
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.appupdate.domain.usecase.IAppUpdateUC
import com.meldalor.betting.di.component.BetSettingsDialogComponent
import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.betting.domain.usecase.betplace.compound.ICompoundBetUC
import com.meldalor.betting.domain.usecase.betplace.coupon.ICouponUC
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.betting.tablet.di.component.TabletBetSettingsFragmentComponent
import com.meldalor.betting.tablet.ui.view.screen.TabletBetSettingsScreen
import com.meldalor.betting.ui.view.data.BetSettingsPayload
import com.meldalor.bonuses.di.component.BonusesComponent
import com.meldalor.bonuses.domain.repository.IBonusesRepository
import com.meldalor.bonuses.ui.data.BonusesPayload
import com.meldalor.bonuses.ui.screen.BonusesScreen
import com.meldalor.cart.di.component.CartFragmentComponent
import com.meldalor.cart.ui.data.CartPayload
import com.meldalor.cart.ui.data.CouponHistoryPayload
import com.meldalor.cart.ui.screen.CouponHistoryScreen
import com.meldalor.chat.di.component.SupportContainerFragmentComponent
import com.meldalor.chat.ui.data.ChatPayload
import com.meldalor.chat.ui.data.SupportTicketsPayload
import com.meldalor.club.di.component.ClubsComponent
import com.meldalor.club.ui.data.ClubsPayload
import com.meldalor.club.ui.screen.ClubsScreen
import com.meldalor.core.di.PerActivity
import com.meldalor.core.di.component.ModalContainerComponent
import com.meldalor.core.di.module.ActivityScopeModule
import com.meldalor.core.domain.repository.IScopeSettingsRepository
import com.meldalor.core.ui.dialog.IDialogFactory
import com.meldalor.core.ui.dialog.impl.MaterialDialogFactory
import com.meldalor.core.ui.view.contract.IDrawerHostView
import com.meldalor.core.ui.view.screen.BlockingProgressScreen
import com.meldalor.core.ui.view.screen.ModalContainerScreen
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.coupon.di.component.EventCouponHistoryComponent
import com.meldalor.coupon.ui.data.EventCouponHistoryPayload
import com.meldalor.coupon.ui.screen.EventCouponHistoryScreen
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.debugging.di.component.DebugSettingsFragmentComponent
import com.meldalor.drawer.di.component.DrawerFragmentComponent
import com.meldalor.event.di.component.EventFragmentComponent
import com.meldalor.event.tablet.domain.usecase.IFloatingEventUC
import com.meldalor.event.ui.data.EventPayload
import com.meldalor.feedback.di.component.FeedbackFragmentComponent
import com.meldalor.feedback.ui.data.FeedbackPayload
import com.meldalor.feedback.ui.screen.FeedbackScreen
import com.meldalor.helpcenter.di.component.HelpCenterArticleFeedbackFragmentComponent
import com.meldalor.helpcenter.di.component.HelpCenterFragmentComponent
import com.meldalor.helpcenter.di.component.HelpCenterSearchFragmentComponent
import com.meldalor.history.di.component.SingleCouponHistoryComponent
import com.meldalor.history.domain.repository.IHistoryRepository
import com.meldalor.inappmessaging.di.component.InAppMessagesComponent
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC
import com.meldalor.line.di.component.LineComponent
import com.meldalor.line.domain.repository.IDisciplineAliasRepository
import com.meldalor.line.tablet.di.component.TabletLineFragmentComponent
import com.meldalor.line.tablet.domain.repository.ITabletLineRepository
import com.meldalor.line.tablet.domain.repository.TabletLineRepository
import com.meldalor.line.tablet.ui.view.screen.TabletLineEventScreen
import com.meldalor.line.tablet.ui.view.screen.TabletLineFavouritesScreen
import com.meldalor.markup.di.component.MarkupFragmentComponent
import com.meldalor.navigation.android.payload.BlockingProgressPayload
import com.meldalor.navigation.android.payload.ModalContainerPayload
import com.meldalor.navigation.android.screen.manager.IMasterDetailMatcher
import com.meldalor.navigation.android.screen.manager.IScreenConfigManager
import com.meldalor.navigation.android.screen.manager.IScreensManager
import com.meldalor.navigation.android.screen.manager.MasterDetailMatcher
import com.meldalor.navigation.android.screen.manager.ScreenConfigManager
import com.meldalor.navigation.android.screen.manager.ScreensManager
import com.meldalor.navigation.ui.view.data.EmptyDetailPayload
import com.meldalor.navigation.ui.view.screen.EmptyDetailScreen
import com.meldalor.news.di.component.NewsDetailsFragmentComponent
import com.meldalor.news.di.component.NewsFragmentComponent
import com.meldalor.news.ui.data.NewsDetailsPayload
import com.meldalor.news.ui.data.NewsPayload
import com.meldalor.news.ui.screen.NewsDetailsScreen
import com.meldalor.news.ui.screen.NewsScreen
import com.meldalor.operations.di.component.ProfileFragmentComponent
import com.meldalor.operations.tablet.di.component.TabletProfileContextFragmentComponent
import com.meldalor.operations.ui.data.ProfilePayload
import com.meldalor.operations.ui.screen.ProfileScreen
import com.meldalor.payments.di.component.PaymentComponent
import com.meldalor.payments.ui.data.PaymentPayload
import com.meldalor.payments.ui.screen.PaymentScreen
import com.meldalor.paymentsettings.di.component.DepositSettingsContainerComponent
import com.meldalor.paymentsettings.ui.view.data.DepositSettingsPayload
import com.meldalor.paymentsettings.ui.view.screen.DepositSettingsScreen
import com.meldalor.pinsettings.di.component.PinSettingsFragmentComponent
import com.meldalor.pinsettings.ui.data.PinCodeSetupPayload
import com.meldalor.pinsettings.ui.data.PinLockPayload
import com.meldalor.pinsettings.ui.data.PinSettingsPayload
import com.meldalor.pinsettings.ui.screen.PinCodeSetupScreen
import com.meldalor.pinsettings.ui.screen.PinLockScreen
import com.meldalor.pinsettings.ui.screen.PinSettingsScreen
import com.meldalor.process.depositlimits.di.component.DepositLimitsComponent
import com.meldalor.process.depositlimits.ui.view.data.DepositLimitsPayload
import com.meldalor.process.depositlimits.ui.view.screen.DepositLimitsScreen
import com.meldalor.process.emailchange.di.component.EmailChangeComponent
import com.meldalor.process.emailchange.ui.data.EmailChangePayload
import com.meldalor.process.emailchange.ui.screen.EmailChangeScreen
import com.meldalor.process.ident.di.component.IdentComponent
import com.meldalor.process.ident.identprocess.remote.di.component.RemoteIdentComponent
import com.meldalor.process.ident.ui.data.IdentPayload
import com.meldalor.process.ident.ui.screen.IdentScreen
import com.meldalor.process.passwordchange.di.component.PasswordChangeComponent
import com.meldalor.process.passwordchange.ui.screen.PasswordChangeScreen
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangePayload
import com.meldalor.process.passwordrecovery.di.component.PasswordRecoveryComponent
import com.meldalor.process.passwordrecovery.ui.data.PasswordRecoveryPayload
import com.meldalor.process.passwordrecovery.ui.screen.PasswordRecoveryScreen
import com.meldalor.process.phonechange.di.component.PhoneChangeComponent
import com.meldalor.process.phonechange.ui.data.PhoneChangePayload
import com.meldalor.process.phonechange.ui.screen.PhoneChangeScreen
import com.meldalor.process.signup.di.component.SignUpComponent
import com.meldalor.process.signup.ui.data.SignUpPayload
import com.meldalor.process.signup.ui.screen.SignUpScreen
import com.meldalor.promo.di.component.PromoComponent
import com.meldalor.promo.ui.data.PromoPayload
import com.meldalor.promo.ui.screen.PromoScreen
import com.meldalor.responsiblegaming.di.component.ResponsibleGamingComponent
import com.meldalor.responsiblegaming.di.component.SessionLimitsComponent
import com.meldalor.responsiblegaming.domain.usecase.ISessionRestrictionUC
import com.meldalor.responsiblegaming.domain.usecase.SessionRestrictionUC
import com.meldalor.responsiblegaming.ui.data.ResponsibleGamingPayload
import com.meldalor.responsiblegaming.ui.data.SessionLimitsPayload
import com.meldalor.responsiblegaming.ui.screen.ResponsibleGamingScreen
import com.meldalor.responsiblegaming.ui.screen.SessionLimitsScreen
import com.meldalor.restriction.domain.controller.IRestrictionsController
import com.meldalor.results.di.component.ResultsComponent
import com.meldalor.results.di.component.ResultsFilterComponent
import com.meldalor.results.ui.data.ResultsFilterPayload
import com.meldalor.results.ui.data.ResultsPayload
import com.meldalor.results.ui.screen.ResultsFilterScreen
import com.meldalor.results.ui.screen.ResultsScreen
import com.meldalor.rules.di.component.RulesAcceptanceComponent
import com.meldalor.rules.ui.data.RulesAcceptancePayload
import com.meldalor.rules.ui.screen.RulesAcceptanceScreen
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.LineFullHandle
import com.meldalor.search.di.component.SearchFragmentComponent
import com.meldalor.search.ui.data.SearchPayload
import com.meldalor.search.ui.screen.SearchScreen
import com.meldalor.signin.di.component.SignInFragmentComponent
import com.meldalor.signin.ui.data.SignInPayload
import com.meldalor.signin.ui.screen.SignInScreen
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC
import com.meldalor.superexpress.di.component.SuperexpressHistoryFragmentComponent
import com.meldalor.superexpress.di.component.SuperexpressOutcomesFragmentComponent
import com.meldalor.superexpress.tablet.di.component.TabletSuperexpressAutobetOutcomesComponent
import com.meldalor.superexpress.tablet.di.component.TabletSuperexpressContextFragmentComponent
import com.meldalor.superexpress.tablet.di.component.TabletSuperexpressOutcomesFragmentComponent
import com.meldalor.superexpress.tablet.ui.data.TabletSuperexpressAutobetOutcomesPayload
import com.meldalor.superexpress.tablet.ui.data.TabletSuperexpressContextPayload
import com.meldalor.superexpress.tablet.ui.screen.TabletSuperexpressAutobetOutcomesScreen
import com.meldalor.superexpress.tablet.ui.screen.TabletSuperexpressContextScreen
import com.meldalor.superexpress.tablet.ui.screen.TabletSuperexpressOutcomesScreen
import com.meldalor.superexpress.ui.data.SuperexpressHistoryPayload
import com.meldalor.tablet.di.component.TabletGetMoneyFiltersFragmentComponent
import com.meldalor.tablet.linecontext.di.component.TabletLineContextFragmentComponent
import com.meldalor.tablet.linecontext.ui.data.TabletLineContextPayload
import com.meldalor.tablet.linecontext.ui.screen.TabletLineContextScreen
import com.meldalor.tablet.ui.view.activity.TabletActivity
import com.meldalor.tablet.ui.viewmodel.ITabletViewModel
import com.meldalor.tablet.ui.viewmodel.TabletViewModel
import com.meldalor.tickets.di.component.TicketCategoryFragmentComponent
import com.meldalor.tickets.di.component.TicketFormFragmentComponent
import com.meldalor.tickets.di.component.TicketFragmentComponent
import com.meldalor.tickets.di.component.WithdrawalTicketsFragmentComponent
import com.meldalor.tickets.ui.data.TicketCategoryPayload
import com.meldalor.tickets.ui.data.TicketFormPayload
import com.meldalor.tickets.ui.data.TicketPayload
import com.meldalor.tickets.ui.data.WithdrawalTicketsPayload
import com.meldalor.tickets.ui.screen.SupportTicketsScreen
import com.meldalor.tickets.ui.screen.TicketCategoryScreen
import com.meldalor.tickets.ui.screen.TicketFormScreen
import com.meldalor.tickets.ui.screen.TicketScreen
import com.meldalor.tickets.ui.screen.WithdrawalTicketsScreen
import com.meldalor.timepicker.di.component.TimePickerComponent
import com.meldalor.timepicker.ui.data.TimePickerPayload
import com.meldalor.timepicker.ui.screen.TimePickerScreen
import com.meldalor.top.di.component.TopComponent
import com.meldalor.top.tablet.di.component.TabletTopComponent
import com.meldalor.top.tablet.ui.screen.TabletTopScreen
import com.meldalor.top.ui.data.TopPayload
import com.meldalor.web.di.component.WebFragmentComponent
import com.meldalor.web.ui.data.WebPayload

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 * Listing these subcomponents lets any binding in the graph that installs this module inject their
 * builders or factories, so feature screens can create child graphs that inherit the activity
 * bindings. ActivityScopeModule's bindings are merged into the same graph through includes.
 */
@Module(
		includes = [ActivityScopeModule::class],
		subcomponents = [
			ModalContainerComponent::class,
			DrawerFragmentComponent::class,
			LineComponent::class,
			TopComponent::class,
			TabletTopComponent::class,
			TabletBetSettingsFragmentComponent::class,
			EventCouponHistoryComponent::class,
			TabletLineFragmentComponent::class,
			TabletSuperexpressOutcomesFragmentComponent::class,
			TabletSuperexpressContextFragmentComponent::class,
			TabletSuperexpressAutobetOutcomesComponent::class,
			EventFragmentComponent::class,
			SignInFragmentComponent::class,
			RulesAcceptanceComponent::class,
			SuperexpressHistoryFragmentComponent::class,
			SuperexpressOutcomesFragmentComponent::class,
			PaymentComponent::class,
			DepositSettingsContainerComponent::class,
			CartFragmentComponent::class,
			BetSettingsDialogComponent::class,
			BonusesComponent::class,
			ProfileFragmentComponent::class,
			TabletProfileContextFragmentComponent::class,
			TicketCategoryFragmentComponent::class,
			TicketFragmentComponent::class,
			SupportContainerFragmentComponent::class,
			HelpCenterFragmentComponent::class,
			HelpCenterSearchFragmentComponent::class,
			HelpCenterArticleFeedbackFragmentComponent::class,
			WithdrawalTicketsFragmentComponent::class,
			SearchFragmentComponent::class,
			TicketFormFragmentComponent::class,
			EmailChangeComponent::class,
			ResultsComponent::class,
			ResultsFilterComponent::class,
			WebFragmentComponent::class,
			MarkupFragmentComponent::class,
			FeedbackFragmentComponent::class,
			SignUpComponent::class,
			IdentComponent::class,
			PhoneChangeComponent::class,
			PasswordRecoveryComponent::class,
			RemoteIdentComponent::class,
			DepositLimitsComponent::class,
			FeedbackFragmentComponent::class,
			ClubsComponent::class,
			PinSettingsFragmentComponent::class,
			DebugSettingsFragmentComponent::class,
			ResponsibleGamingComponent::class,
			SessionLimitsComponent::class,
			TabletLineContextFragmentComponent::class,
			TabletGetMoneyFiltersFragmentComponent::class,
			PromoComponent::class,
			NewsFragmentComponent::class,
			NewsDetailsFragmentComponent::class,
			InAppMessagesComponent::class,
			PasswordChangeComponent::class,
			SingleCouponHistoryComponent::class,
			AboutComponent::class,
			TimePickerComponent::class
		]
)
class TabletActivityModule
{
	// TabletActivity is exposed as AppCompatActivity so consumers such as provideViewModel can
	// depend on the general type. The activity instance must already be in the graph for this to
	// resolve.
	@PerActivity
	@Provides
	fun provideMainActivity(activity: TabletActivity): AppCompatActivity
	{
		return activity
	}

	// The same activity object also serves as the drawer host, so drawer code injecting
	// IDrawerHostView talks directly to TabletActivity.
	@PerActivity
	@Provides
	fun provideDrawerHostView(activity: TabletActivity): IDrawerHostView
	{
		return activity
	}

	// Most parameters are passed straight into TabletViewModel. appContext and clock are used only
	// to build the session restrictor, and the restrictions controller contributes only its
	// watcher. The activity parameter serves only as the ViewModelStore owner; it is never handed
	// to the view model.
	@PerActivity
	@Provides
	fun provideViewModel(
			@Named("activity_scopes_provider")
			scopesProvider: IScopesProvider,
			schedulersProvider: ISchedulerProvider,
			appContext: Context,
			activity: AppCompatActivity,
			historyRepository: IHistoryRepository,
			betController: IBetController,
			restrictionsController: IRestrictionsController,
			sessionController: ISessionController,
			tabletLineRepository: ITabletLineRepository,
			appFeatures: AppFeatures,
			bonusesRepository: IBonusesRepository,
			deprecated_couponUC: ICouponUC,
			floatingEventUC: IFloatingEventUC,
			eventSubscriptionUC: IEventSubscriptionUC,
			compoundBetUC: ICompoundBetUC,
			betSettingsUC: IBetSettingsUC,
			appUpdateUC: IAppUpdateUC,
			inAppMessagingPopupsUC: IInAppMessagingPopupsUC,
			disciplineAliasRepository: IDisciplineAliasRepository,
			scopeSettingsRepository: IScopeSettingsRepository,
			clock: IClock
	): ITabletViewModel
	{
		// ViewModelProviders.of(...)[TabletViewModel::class.java] first looks in the activity's
		// ViewModelStore. Only when no TabletViewModel is stored there does it invoke the factory
		// lambda below. After a configuration change, the new activity component still calls this
		// provider, but the stored instance is returned. Its dependencies are therefore the ones
		// captured when it was first created, not the ones passed to this call.
		return ViewModelProviders.of(
				activity,
				SimpleViewModelFactory(SimpleViewModelFactory.Provider(
						TabletViewModel::class.java,
						{
							// The session controller is split here into its watcher and updater,
							// and the watcher is passed twice: once directly and once inside the
							// restrictor. The restrictor receives appContext rather than the
							// activity because the view model outlives configuration changes, and
							// an activity context held by it would point at a destroyed activity.
							TabletViewModel(
									scopesProvider,
									schedulersProvider,
									historyRepository,
									betController,
									tabletLineRepository,
									appFeatures,
									bonusesRepository,
									deprecated_couponUC,
									compoundBetUC,
									sessionController.watcher,
									sessionController.updater,
									createSessionRestrictor(
											appContext,
											restrictionsController.watcher,
											sessionController.watcher,
											scopeSettingsRepository,
											clock
									),
									floatingEventUC,
									eventSubscriptionUC,
									betSettingsUC,
									appUpdateUC,
									inAppMessagingPopupsUC,
									disciplineAliasRepository
							)
						}
				))
		)[TabletViewModel::class.java]
	}

	// There is no @PerActivity here, so each injection point gets its own MaterialDialogFactory.
	// Every one of them is bound to the current TabletActivity.
	@Provides
	fun provideDialogFactory(activity: TabletActivity): IDialogFactory
	{
		// The factory takes the activity itself rather than an application context. Dialogs are
		// built against the activity's window and theme.
		return MaterialDialogFactory(activity)
	}

	// Each registerScreen call maps a payload class to the screen used to show it. Several shared
	// payloads resolve to tablet-specific screens, for example TopPayload to TabletTopScreen and
	// EventPayload to TabletLineEventScreen. Changing a pairing here changes what every navigation
	// with that payload displays on tablets.
	@PerActivity
	@Provides
	fun provideScreensManager(): IScreensManager
	{
		// apply runs all registrations on the new ScreensManager before it is returned. No
		// consumer can observe a partly filled manager, and the instance is shared for the whole
		// activity scope.
		return ScreensManager().apply {
			registerScreen(
					TopPayload::class,
					TabletTopScreen::class
			)
			registerScreen(
					SearchPayload::class,
					SearchScreen::class
			)
			registerScreen(
					EventCouponHistoryPayload::class,
					EventCouponHistoryScreen::class
			)
			registerScreen(
					SignInPayload::class,
					SignInScreen::class
			)
			registerScreen(
					SignUpPayload::class,
					SignUpScreen::class
			)
			registerScreen(
					IdentPayload::class,
					IdentScreen::class
			)
			registerScreen(
					PaymentPayload::class,
					PaymentScreen::class
			)
			// BetSettingsPayload is a common payload, but on tablets it opens
			// TabletBetSettingsScreen. Its default configuration is registered separately in
			// provideScreenConfigManager.
			registerScreen(
					BetSettingsPayload::class,
					TabletBetSettingsScreen::class
			)
			registerScreen(
					EventPayload::class,
					TabletLineEventScreen::class
			)
			// CartPayload is shown with TabletLineFavouritesScreen, not a cart screen. CartPayload
			// is also one of the four payloads given a master-detail pairing in
			// provideMasterDetailMatcher.
			registerScreen(
					CartPayload::class,
					TabletLineFavouritesScreen::class
			)
			// SuperexpressHistoryPayload resolves to TabletSuperexpressOutcomesScreen rather than
			// a history screen. It is likewise paired in the master-detail matcher.
			registerScreen(
					SuperexpressHistoryPayload::class,
					TabletSuperexpressOutcomesScreen::class
			)
			registerScreen(
					TabletSuperexpressAutobetOutcomesPayload::class,
					TabletSuperexpressAutobetOutcomesScreen::class
			)
			registerScreen(
					CouponHistoryPayload::class,
					CouponHistoryScreen::class
			)
			registerScreen(
					BonusesPayload::class,
					BonusesScreen::class
			)
			registerScreen(
					ClubsPayload::class,
					ClubsScreen::class
			)
			registerScreen(
					FeedbackPayload::class,
					FeedbackScreen::class
			)
			registerScreen(
					ResponsibleGamingPayload::class,
					ResponsibleGamingScreen::class
			)
			registerScreen(
					DepositLimitsPayload::class,
					DepositLimitsScreen::class
			)
			registerScreen(
					SessionLimitsPayload::class,
					SessionLimitsScreen::class
			)
			registerScreen(
					DepositSettingsPayload::class,
					DepositSettingsScreen::class
			)
			registerScreen(
					ProfilePayload::class,
					ProfileScreen::class
			)
			registerScreen(
					WithdrawalTicketsPayload::class,
					WithdrawalTicketsScreen::class
			)
			registerScreen(
					SupportTicketsPayload::class,
					SupportTicketsScreen::class
			)
			registerScreen(
					TicketCategoryPayload::class,
					TicketCategoryScreen::class
			)
			registerScreen(
					TicketPayload::class,
					TicketScreen::class
			)
			registerScreen(
					TicketFormPayload::class,
					TicketFormScreen::class
			)
			registerScreen(
					ResultsPayload::class,
					ResultsScreen::class
			)
			registerScreen(
					ResultsFilterPayload::class,
					ResultsFilterScreen::class
			)
			registerScreen(
					PromoPayload::class,
					PromoScreen::class
			)
			registerScreen(
					NewsPayload::class,
					NewsScreen::class
			)
			registerScreen(
					NewsDetailsPayload::class,
					NewsDetailsScreen::class
			)
			registerScreen(
					PinSettingsPayload::class,
					PinSettingsScreen::class
			)
			registerScreen(
					PinCodeSetupPayload::class,
					PinCodeSetupScreen::class
			)
			registerScreen(
					PinLockPayload::class,
					PinLockScreen::class
			)
			registerScreen(
					EmailChangePayload::class,
					EmailChangeScreen::class
			)
			registerScreen(
					PasswordRecoveryPayload::class,
					PasswordRecoveryScreen::class
			)
			registerScreen(
					PasswordChangePayload::class,
					PasswordChangeScreen::class
			)
			registerScreen(
					PhoneChangePayload::class,
					PhoneChangeScreen::class
			)
			registerScreen(
					RulesAcceptancePayload::class,
					RulesAcceptanceScreen::class
			)
			registerScreen(
					AboutPayload::class,
					AboutScreen::class
			)
			registerScreen(
					TimePickerPayload::class,
					TimePickerScreen::class
			)
			// Unlike the other entries, WebPayload is registered with
			// TabletActivityModuleProvideScreensManagerClosure1x1 instead of a screen class. Its
			// resolution is therefore whatever that object supplies, not a fixed screen type.
			registerScreen(
					WebPayload::class,
					TabletActivityModuleProvideScreensManagerClosure1x1
			)


			// These two context payloads have no default configuration in
			// provideScreenConfigManager. They are only mapped to their tablet context screens.
			registerScreen(
					TabletLineContextPayload::class,
					TabletLineContextScreen::class
			)
			registerScreen(
					TabletSuperexpressContextPayload::class,
					TabletSuperexpressContextScreen::class
			)

			// EmptyDetailPayload maps to EmptyDetailScreen through the ordinary registerScreen
			// path, so it is resolved the same way as any other regular screen.
			registerScreen(
					EmptyDetailPayload::class,
					EmptyDetailScreen::class
			)
			// These two payloads go through registerDialogScreen, not registerScreen, which keeps
			// the modal container and the blocking progress screen apart from the regular screen
			// mappings above.
			registerDialogScreen(
					ModalContainerPayload::class,
					ModalContainerScreen::class
			)
			registerDialogScreen(
					BlockingProgressPayload::class,
					BlockingProgressScreen::class
			)
		}
	}

	// The matcher is constructed with TabletActivityModuleProvideMasterDetailMatcherClosure, and
	// only four payloads get their own matching. Those same four (Top, Event, Cart and
	// SuperexpressHistory) are the ones mapped to tablet-specific screens in
	// provideScreensManager. A new master payload needs an entry here as well as a screen mapping.
	@PerActivity
	@Provides
	fun provideMasterDetailMatcher(): IMasterDetailMatcher
	{
		// As with the screens manager, all matchings are added inside apply before the instance is
		// returned, so the activity-scoped matcher is complete when first injected.
		return MasterDetailMatcher(TabletActivityModuleProvideMasterDetailMatcherClosure).apply {
			// Each registerMasterDetailMatching call pairs a payload class with its own closure
			// object, for example TopPayload with
			// TabletActivityModuleProvideMasterDetailMatcherClosure2x1.
			registerMasterDetailMatching(
					TopPayload::class,
					TabletActivityModuleProvideMasterDetailMatcherClosure2x1
			)
			registerMasterDetailMatching(
					EventPayload::class,
					TabletActivityModuleProvideMasterDetailMatcherClosure2x2
			)
			registerMasterDetailMatching(
					CartPayload::class,
					TabletActivityModuleProvideMasterDetailMatcherClosure2x3
			)
			registerMasterDetailMatching(
					SuperexpressHistoryPayload::class,
					TabletActivityModuleProvideMasterDetailMatcherClosure2x4
			)
		}
	}

	// The default configurations registered here are independent of the screen registrations in
	// provideScreensManager. A payload can appear in one but not the other: ChatPayload has a
	// configuration here but no screen mapping in that manager.
	@PerActivity
	@Provides
	fun provideScreenConfigManager(): IScreenConfigManager
	{
		// ScreenConfigManager is built with the flag true, and all default configurations are
		// registered before the activity-scoped instance is handed out.
		return ScreenConfigManager(true).apply {
			// Each registerDefaultScreenConfig call pairs a payload class with a numbered closure
			// object, so TopPayload uses TabletActivityModuleProvideScreenConfigManagerClosure1x1
			// and SignInPayload uses 1x2.
			registerDefaultScreenConfig(
					TopPayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x1
			)
			registerDefaultScreenConfig(
					SignInPayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x2
			)
			registerDefaultScreenConfig(
					SignUpPayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x3
			)
			registerDefaultScreenConfig(
					IdentPayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x4
			)
			registerDefaultScreenConfig(
					PinSettingsPayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x5
			)
			registerDefaultScreenConfig(
					PaymentPayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x6
			)
			registerDefaultScreenConfig(
					ResponsibleGamingPayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x7
			)
			registerDefaultScreenConfig(
					DepositLimitsPayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x8
			)
			registerDefaultScreenConfig(
					SessionLimitsPayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x9
			)
			registerDefaultScreenConfig(
					DepositSettingsPayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x10
			)
			registerDefaultScreenConfig(
					EventCouponHistoryPayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x11
			)
			registerDefaultScreenConfig(
					EmailChangePayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x12
			)
			registerDefaultScreenConfig(
					PasswordRecoveryPayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x13
			)
			registerDefaultScreenConfig(
					PasswordChangePayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x14
			)
			registerDefaultScreenConfig(
					PhoneChangePayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x15
			)
			registerDefaultScreenConfig(
					BetSettingsPayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x16
			)
			registerDefaultScreenConfig(
					NewsDetailsPayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x17
			)
			registerDefaultScreenConfig(
					AboutPayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x18
			)
			registerDefaultScreenConfig(
					TimePickerPayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x19
			)
			registerDefaultScreenConfig(
					FeedbackPayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x20
			)
			// WebPayload has a default configuration here even though its screen comes from a
			// closure object in provideScreensManager rather than from a screen class.
			registerDefaultScreenConfig(
					WebPayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x21
			)
			registerDefaultScreenConfig(
					BetSettingsPayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x22
			)

			registerDefaultScreenConfig(
					TicketPayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x23
			)
			registerDefaultScreenConfig(
					TicketCategoryPayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x24
			)
			registerDefaultScreenConfig(
					TicketFormPayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x25
			)


			registerDefaultScreenConfig(
					RulesAcceptancePayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x26
			)
			registerDefaultScreenConfig(
					ResultsFilterPayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x27
			)
			registerDefaultScreenConfig(
					EventPayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x28
			)
			registerDefaultScreenConfig(
					CartPayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x29
			)

			// ChatPayload and SupportTicketsPayload both get default configurations here, but only
			// SupportTicketsPayload is mapped to a screen in provideScreensManager.
			registerDefaultScreenConfig(
					ChatPayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x30
			)
			registerDefaultScreenConfig(
					SupportTicketsPayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x31
			)

			registerDefaultScreenConfig(
					TabletSuperexpressAutobetOutcomesPayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x32
			)
			registerDefaultScreenConfig(
					SuperexpressHistoryPayload::class,
					TabletActivityModuleProvideScreenConfigManagerClosure1x33
			)
		}
	}


	// This instance is activity-scoped and tied to the activity that is current at injection time.
	// provideViewModel receives it as a dependency, but that dependency is consumed only when its
	// factory lambda actually builds a new TabletViewModel.
	@PerActivity
	@Provides
	fun provideTabletLineRepository(fonProvider: FonProvider, activity: TabletActivity): ITabletLineRepository
	{
		// A new LineFullHandle wraps the injected FonProvider for each activity component. The
		// repository also receives TabletActivity's Lifecycle, so each activity instance gets a
		// repository given its own lifecycle.
		return TabletLineRepository(LineFullHandle(fonProvider), activity.lifecycle)
	}


	// This is a plain private helper, not a @Provides method, so ISessionRestrictionUC is not
	// offered to the graph from here. It is called only from inside the view-model factory lambda,
	// so a restrictor is built only when a new TabletViewModel is created.
	private fun createSessionRestrictor(
			appContext: Context,
			restrictionsWatcher: IRestrictionsController.Watcher,
			sessionWatcher: ISessionController.Watcher,
			scopeSettingsRepository: IScopeSettingsRepository,
			clock: IClock
	): ISessionRestrictionUC
	{
		// The restrictor receives both the restrictions watcher and the session watcher, plus
		// scope settings and the clock. It is built with the application context that
		// provideViewModel passes in.
		return SessionRestrictionUC(
				appContext,
				restrictionsWatcher,
				sessionWatcher,
				scopeSettingsRepository,
				clock
		)
	}
}
