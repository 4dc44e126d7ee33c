/*
 * Builds the tablet activity's object graph. It exposes the TabletActivity instance under the
 * interfaces other code asks for, creates the activity's view model, and builds the tablet line
 * repository. It also fills three navigation registries: ScreensManager pairs each payload class
 * with the screen that renders it, MasterDetailMatcher attaches a matching object to four master
 * payloads, and ScreenConfigManager attaches a default configuration object to payload classes.
 * Each registry is created and fully filled inside its own provider before it is returned. The
 * listed subcomponents are children of the component that installs this module, so their screens
 * can inject these same per-activity instances.
 */
package com.meldalor.di.module

import com.meldalor.sdk.LineFullHandle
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
import com.meldalor.betting.api.ui.data.BetSettingsPayload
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
import com.meldalor.core.di.component.ModalContainerComponent
import com.meldalor.core.domain.repository.IScopeSettingsRepository
import com.meldalor.core.ui.view.contract.IDrawerHostView
import com.meldalor.core.ui.view.data.BlockingProgressPayload
import com.meldalor.core.ui.view.data.ModalContainerPayload
import com.meldalor.core.ui.view.data.WebPayload
import com.meldalor.core.ui.view.screen.BlockingProgressScreen
import com.meldalor.core.ui.view.screen.ModalContainerScreen
import com.meldalor.coupon.di.component.EventCouponHistoryComponent
import com.meldalor.coupon.ui.data.EventCouponHistoryPayload
import com.meldalor.coupon.ui.screen.EventCouponHistoryScreen
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.debugging.di.component.DebugSettingsFragmentComponent
import com.meldalor.di.PerActivity
import com.meldalor.di.component.fragment.MarkupFragmentComponent
import com.meldalor.di.component.fragment.WebFragmentComponent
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
import com.meldalor.navigation.ui.screen.manager.IMasterDetailMatcher
import com.meldalor.navigation.ui.screen.manager.IScreenConfigManager
import com.meldalor.navigation.ui.screen.manager.IScreensManager
import com.meldalor.navigation.ui.screen.manager.MasterDetailMatcher
import com.meldalor.navigation.ui.screen.manager.ScreenConfigManager
import com.meldalor.navigation.ui.screen.manager.ScreensManager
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
import com.meldalor.pinsettings.ui.data.PinSettingsPayload
import com.meldalor.pinsettings.ui.screen.PinCodeSetupScreen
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
import com.meldalor.tablet.ui.view.activity.TabletActivity
import com.meldalor.ui.view.dialog.contract.IDialogFactory
import com.meldalor.ui.view.dialog.impl.MaterialDialogFactory
import com.meldalor.tablet.ui.viewmodel.ITabletViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.TabletViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 * Dagger merges ActivityScopeModule's bindings into the same component as this module. Every class
 * under subcomponents becomes a child of that component. Its builder or factory can be injected
 * there, and any dependency the child does not bind itself is resolved from the parent, including
 * the PerActivity registries and view model below.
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
/**
 * Keeps no state of its own. The providers are instance methods and the class has a no-argument
 * constructor, so Dagger can create the module instance itself when building the component.
 */
class TabletActivityModule {
    // Compiles only because TabletActivity implements IDrawerHostView. The binding hands out the
    // activity object itself, so anything that injects IDrawerHostView holds a reference to the
    // live activity.
    @PerActivity
    @Provides
    fun provideDrawerHostView(activity: TabletActivity): IDrawerHostView = activity

    // Binds AppCompatActivity to the same TabletActivity. provideViewModel injects this binding,
    // so the ViewModelStore it reads belongs to the tablet activity.
    @PerActivity
    @Provides
    fun provideMainActivity(activity: TabletActivity): AppCompatActivity = activity

