/*
 * Sets up the navigation host activity's Dagger graph. It declares the child components that can
 * be created from this graph and fills one registry that maps each navigation payload class to the
 * screen or dialog that shows it. It fills a second registry of default screen configs keyed by
 * the same payload classes. It also binds the NavigatorActivity under two supertypes and builds
 * the activity's view model, creating a session restriction use case only for that purpose. Every
 * provider here carries @PerActivity, and both registries are filled inside apply blocks, so each
 * manager is complete before Dagger hands it to anything that looks up a payload.
 */
package com.meldalor.di.module

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.meldalor.R
import com.meldalor.about.di.component.AboutComponent
import com.meldalor.about.ui.data.AboutPayload
import com.meldalor.about.ui.view.screen.AboutScreen
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.appupdate.domain.usecase.IAppUpdateUC
import com.meldalor.betting.di.component.BetSettingsDialogComponent
import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.betting.domain.controller.IPreferencesController
import com.meldalor.betting.domain.usecase.betplace.coupon.ICouponUC
import com.meldalor.betting.domain.usecase.betsell.IBetSellUC
import com.meldalor.betting.api.ui.data.BetSettingsPayload
import com.meldalor.betting.ui.view.screen.BetSettingsScreen
import com.meldalor.bonuses.di.component.BonusesComponent
import com.meldalor.bonuses.domain.repository.IBonusesRepository
import com.meldalor.bonuses.ui.data.BonusesPayload
import com.meldalor.bonuses.ui.screen.BonusesScreen
import com.meldalor.cart.di.component.CartFragmentComponent
import com.meldalor.cart.ui.data.CartPayload
import com.meldalor.cart.ui.data.CouponHistoryPayload
import com.meldalor.cart.ui.screen.CartScreen
import com.meldalor.cart.ui.screen.CouponHistoryScreen
import com.meldalor.chat.di.component.SupportContainerFragmentComponent
import com.meldalor.chat.ui.data.SupportContainerPayload
import com.meldalor.chat.ui.data.SupportTicketsPayload
import com.meldalor.chat.ui.screen.SupportContainerScreen
import com.meldalor.club.di.component.ClubsComponent
import com.meldalor.club.ui.data.ClubsPayload
import com.meldalor.club.ui.screen.ClubsScreen
import com.meldalor.core.di.component.ModalContainerComponent
import com.meldalor.core.domain.repository.IScopeSettingsRepository
import com.meldalor.core.ui.view.contract.IDrawerHostView
import com.meldalor.core.ui.view.data.BlockingProgressPayload
import com.meldalor.core.ui.view.data.MarkupPayload
import com.meldalor.core.ui.view.data.ModalContainerPayload
import com.meldalor.core.ui.view.data.WebPayload
import com.meldalor.core.ui.view.screen.BlockingProgressScreen
import com.meldalor.core.ui.view.screen.MarkupScreen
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
import com.meldalor.event.ui.data.EventPayload
import com.meldalor.event.ui.data.PictureInPicturePayload
import com.meldalor.event.ui.screen.EventScreen
import com.meldalor.event.ui.screen.PictureInPictureScreen
import com.meldalor.feedback.di.component.FeedbackFragmentComponent
import com.meldalor.feedback.ui.data.FeedbackPayload
import com.meldalor.feedback.ui.screen.FeedbackScreen
import com.meldalor.helpcenter.di.component.HelpCenterArticleFeedbackFragmentComponent
import com.meldalor.helpcenter.di.component.HelpCenterFragmentComponent
import com.meldalor.helpcenter.di.component.HelpCenterSearchFragmentComponent
import com.meldalor.helpcenter.ui.data.HelpCenterArticleFeedbackPayload
import com.meldalor.helpcenter.ui.data.HelpCenterPayload
import com.meldalor.helpcenter.ui.data.HelpCenterSearchPayload
import com.meldalor.helpcenter.ui.screen.HelpCenterArticleFeedbackScreen
import com.meldalor.helpcenter.ui.screen.HelpCenterScreen
import com.meldalor.helpcenter.ui.screen.HelpCenterSearchScreen
import com.meldalor.history.di.component.SingleCouponHistoryComponent
import com.meldalor.history.domain.repository.IHistoryRepository
import com.meldalor.history.ui.data.SingleCouponHistoryPayload
import com.meldalor.history.ui.screen.SingleCouponHistoryScreen
import com.meldalor.inappmessaging.di.component.InAppMessagesComponent
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC
import com.meldalor.inappmessaging.ui.data.InAppMessagesPayload
import com.meldalor.inappmessaging.ui.screen.InAppMessagesScreen
import com.meldalor.line.di.component.LineComponent
import com.meldalor.line.domain.repository.IDisciplineAliasRepository
import com.meldalor.line.ui.data.LinePayload
import com.meldalor.line.ui.screen.LineScreen
import com.meldalor.navigation.ui.screen.manager.IScreenConfigManager
import com.meldalor.navigation.ui.screen.manager.IScreensManager
import com.meldalor.navigation.ui.screen.manager.ScreenConfigManager
import com.meldalor.navigation.ui.screen.manager.ScreensManager
import com.meldalor.news.di.component.NewsDetailsFragmentComponent
import com.meldalor.news.di.component.NewsFragmentComponent
import com.meldalor.news.ui.data.NewsDetailsPayload
import com.meldalor.news.ui.data.NewsPayload
import com.meldalor.news.ui.screen.NewsDetailsScreen
import com.meldalor.news.ui.screen.NewsScreen
import com.meldalor.operations.di.component.ProfileFragmentComponent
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
import com.meldalor.search.di.component.SearchFragmentComponent
import com.meldalor.search.ui.data.SearchPayload
import com.meldalor.search.ui.screen.SearchScreen
import com.meldalor.signin.di.component.SignInFragmentComponent
import com.meldalor.signin.ui.data.SignInPayload
import com.meldalor.signin.ui.screen.SignInScreen
import com.meldalor.superexpress.di.component.SuperexpressHistoryFragmentComponent
import com.meldalor.superexpress.di.component.SuperexpressOutcomesFragmentComponent
import com.meldalor.superexpress.ui.data.SuperexpressHistoryPayload
import com.meldalor.superexpress.ui.data.SuperexpressOutcomesPayload
import com.meldalor.superexpress.ui.screen.SuperexpressHistoryScreen
import com.meldalor.superexpress.ui.screen.SuperexpressOutcomesScreen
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
import com.meldalor.top.ui.data.TopPayload
import com.meldalor.top.ui.screen.TopScreen
import com.meldalor.ui.view.activity.NavigatorActivity
import com.meldalor.ui.viewmodel.contract.INavigatorViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.NavigatorViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 * Listing a component under subcomponents makes Dagger treat it as a child of whichever component
 * installs this module, so the child's builder can be injected there and the child sees every
 * binding provided here, including both managers and the navigator view model. Bindings from
 * ActivityScopeModule join the same graph through includes. A screen whose child component is not
 * listed cannot obtain that builder from this graph.
 */