    // ViewModelProviders.of checks the activity's ViewModelStore first, and the factory lambda
    // runs only when no TabletViewModel is stored yet. After a configuration change, the recreated
    // activity therefore gets the existing view model, and the dependencies passed to this call
    // are not used. Dagger still resolves every parameter each time a new activity component calls
    // this provider. The IScopesProvider used is the one qualified with the name
    // activity_scopes_provider. Context, restrictionsController, scopeSettingsRepository and clock
    // reach only the session restrictor.
    @PerActivity
    @Provides
    fun provideViewModel(@Named("activity_scopes_provider") scopesProvider: IScopesProvider,
                         schedulersProvider: ISchedulerProvider, appContext: Context, activity: AppCompatActivity,
                         historyRepository: IHistoryRepository, betController: IBetController,
                         restrictionsController: IRestrictionsController, sessionController: ISessionController,
                         tabletLineRepository: ITabletLineRepository, appFeatures: AppFeatures,
                         bonusesRepository: IBonusesRepository, deprecated_couponUC: ICouponUC,
                         floatingEventUC: IFloatingEventUC, eventSubscriptionUC: IEventSubscriptionUC,
                         compoundBetUC: ICompoundBetUC, betSettingsUC: IBetSettingsUC, appUpdateUC: IAppUpdateUC,
                         inAppMessagingPopupsUC: IInAppMessagingPopupsUC,
                         disciplineAliasRepository: IDisciplineAliasRepository,
                         scopeSettingsRepository: IScopeSettingsRepository, clock: IClock): ITabletViewModel =
            ViewModelProviders.of(activity, SimpleViewModelFactory(SimpleViewModelFactory.Provider(TabletViewModel::class.java) {
                // Arguments are positional and must follow TabletViewModel's constructor order.
                // sessionController.watcher is read twice: once for the view model and once for
                // the restrictor. createSessionRestrictor is evaluated inside this lambda, so a
                // SessionRestrictionUC is built only when a new TabletViewModel is built.
                TabletViewModel(scopesProvider, schedulersProvider, historyRepository, betController,
                    tabletLineRepository, appFeatures, bonusesRepository, deprecated_couponUC, compoundBetUC,
                    sessionController.watcher, sessionController.updater, createSessionRestrictor(appContext,
                        restrictionsController.watcher, sessionController.watcher, scopeSettingsRepository, clock),
                        floatingEventUC, eventSubscriptionUC, betSettingsUC, appUpdateUC, inAppMessagingPopupsUC,
                        disciplineAliasRepository)
            }))
                    .get(TabletViewModel::class.java)

    // Has no scope annotation, unlike the other providers. Every injection point asking for
    // IDialogFactory therefore gets a new MaterialDialogFactory wrapping the activity.
    @Provides
    fun provideDialogFactory(activity: TabletActivity): IDialogFactory = MaterialDialogFactory(activity)