@Module(
    includes = [(ActivityScopeModule::class)],
    subcomponents = [
        ModalContainerComponent::class,
        DrawerFragmentComponent::class,
        TopComponent::class,
        LineComponent::class,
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
        WithdrawalTicketsFragmentComponent::class,
        ProfileFragmentComponent::class,
        TicketCategoryFragmentComponent::class,
        TicketFragmentComponent::class,
        SupportContainerFragmentComponent::class,
        HelpCenterFragmentComponent::class,
        HelpCenterSearchFragmentComponent::class,
        HelpCenterArticleFeedbackFragmentComponent::class,
        SearchFragmentComponent::class,
        TicketFormFragmentComponent::class,
        ResultsComponent::class,
        ResultsFilterComponent::class,
        WebFragmentComponent::class,
        MarkupFragmentComponent::class,
        FeedbackFragmentComponent::class,
        SignUpComponent::class,
        IdentComponent::class,
        EmailChangeComponent::class,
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
        EventCouponHistoryComponent::class,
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
class NavigatorActivityModule {

    // Scoped so that every class injecting IScreensManager in one activity component shares a
    // single registry instance instead of each receiving its own copy.
    @PerActivity
    @Provides
    fun provideScreensManager(): IScreensManager {
        // The manager is created and filled inside apply, so the value returned to Dagger already
        // holds every mapping. Each registerScreen pairs a payload KClass with the KClass of the
        // screen that renders it. For example, navigating with an EventPayload resolves to
        // EventScreen through the entry four lines below. A payload class with no entry in this
        // block has no screen in this activity.
        return ScreensManager().apply {
            // No payload class is registered twice in this block or in the dialog block after it,
            // so each payload resolves to exactly one screen. The screen kind depends on which of
            // the two registration calls was used.
            registerScreen(TopPayload::class, TopScreen::class)
            registerScreen(LinePayload::class, LineScreen::class)
            registerScreen(SearchPayload::class, SearchScreen::class)
            registerScreen(EventPayload::class, EventScreen::class)
            registerScreen(PictureInPicturePayload::class, PictureInPictureScreen::class)
            registerScreen(EventCouponHistoryPayload::class, EventCouponHistoryScreen::class)
            registerScreen(SignInPayload::class, SignInScreen::class)
            registerScreen(SignUpPayload::class, SignUpScreen::class)
            registerScreen(IdentPayload::class, IdentScreen::class)
            registerScreen(PaymentPayload::class, PaymentScreen::class)
            registerScreen(SuperexpressHistoryPayload::class, SuperexpressHistoryScreen::class)
            registerScreen(SuperexpressOutcomesPayload::class, SuperexpressOutcomesScreen::class)
            registerScreen(CartPayload::class, CartScreen::class)
            registerScreen(SingleCouponHistoryPayload::class, SingleCouponHistoryScreen::class)
            // CouponHistoryScreen is the only screen here paired with a payload from the cart
            // package other than CartScreen. It has no dedicated entry in the subcomponents list,
            // unlike most screens registered here.
            registerScreen(CouponHistoryPayload::class, CouponHistoryScreen::class)
            registerScreen(BonusesPayload::class, BonusesScreen::class)
            registerScreen(ClubsPayload::class, ClubsScreen::class)
            registerScreen(FeedbackPayload::class, FeedbackScreen::class)
            registerScreen(ResponsibleGamingPayload::class, ResponsibleGamingScreen::class)
            registerScreen(DepositLimitsPayload::class, DepositLimitsScreen::class)
            registerScreen(SessionLimitsPayload::class, SessionLimitsScreen::class)
            registerScreen(DepositSettingsPayload::class, DepositSettingsScreen::class)
            registerScreen(ProfilePayload::class, ProfileScreen::class)
            registerScreen(WithdrawalTicketsPayload::class, WithdrawalTicketsScreen::class)
            // The payload comes from the chat package while the screen comes from the tickets
            // package. Moving either class means updating this import pair together.
            registerScreen(SupportTicketsPayload::class, SupportTicketsScreen::class)
            registerScreen(TicketCategoryPayload::class, TicketCategoryScreen::class)
            registerScreen(TicketPayload::class, TicketScreen::class)
            registerScreen(TicketFormPayload::class, TicketFormScreen::class)
            registerScreen(ResultsPayload::class, ResultsScreen::class)
            registerScreen(ResultsFilterPayload::class, ResultsFilterScreen::class)
            registerScreen(PromoPayload::class, PromoScreen::class)
            registerScreen(NewsPayload::class, NewsScreen::class)
            registerScreen(InAppMessagesPayload::class, InAppMessagesScreen::class)
            registerScreen(NewsDetailsPayload::class, NewsDetailsScreen::class)
            registerScreen(PinSettingsPayload::class, PinSettingsScreen::class)
            registerScreen(PinCodeSetupPayload::class, PinCodeSetupScreen::class)
            registerScreen(EmailChangePayload::class, EmailChangeScreen::class)
            registerScreen(PasswordRecoveryPayload::class, PasswordRecoveryScreen::class)
            registerScreen(PasswordChangePayload::class, PasswordChangeScreen::class)
            registerScreen(PhoneChangePayload::class, PhoneChangeScreen::class)
            // SupportContainerPayload also has a default config registered in
            // provideScreenConfigManager. Its look therefore depends on both managers, not just on
            // the screen class mapped here.
            registerScreen(SupportContainerPayload::class, SupportContainerScreen::class)
            registerScreen(HelpCenterPayload::class, HelpCenterScreen::class)
            registerScreen(HelpCenterSearchPayload::class, HelpCenterSearchScreen::class)
            registerScreen(HelpCenterArticleFeedbackPayload::class, HelpCenterArticleFeedbackScreen::class)
            registerScreen(RulesAcceptancePayload::class, RulesAcceptanceScreen::class)
            registerScreen(AboutPayload::class, AboutScreen::class)
            registerScreen(TimePickerPayload::class, TimePickerScreen::class)
            // WebPayload is the only entry registered with webScreenFactory instead of a screen
            // class. The web screen therefore comes from that factory value, and changing how it
            // is built means changing the factory, not this mapping.
            registerScreen(WebPayload::class, webScreenFactory)
            // MarkupPayload, like WebPayload, pairs with a child component in the subcomponents
            // list and also has a default config below. Renaming the payload class means touching
            // all three places.
            registerScreen(MarkupPayload::class, MarkupScreen::class)

            // These three payloads go through registerDialogScreen, which keeps them apart from
            // the full screens registered above. Moving one of them to registerScreen changes how
            // the manager categorises it, not just which class it maps to.
            registerDialogScreen(ModalContainerPayload::class, ModalContainerScreen::class)
            registerDialogScreen(BlockingProgressPayload::class, BlockingProgressScreen::class)
            // BetSettingsPayload is the only dialog payload that also receives default config
            // entries in provideScreenConfigManager. ModalContainerPayload and
            // BlockingProgressPayload get none there.
            registerDialogScreen(BetSettingsPayload::class, BetSettingsScreen::class)
        }
    }

    // Scoped like the screens manager, so the defaults registered below are built once per
    // activity component and shared by every injection point within it.
    @PerActivity
    @Provides
    fun provideScreenConfigManager(): IScreenConfigManager {
        // The manager is filled inside apply, so all defaults exist before the instance is
        // returned. Each call keys a config value by payload class; for example, a lookup for
        // LinePayload finds lineScreenConfig. Many payloads registered as screens, such as
        // TopPayload, NewsPayload and ProfilePayload, receive no default here, so they rely on
        // whatever ScreenConfigManager does for an unregistered class.
        return ScreenConfigManager(false).apply {
            // Each config value is a named top-level value passed as is. Edit the value itself to
            // change a default, and edit the payload key here to change which screen it applies
            // to.
            registerDefaultScreenConfig(LinePayload::class, lineScreenConfig)
            registerDefaultScreenConfig(SupportContainerPayload::class, supportContainerScreenConfig)
            registerDefaultScreenConfig(SignInPayload::class, signInScreenConfig)
            registerDefaultScreenConfig(SignUpPayload::class, signUpScreenConfig)
            registerDefaultScreenConfig(IdentPayload::class, identScreenConfig)
            registerDefaultScreenConfig(PhoneChangePayload::class, phoneChangeScreenConfig)
            registerDefaultScreenConfig(BetSettingsPayload::class, betSettingsScreenConfig)
            registerDefaultScreenConfig(PinSettingsPayload::class, pinSettingsScreenConfig)
            registerDefaultScreenConfig(PaymentPayload::class, paymentScreenConfig)
            registerDefaultScreenConfig(ResponsibleGamingPayload::class, responsibleGamingScreenConfig)
            registerDefaultScreenConfig(DepositLimitsPayload::class, depositLimitsScreenConfig)
            registerDefaultScreenConfig(SessionLimitsPayload::class, sessionLimitsScreenConfig)
            registerDefaultScreenConfig(DepositSettingsPayload::class, depositSettingsScreenConfig)
            registerDefaultScreenConfig(EventCouponHistoryPayload::class, eventCouponHistoryScreenConfig)
            registerDefaultScreenConfig(EmailChangePayload::class, emailChangeScreenConfig)
            registerDefaultScreenConfig(PasswordRecoveryPayload::class, passwordRecoveryScreenConfig)
            registerDefaultScreenConfig(PasswordChangePayload::class, passwordChangeScreenConfig)
            registerDefaultScreenConfig(RulesAcceptancePayload::class, rulesAcceptanceScreenConfig)
            registerDefaultScreenConfig(ResultsFilterPayload::class, resultsFilterScreenConfig)
            registerDefaultScreenConfig(AboutPayload::class, aboutScreenConfig)
            registerDefaultScreenConfig(TimePickerPayload::class, timePickerScreenConfig)
            registerDefaultScreenConfig(FeedbackPayload::class, feedbackScreenConfig)
            // WebPayload and MarkupPayload are keyed here with their own config values, alongside
            // the screen mappings made in provideScreensManager.
            registerDefaultScreenConfig(WebPayload::class, webScreenConfig)
            registerDefaultScreenConfig(MarkupPayload::class, markupScreenConfig)
            registerDefaultScreenConfig(CartPayload::class, cartScreenConfig)
            registerDefaultScreenConfig(BetSettingsPayload::class, betSettingsScreenConfigB)
            registerDefaultScreenConfig(SuperexpressOutcomesPayload::class, superexpressOutcomesScreenConfig)
            registerDefaultScreenConfig(TicketPayload::class, ticketScreenConfig)
            registerDefaultScreenConfig(TicketCategoryPayload::class, ticketCategoryScreenConfig)
            registerDefaultScreenConfig(TicketFormPayload::class, ticketFormScreenConfig)
            registerDefaultScreenConfig(SearchPayload::class, searchScreenConfig)
            registerDefaultScreenConfig(SingleCouponHistoryPayload::class, singleCouponHistoryScreenConfig)
            registerDefaultScreenConfig(NewsDetailsPayload::class, newsDetailsScreenConfig)
            registerDefaultScreenConfig(HelpCenterPayload::class, helpCenterScreenConfig)
            registerDefaultScreenConfig(HelpCenterSearchPayload::class, helpCenterSearchScreenConfig)
            registerDefaultScreenConfig(HelpCenterArticleFeedbackPayload::class, helpCenterArticleFeedbackScreenConfig)
            // EventPayload's default is registered last. Like every other entry it is in place
            // before the manager leaves apply, so registration order does not affect which configs
            // exist once the manager is injected.
            registerDefaultScreenConfig(EventPayload::class, eventScreenConfig)
        }
    }

    // Binds the injected NavigatorActivity as IDrawerHostView, so code asking for the drawer host
    // receives this same activity instance rather than a separate object.
    @PerActivity
    @Provides
    fun provideDrawerHostView(activity: NavigatorActivity): IDrawerHostView = activity

    // Binds the same NavigatorActivity as AppCompatActivity. This binding is what provideViewModel
    // receives as its activity parameter and then uses as the owner of the ViewModel store.
    @PerActivity
    @Provides
    fun provideMainActivity(activity: NavigatorActivity): AppCompatActivity = activity

    // The two @Named parameters resolve only to bindings declared with exactly the same names,
    // "activity_scopes_provider" and "IS_TABLET". Renaming either string here or at its binding
    // makes Dagger unable to match them. Every parameter is used, most of them forwarded to
    // NavigatorViewModel. The result is typed as INavigatorViewModel, so injected code sees only
    // that interface.
    @PerActivity
    @Provides
    fun provideViewModel(
        @Named("activity_scopes_provider") scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
        appContext: Context,
        activity: AppCompatActivity,
        appFeatures: AppFeatures,
        historyRepository: IHistoryRepository,
        preferencesWatcher: IPreferencesController.Watcher,
        preferencesUpdater: IPreferencesController.Updater,
        restrictionsController: IRestrictionsController,
        sessionController: ISessionController,
        betController: IBetController,
        bonusesRepository: IBonusesRepository,
        @Named("IS_TABLET") isTablet: Boolean,
        deprecated_couponUC: ICouponUC,
        appUpdateUC: IAppUpdateUC,
        disciplineAliasRepository: IDisciplineAliasRepository,
        inAppMessagingPopupsUC: IInAppMessagingPopupsUC,
        betSellUC: IBetSellUC,
        scopeSettingsRepository: IScopeSettingsRepository,
        clock: IClock
    ): INavigatorViewModel {
        // ViewModelProviders.of(activity, factory).get returns the NavigatorViewModel already kept
        // in this activity's ViewModelStore if one exists, for example after a configuration
        // change recreates the activity. In that case the lambda does not run, and the
        // dependencies received by this call are not passed to the surviving view model. A new
        // instance is built through SimpleViewModelFactory only when the store holds no
        // NavigatorViewModel.
        return ViewModelProviders.of(activity, SimpleViewModelFactory(SimpleViewModelFactory.Provider(NavigatorViewModel::class.java) {
            // Arguments are positional and follow NavigatorViewModel's constructor, not the order
            // of this method's parameters. For example, sessionController is split into its
            // updater and watcher, and inAppMessagingPopupsUC comes before
            // disciplineAliasRepository. Any reordering must match the constructor. The
            // is_tablet_for_downgrade_acknowledgement boolean is read from appContext resources at
            // construction time. It is passed alongside the injected isTablet flag, so the view
            // model receives both values.
            NavigatorViewModel(
                scopesProvider,
                schedulersProvider,
                historyRepository,
                sessionController.updater,
                sessionController.watcher,
                betController,
                appFeatures,
                bonusesRepository,
                deprecated_couponUC,
                createSessionRestrictor(
                    appContext,
                    restrictionsController.watcher,
                    sessionController.watcher,
                    scopeSettingsRepository,
                    clock
                ),
                appUpdateUC,
                preferencesWatcher,
                preferencesUpdater,
                isTablet,
                appContext.resources.getBoolean(R.bool.is_tablet_for_downgrade_acknowledgement),
                inAppMessagingPopupsUC,
                disciplineAliasRepository,
                betSellUC
            )
        })).get(NavigatorViewModel::class.java)
    }

    // Builds a new SessionRestrictionUC on every call. It is not a Dagger binding, so no other
    // class in the graph shares this instance. It is called only inside the view model factory
    // lambda, so a restrictor is created only when a new NavigatorViewModel is. The session
    // watcher it receives is the same sessionController.watcher object the view model gets
    // directly.
    private fun createSessionRestrictor(
        appContext: Context,
        restrictionsWatcher: IRestrictionsController.Watcher,
        sessionWatcher: ISessionController.Watcher,
        scopeSettingsRepository: IScopeSettingsRepository,
        clock: IClock
    ): ISessionRestrictionUC {
        // Returns the concrete SessionRestrictionUC as the ISessionRestrictionUC interface, so
        // NavigatorViewModel depends only on that interface. Swapping in another implementation
        // means changing only this constructor call.
        return SessionRestrictionUC(
            appContext,
            restrictionsWatcher,
            sessionWatcher,
            scopeSettingsRepository,
            clock
        )
    }

}