    // Registers every payload-to-screen pairing the tablet activity knows in one ScreensManager.
    // Because the provider is PerActivity, this list runs once per activity component and every
    // injector shares the result. A payload class absent from this list has no screen in this
    // registry, so adding a tablet screen means adding its registerScreen call here.
    @PerActivity
    @Provides
    fun provideScreensManager(): IScreensManager {
        // Created empty. It is returned only after all registerScreen and registerDialogScreen
        // calls below have run.
        val screensManager = ScreensManager()

        // TopPayload is rendered by TabletTopScreen. It is also a master payload in
        // provideMasterDetailMatcher and has a default config in provideScreenConfigManager.
        screensManager.registerScreen(TopPayload::class, TabletTopScreen::class)
        // SearchPayload gets a screen but no default config and no master matching in this module.
        screensManager.registerScreen(SearchPayload::class, SearchScreen::class)
        // EventCouponHistoryPayload is a different class from the CouponHistoryPayload registered
        // further down, and each has its own screen. Only EventCouponHistoryPayload has a default
        // config.
        screensManager.registerScreen(EventCouponHistoryPayload::class, EventCouponHistoryScreen::class)
        // SignInPayload, SignUpPayload and IdentPayload each also get their own default config
        // object in provideScreenConfigManager.
        screensManager.registerScreen(SignInPayload::class, SignInScreen::class)
        screensManager.registerScreen(SignUpPayload::class, SignUpScreen::class)
        screensManager.registerScreen(IdentPayload::class, IdentScreen::class)
        // PaymentPayload also has a default config in provideScreenConfigManager.
        screensManager.registerScreen(PaymentPayload::class, PaymentScreen::class)
        // The payload class comes from the betting api package, while the screen is the
        // tablet-specific TabletBetSettingsScreen.
        screensManager.registerScreen(BetSettingsPayload::class, TabletBetSettingsScreen::class)
        // EventPayload opens TabletLineEventScreen from the tablet line package. EventPayload is
        // also a master payload in provideMasterDetailMatcher and has a default config.
        screensManager.registerScreen(EventPayload::class, TabletLineEventScreen::class)
        // CartPayload is rendered by TabletLineFavouritesScreen. CartPayload is also a master
        // payload and has a default config.
        screensManager.registerScreen(CartPayload::class, TabletLineFavouritesScreen::class)
        // SuperexpressHistoryPayload is rendered by TabletSuperexpressOutcomesScreen. It is the
        // fourth master payload in provideMasterDetailMatcher and has a default config.
        screensManager.registerScreen(SuperexpressHistoryPayload::class, TabletSuperexpressOutcomesScreen::class)
        // The autobet outcomes screen uses its own tablet payload type, separate from
        // SuperexpressHistoryPayload, and has its own default config.
        screensManager.registerScreen(TabletSuperexpressAutobetOutcomesPayload::class,
                TabletSuperexpressAutobetOutcomesScreen::class)
        screensManager.registerScreen(CouponHistoryPayload::class, CouponHistoryScreen::class)
        // BonusesPayload and ClubsPayload get screens but no default config in
        // provideScreenConfigManager.
        screensManager.registerScreen(BonusesPayload::class, BonusesScreen::class)
        screensManager.registerScreen(ClubsPayload::class, ClubsScreen::class)
        // FeedbackPayload also has a default config in provideScreenConfigManager.
        screensManager.registerScreen(FeedbackPayload::class, FeedbackScreen::class)
        // ResponsibleGamingPayload, DepositLimitsPayload, SessionLimitsPayload and
        // DepositSettingsPayload each also have a default config object.
        screensManager.registerScreen(ResponsibleGamingPayload::class, ResponsibleGamingScreen::class)
        screensManager.registerScreen(DepositLimitsPayload::class, DepositLimitsScreen::class)
        screensManager.registerScreen(SessionLimitsPayload::class, SessionLimitsScreen::class)
        screensManager.registerScreen(DepositSettingsPayload::class, DepositSettingsScreen::class)
        // ProfilePayload and WithdrawalTicketsPayload get screens only, with no default config.
        screensManager.registerScreen(ProfilePayload::class, ProfileScreen::class)
        screensManager.registerScreen(WithdrawalTicketsPayload::class, WithdrawalTicketsScreen::class)
        // SupportTicketsPayload, TicketCategoryPayload, TicketPayload and TicketFormPayload each
        // also have a default config in provideScreenConfigManager.
        screensManager.registerScreen(SupportTicketsPayload::class, SupportTicketsScreen::class)
        screensManager.registerScreen(TicketCategoryPayload::class, TicketCategoryScreen::class)
        screensManager.registerScreen(TicketPayload::class, TicketScreen::class)
        screensManager.registerScreen(TicketFormPayload::class, TicketFormScreen::class)
        // ResultsPayload has no default config, while ResultsFilterPayload on the next call does.
        screensManager.registerScreen(ResultsPayload::class, ResultsScreen::class)
        screensManager.registerScreen(ResultsFilterPayload::class, ResultsFilterScreen::class)
        // PromoPayload and NewsPayload get no default config. NewsDetailsPayload does.
        screensManager.registerScreen(PromoPayload::class, PromoScreen::class)
        screensManager.registerScreen(NewsPayload::class, NewsScreen::class)
        screensManager.registerScreen(NewsDetailsPayload::class, NewsDetailsScreen::class)
        // PinSettingsPayload has a default config, but PinCodeSetupPayload on the next call does
        // not.
        screensManager.registerScreen(PinSettingsPayload::class, PinSettingsScreen::class)
        screensManager.registerScreen(PinCodeSetupPayload::class, PinCodeSetupScreen::class)
        // EmailChangePayload, PasswordRecoveryPayload, PasswordChangePayload and
        // PhoneChangePayload each also have a default config object.
        screensManager.registerScreen(EmailChangePayload::class, EmailChangeScreen::class)
        screensManager.registerScreen(PasswordRecoveryPayload::class, PasswordRecoveryScreen::class)
        screensManager.registerScreen(PasswordChangePayload::class, PasswordChangeScreen::class)
        screensManager.registerScreen(PhoneChangePayload::class, PhoneChangeScreen::class)
        // RulesAcceptancePayload, AboutPayload and TimePickerPayload also have default configs in
        // provideScreenConfigManager.
        screensManager.registerScreen(RulesAcceptancePayload::class, RulesAcceptanceScreen::class)
        screensManager.registerScreen(AboutPayload::class, AboutScreen::class)
        screensManager.registerScreen(TimePickerPayload::class, TimePickerScreen::class)
        // The only registration in this list that passes
        // TabletActivityModuleProvideScreensManagerClosure1x1 instead of a screen class literal.
        // WebPayload also has a default config.
        screensManager.registerScreen(WebPayload::class, TabletActivityModuleProvideScreensManagerClosure1x1)
        // Neither tablet context payload, this one nor TabletSuperexpressContextPayload on the
        // next call, has a default config or a master matching in this module.
        screensManager.registerScreen(TabletLineContextPayload::class, TabletLineContextScreen::class)
        screensManager.registerScreen(TabletSuperexpressContextPayload::class, TabletSuperexpressContextScreen::class)
        // EmptyDetailPayload and its screen come from the navigation package. No default config or
        // master matching is registered for it here.
        screensManager.registerScreen(EmptyDetailPayload::class, EmptyDetailScreen::class)

        // Dialog payloads use registerDialogScreen, a separate call from registerScreen. Only
        // ModalContainerPayload and BlockingProgressPayload are registered this way.
        screensManager.registerDialogScreen(ModalContainerPayload::class, ModalContainerScreen::class)
        screensManager.registerDialogScreen(BlockingProgressPayload::class, BlockingProgressScreen::class)

        // Returned only after every registration above has run, so injectors never see a partly
        // filled manager.
        return screensManager
    }

    // Only four payload classes get a matching object: TopPayload, EventPayload, CartPayload and
    // SuperexpressHistoryPayload. Each of them also has a screen in provideScreensManager and a
    // default config in provideScreenConfigManager. The filled matcher is shared per activity
    // component.
    @PerActivity
    @Provides
    fun provideMasterDetailMatcher(): IMasterDetailMatcher {
        // Created empty and filled by the four calls below before it is returned.
        val masterDetailMatcher = MasterDetailMatcher()

        // Each matching object is passed as a value together with its payload class. The objects
        // are numbered one to four in registration order.
        masterDetailMatcher.registerMasterDetailMatching(TopPayload::class,
                TabletActivityModuleProvideMasterDetailMatcherClosure1x1)
        // EventPayload's screen in provideScreensManager is TabletLineEventScreen.
        masterDetailMatcher.registerMasterDetailMatching(EventPayload::class,
                TabletActivityModuleProvideMasterDetailMatcherClosure1x2)
        // CartPayload's screen in provideScreensManager is TabletLineFavouritesScreen.
        masterDetailMatcher.registerMasterDetailMatching(CartPayload::class,
                TabletActivityModuleProvideMasterDetailMatcherClosure1x3)
        // SuperexpressHistoryPayload's screen in provideScreensManager is
        // TabletSuperexpressOutcomesScreen.
        masterDetailMatcher.registerMasterDetailMatching(SuperexpressHistoryPayload::class,
                TabletActivityModuleProvideMasterDetailMatcherClosure1x4)

        return masterDetailMatcher
    }

    // Attaches a default config object to payload classes through 33 registerDefaultScreenConfig
    // calls. These cover fewer payload classes than provideScreensManager registers:
    // SearchPayload, BonusesPayload, ClubsPayload, ProfilePayload and others get no entry here.
    // PerActivity means the calls run once per activity component.
    @PerActivity
    @Provides
    fun provideScreenConfigManager(): IScreenConfigManager {
        // Constructed with the flag true before any default config is registered.
        val screenConfigManager = ScreenConfigManager(true)

        // Config objects are numbered 1 to 33 in registration order. TopPayload takes the first.
        screenConfigManager.registerDefaultScreenConfig(TopPayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x1)
        // Sign-in, sign-up and identification each receive a separate config object rather than
        // one shared value.
        screenConfigManager.registerDefaultScreenConfig(SignInPayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x2)
        screenConfigManager.registerDefaultScreenConfig(SignUpPayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x3)
        screenConfigManager.registerDefaultScreenConfig(IdentPayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x4)
        // PinSettingsPayload has a default config, but PinCodeSetupPayload, which also has a
        // screen, has none.
        screenConfigManager.registerDefaultScreenConfig(PinSettingsPayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x5)
        screenConfigManager.registerDefaultScreenConfig(PaymentPayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x6)
        // The four responsible gaming and deposit payloads registered from here on are the same
        // four that sit together in provideScreensManager.
        screenConfigManager.registerDefaultScreenConfig(ResponsibleGamingPayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x7)
        screenConfigManager.registerDefaultScreenConfig(DepositLimitsPayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x8)
        screenConfigManager.registerDefaultScreenConfig(SessionLimitsPayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x9)
        screenConfigManager.registerDefaultScreenConfig(DepositSettingsPayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x10)
        // EventCouponHistoryPayload gets a config. CouponHistoryPayload, its cart counterpart,
        // does not.
        screenConfigManager.registerDefaultScreenConfig(EventCouponHistoryPayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x11)
        // Email, password recovery, password change and phone change payloads each get their own
        // config object, numbered 12 to 15.
        screenConfigManager.registerDefaultScreenConfig(EmailChangePayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x12)
        screenConfigManager.registerDefaultScreenConfig(PasswordRecoveryPayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x13)
        screenConfigManager.registerDefaultScreenConfig(PasswordChangePayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x14)
        screenConfigManager.registerDefaultScreenConfig(PhoneChangePayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x15)
        screenConfigManager.registerDefaultScreenConfig(BetSettingsPayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x16)
        screenConfigManager.registerDefaultScreenConfig(NewsDetailsPayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x17)
        // NewsDetailsPayload is the only news payload with a default config.
        screenConfigManager.registerDefaultScreenConfig(AboutPayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x18)
        screenConfigManager.registerDefaultScreenConfig(TimePickerPayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x19)
        screenConfigManager.registerDefaultScreenConfig(FeedbackPayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x20)
        // WebPayload is the payload whose screen registration uses
        // TabletActivityModuleProvideScreensManagerClosure1x1.
        screenConfigManager.registerDefaultScreenConfig(WebPayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x21)
        screenConfigManager.registerDefaultScreenConfig(BetSettingsPayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x22)
        // The ticket payload, its category and its form each receive their own config object.
        screenConfigManager.registerDefaultScreenConfig(TicketPayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x23)
        screenConfigManager.registerDefaultScreenConfig(TicketCategoryPayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x24)
        screenConfigManager.registerDefaultScreenConfig(TicketFormPayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x25)
        screenConfigManager.registerDefaultScreenConfig(RulesAcceptancePayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x26)
        screenConfigManager.registerDefaultScreenConfig(ResultsFilterPayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x27)
        // EventPayload and CartPayload, the master payloads in provideMasterDetailMatcher, get
        // their defaults here.
        screenConfigManager.registerDefaultScreenConfig(EventPayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x28)
        screenConfigManager.registerDefaultScreenConfig(CartPayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x29)
        screenConfigManager.registerDefaultScreenConfig(ChatPayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x30)
        screenConfigManager.registerDefaultScreenConfig(SupportTicketsPayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x31)
        // Paired with the autobet outcomes screen registered in provideScreensManager.
        screenConfigManager.registerDefaultScreenConfig(TabletSuperexpressAutobetOutcomesPayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x32)
        // SuperexpressHistoryPayload is the last of the four master payloads to get a default
        // config.
        screenConfigManager.registerDefaultScreenConfig(SuperexpressHistoryPayload::class,
                TabletActivityModuleProvideScreenConfigManagerClosure1x33)

        // Returned only after all 33 registrations have run.
        return screenConfigManager
    }

    // Wraps the injected FonProvider in a new LineFullHandle that only this repository receives,
    // and passes the activity's Lifecycle to the repository. Because the provider is PerActivity,
    // there is one repository per activity component. The ITabletLineRepository that
    // provideViewModel injects comes from this provider.
    @PerActivity
    @Provides
    fun provideTabletLineRepository(fonProvider: FonProvider, activity: TabletActivity): ITabletLineRepository =
            TabletLineRepository(LineFullHandle(fonProvider), activity.lifecycle)

    // A private helper rather than a provider, so this module does not make ISessionRestrictionUC
    // injectable. Each call builds a new SessionRestrictionUC from the injected Context, the
    // restrictions watcher, the session watcher, the scope settings repository and the clock. It
    // is called only from the view model factory lambda.
    private fun createSessionRestrictor(appContext: Context, restrictionsWatcher: IRestrictionsController.Watcher,
                                        sessionWatcher: ISessionController.Watcher,
                                        scopeSettingsRepository: IScopeSettingsRepository,
                                        clock: IClock): ISessionRestrictionUC =
            SessionRestrictionUC(appContext, restrictionsWatcher, sessionWatcher, scopeSettingsRepository, clock)
}
