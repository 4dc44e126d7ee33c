/*
 * Builds the navigation tables for the navigator activity. One function fills a ScreensManager
 * that maps each payload class to the screen class shown for it. Another fills a
 * ScreenConfigManager with default configs keyed by the same payload classes, and a third reads a
 * boolean from app resources. Both tables are keyed by KClass, so a caller navigating with a
 * payload instance relies on them agreeing on the exact payload class. Every payload class given a
 * default config here also has a screen registration, while many screen entries have no config.
 */
package com.meldalor.navigator.di.module

import android.content.Context

import com.solrerix.bets.api.ui.data.BettingHistoryPayload
import com.solrerix.bets.impl.ui.data.BettingHistoryFilterPayload
import com.solrerix.bets.impl.ui.screen.BettingHistoryFilterScreen
import com.solrerix.bets.impl.ui.screen.BettingHistoryScreen
import com.solrerix.betsoperationswithdrawal.api.ui.data.BetsOperationsWithdrawalPayload
import com.solrerix.betsoperationswithdrawal.impl.ui.screen.BetsOperationsWithdrawalScreen
import com.solrerix.ui.about.api.AboutPayloadV2
import com.solrerix.ui.about.impl.AboutScreenV2
import com.solrerix.ui.bonuses.api.data.BonusesPayloadV2
import com.solrerix.ui.bonuses.impl.main.BonusesScreenV2
import com.solrerix.ui.password_recovery.api.PasswordRecoveryPayloadV2
import com.solrerix.ui.password_recovery.impl.main.PasswordRecoveryMainScreen
import com.solrerix.worldcup.api.ui.data.WorldCupEventDetailsPayload
import com.solrerix.worldcup.api.ui.data.WorldCupGroupStagePayload
import com.solrerix.worldcup.api.ui.data.WorldCupOverviewDetailsPayload
import com.solrerix.worldcup.api.ui.data.WorldCupPayload
import com.solrerix.worldcup.api.ui.data.WorldCupPlayOffDetailsPayload
import com.solrerix.worldcup.api.ui.data.WorldCupScheduleDetailsPayload
import com.solrerix.worldcup.impl.fon.ui.screen.WorldCupEventDetailsScreen
import com.solrerix.worldcup.impl.fon.ui.screen.WorldCupGroupStageScreen
import com.solrerix.worldcup.impl.fon.ui.screen.WorldCupOverviewDetailsScreen
import com.solrerix.worldcup.impl.fon.ui.screen.WorldCupPlayOffDetailsScreen
import com.solrerix.worldcup.impl.fon.ui.screen.WorldCupScheduleDetailsScreen
import com.solrerix.worldcup.impl.fon.ui.screen.WorldCupScreen
import com.meldalor.R
import com.meldalor.appupdate.api.ui.data.AppBlockingUpdatePayload
import com.meldalor.appupdate.impl.ui.screen.AppBlockingUpdateScreen
import com.meldalor.betting.api.ui.data.BetOnboardingPayload
import com.meldalor.betting.api.ui.data.BetSettingsPayload
import com.meldalor.betting.api.ui.data.BettingWebPayload
import com.meldalor.betting.impl.ui.screen.BetOnboardingScreen
import com.meldalor.betting.impl.ui.screen.BetSettingsScreen
import com.meldalor.betting.impl.ui.screen.BettingWebScreen
import com.meldalor.bonuses.api.ui.data.BonusInfoPayload
import com.meldalor.bonuses.impl.ui.screen.BonusInfoScreen
import com.meldalor.cart.ui.screen.FullCouponHistoryScreen
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.commons.payload.AppAccessDeniedPayload
import com.meldalor.core.commons.payload.ClubsPayload
import com.meldalor.core.commons.payload.MainScreenPayload
import com.meldalor.core.commons.payload.PinSettingsPayload
import com.meldalor.core.commons.payload.ResultsPayload
import com.meldalor.core.commons.payload.SupportContainerPayload
import com.meldalor.core.commons.payload.TicketPayload
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.core.ui.view.screen.BlockingProgressScreen
import com.meldalor.core.ui.view.screen.MarkupScreen
import com.meldalor.core.ui.view.screen.ModalContainerScreen
import com.meldalor.debugsettings.api.ui.data.DebugSettingsPayload
import com.meldalor.debugsettings.impl.ui.screen.DebugSettingsScreen
import com.meldalor.email.api.ui.data.EmailPayload
import com.meldalor.email.impl.fon.ui.screen.EmailScreen
import com.meldalor.event.api.ui.data.EventPayload
import com.meldalor.event.api.ui.data.PictureInPicturePayload
import com.meldalor.event.api.ui.data.PictureInPictureSettingsPayload
import com.meldalor.event.impl.ui.screen.EventScreen
import com.meldalor.event.impl.ui.screen.PictureInPictureSettingsScreen
import com.meldalor.event.ui.screen.PictureInPictureScreen
import com.meldalor.feature.club.impl.ui.screen.ClubsScreen
import com.meldalor.feature.favoriteteam.api.ui.data.FavoriteTeamListPayload
import com.meldalor.feature.favoriteteam.api.ui.data.FavoriteTeamPayload
import com.meldalor.feature.favoriteteam.impl.fon.ui.screen.FavoriteTeamListScreen
import com.meldalor.feature.favoriteteam.impl.fon.ui.screen.FavoriteTeamScreen
import com.meldalor.feature.feedback.api.ui.FeedbackPayload
import com.meldalor.feature.feedback.impl.fon.screen.FeedbackScreen
import com.meldalor.feature.helpcenter.impl.data.HelpCenterArticleFeedbackPayload
import com.meldalor.feature.helpcenter.impl.data.HelpCenterSearchPayload
import com.meldalor.feature.helpcenter.impl.screen.HelpCenterArticleFeedbackScreen
import com.meldalor.feature.helpcenter.impl.screen.HelpCenterScreen
import com.meldalor.feature.helpcenter.impl.screen.HelpCenterSearchScreen
import com.meldalor.feature.inappmessaging.impl.ui.screen.InAppMessagesScreen
import com.meldalor.feature.mybets.impl.ui.screen.MyBetsScreen
import com.meldalor.feature.news.api.ui.NewsDetailsPayload
import com.meldalor.feature.news.api.ui.NewsPayload
import com.meldalor.feature.news.impl.ui.screen.NewsDetailsScreen
import com.meldalor.feature.news.impl.ui.screen.NewsScreen
import com.meldalor.feature.promo.impl.ui.screen.PromoScreen
import com.meldalor.feature.quickgames.impl.nativelobbyui.view.QuickGamesNativeLobbyScreen
import com.meldalor.feature.quickgames.impl.ui.view.QuickGamesScreen
import com.meldalor.feature.results.impl.ui.data.ResultsFilterPayload
import com.meldalor.feature.results.impl.ui.screen.ResultsFilterScreen
import com.meldalor.feature.results.impl.ui.screen.ResultsScreen
import com.meldalor.feature.settings.impl.fon.ui.screen.MarketingSettingsScreen
import com.meldalor.feature.settings.impl.fon.ui.screen.SelectLocaleScreen
import com.meldalor.feature.settings.impl.fon.ui.screen.SettingsScreen
import com.meldalor.helpcenter.api.ui.data.HelpCenterPayload
import com.meldalor.history.api.ui.data.FullCouponHistoryPayload
import com.meldalor.history.api.ui.data.SingleCouponHistoryPayload
import com.meldalor.history.impl.ui.screen.SingleCouponHistoryScreen
import com.meldalor.inappmessaging.api.ui.data.InAppMessagesPayload
import com.meldalor.line.api.ui.data.LinePayload
import com.meldalor.line.impl.fon.ui.screen.LineScreen
import com.meldalor.lottery.api.ui.data.WebLotteryPayload
import com.meldalor.lottery.impl.ui.view.WebLotteryScreen
import com.meldalor.loyalty.api.ui.data.PromosPayload
import com.meldalor.loyalty.api.ui.data.PromosWebPayload
import com.meldalor.loyalty.impl.fon.ui.screen.PromosScreen
import com.meldalor.loyalty.impl.fon.ui.screen.PromosWebScreen
import com.meldalor.markup.api.ui.data.MarkupPayload
import com.meldalor.mybets.api.ui.data.MyBetsPayload
import com.meldalor.navigation.commons.payload.BlockingProgressPayload
import com.meldalor.navigation.commons.payload.ModalContainerPayload
import com.meldalor.navigation.commons.screen.manager.IScreenConfigManager
import com.meldalor.navigation.commons.screen.manager.IScreensManager
import com.meldalor.navigation.commons.screen.manager.ScreenConfigManager
import com.meldalor.navigation.commons.screen.manager.ScreensManager
import com.meldalor.navigator.ui.screen.NavigatorScreen
import com.meldalor.operations.api.ui.data.OperationsPayload
import com.meldalor.operations.impl.ui.screen.OperationsScreen
import com.meldalor.passwordchange.api.ui.data.PasswordChangePayload
import com.meldalor.passwordchange.impl.fon.ui.screen.PasswordChangeScreen
import com.meldalor.passwordrecovery.api.ui.data.PasswordRecoveryPayload
import com.meldalor.passwordrecovery.impl.fon.ui.screen.PasswordRecoveryScreen
import com.meldalor.payments.api.ui.data.BankSearchPayload
import com.meldalor.payments.api.ui.data.PaymentPayload
import com.meldalor.payments.api.ui.data.PaymentsFavSumsPayload
import com.meldalor.payments.impl.fon.ui.screen.BankSearchScreen
import com.meldalor.payments.impl.fon.ui.screen.PaymentScreen
import com.meldalor.payments.impl.fon.ui.screen.PaymentsFavSumsScreen
import com.meldalor.paymentsettings.api.ui.data.DepositSettingsPayload
import com.meldalor.paymentsettings.impl.fon.ui.view.screen.DepositSettingsScreen
import com.meldalor.photo.android.screen.PhotoCaptureScreen
import com.meldalor.photo.api.data.PhotoCapturePayload
import com.meldalor.pinsettings.api.ui.data.PinCodeSetupPayload
import com.meldalor.pinsettings.api.ui.data.PinLockPayload
import com.meldalor.pinsettings.impl.ui.screen.PinCodeSetupScreen
import com.meldalor.pinsettings.impl.ui.screen.PinLockScreen
import com.meldalor.pinsettings.impl.ui.screen.PinSettingsScreen
import com.meldalor.process.web.ui.data.ProcessWebPayload
import com.meldalor.process.web.ui.screen.ProcessWebScreen
import com.meldalor.promo.api.ui.data.PromoPayload
import com.meldalor.quickgames.api.ui.data.QuickGamesNativeLobbyPayload
import com.meldalor.quickgames.api.ui.data.QuickGamesPayload
import com.meldalor.responsiblegaming.api.ui.data.BetSumLimitsPayload
import com.meldalor.responsiblegaming.api.ui.data.DepositLimitsPayload
import com.meldalor.responsiblegaming.api.ui.data.SessionLimitsPayload
import com.meldalor.responsiblegaming.commons.fon.ui.screen.BetSumLimitsScreen
import com.meldalor.responsiblegaming.commons.fon.ui.screen.DepositLimitsScreen
import com.meldalor.responsiblegaming.commons.fon.ui.screen.SessionLimitsScreen
import com.meldalor.restrictions.api.fon.PushSettingsPayload
import com.meldalor.restrictions.commons.ui.screen.PushSettingsScreen
import com.meldalor.search.api.ui.payload.SearchPayload
import com.meldalor.search.impl.fon.ui.screen.SearchScreen
import com.meldalor.settings.api.ui.data.MarketingSettingsPayload
import com.meldalor.settings.api.ui.data.SelectLocalePayload
import com.meldalor.settings.api.ui.data.SettingsPayload
import com.meldalor.signin.api.ui.data.SignInPayload
import com.meldalor.signin.impl.fon.ui.screen.SignInScreen
import com.meldalor.splash.ui.screen.AppAccessDeniedScreen
import com.meldalor.superexpress.api.ui.data.SuperexpressPayload
import com.meldalor.superexpress.impl.fon.ui.screen.SuperexpressContainerScreen
import com.meldalor.support.ui.screen.SupportContainerScreen
import com.meldalor.tickets.api.ui.data.TicketTemplatesPayload
import com.meldalor.tickets.impl.fon.ui.screen.TicketCreationBlockedScreen
import com.meldalor.tickets.impl.fon.ui.screen.TicketScreen
import com.meldalor.tickets.impl.fon.ui.screen.TicketTemplatesScreen
import com.meldalor.timepicker.api.ui.data.TimePickerPayload
import com.meldalor.timepicker.impl.fon.ui.screen.TimePickerScreen
import com.meldalor.top.api.ui.data.TopPayload
import com.meldalor.top.impl.fon.ui.screen.TopScreen
import com.meldalor.visualsettings.api.VisualSettingsPayload
import com.meldalor.visualsettings.impl.fon.ui.screen.VisualSettingsScreen
import com.meldalor.webgames.api.ui.data.WebGamesPayload
import com.meldalor.webgames.impl.ui.view.WebGamesScreen
import com.meldalor.withdrawaltickets.api.ui.data.WithdrawalTicketPayload
import com.meldalor.withdrawaltickets.api.ui.data.WithdrawalTicketsPayload
import com.meldalor.withdrawaltickets.impl.fon.ui.screen.WithdrawalTicketScreen
import com.meldalor.withdrawaltickets.impl.fon.ui.screen.WithdrawalTicketsScreen

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 * Declared as a Kotlin object, so the module has no instance to construct and holds no state of
 * its own. Each function builds a new manager, or reads a new value, every time it is called.
 */
@Module
internal object NavigatorActivityModule {

    /**
     * Builds the payload-to-screen table by calling registerScreen or registerDialogScreen for
     * each payload class inside apply, so the returned IScreensManager is filled before any caller
     * sees it. The calls run top to bottom. The class on the left is the lookup key and the class
     * on the right is the screen registered for it. A new screen needs its payload class added
     * here, plus an entry keyed by the same class in provideScreenConfigManager if it needs a
     * default config.
     */
    fun provideScreensManager(
        @Suppress("UNUSED_PARAMETER") appMetaInfo: IAppMetaInfo,
    ): IScreensManager =
        ScreensManager().apply {
            // MainScreenPayload from the shared core payloads resolves to NavigatorScreen from
            // this navigator package, and it has no default config in provideScreenConfigManager.
            registerScreen(MainScreenPayload::class, NavigatorScreen::class)
            registerScreen(TopPayload::class, TopScreen::class)
            registerScreen(LinePayload::class, LineScreen::class)
            // SuperexpressPayload maps to SuperexpressContainerScreen rather than to a screen of
            // the same base name; its default config is DefaultScreenConfigLambda49.
            registerScreen(SuperexpressPayload::class, SuperexpressContainerScreen::class)
            // Each of the six WorldCup payload types maps to its own screen from the same impl
            // package. Each also gets a default config in the sports events group below
            // (DefaultScreenConfigLambda50 to 55), so adding or removing a WorldCup payload means
            // editing both blocks.
            registerScreen(WorldCupPayload::class, WorldCupScreen::class)
            registerScreen(WorldCupOverviewDetailsPayload::class, WorldCupOverviewDetailsScreen::class)
            registerScreen(WorldCupEventDetailsPayload::class, WorldCupEventDetailsScreen::class)
            registerScreen(WorldCupGroupStagePayload::class, WorldCupGroupStageScreen::class)
            registerScreen(WorldCupScheduleDetailsPayload::class, WorldCupScheduleDetailsScreen::class)
            registerScreen(WorldCupPlayOffDetailsPayload::class, WorldCupPlayOffDetailsScreen::class)
            registerScreen(SearchPayload::class, SearchScreen::class)
            registerScreen(EventPayload::class, EventScreen::class)
            registerScreen(PictureInPicturePayload::class, PictureInPictureScreen::class)
            // PhotoCapturePayload maps to a screen from the photo android package, and no default
            // config is registered for it.
            registerScreen(PhotoCapturePayload::class, PhotoCaptureScreen::class)
            registerScreen(SignInPayload::class, SignInScreen::class)
            registerScreen(PaymentPayload::class, PaymentScreen::class)
            registerScreen(BankSearchPayload::class, BankSearchScreen::class)
            registerScreen(MyBetsPayload::class, MyBetsScreen::class)
            // FullCouponHistoryPayload and SingleCouponHistoryPayload both come from the history
            // api package, but their screens sit in different packages, cart for the full list and
            // history impl for the single coupon. Only the single-coupon payload has a default
            // config, ScreenConfigLambda44.
            registerScreen(FullCouponHistoryPayload::class, FullCouponHistoryScreen::class)
            registerScreen(SingleCouponHistoryPayload::class, SingleCouponHistoryScreen::class)
            // BonusesPayloadV2 opens BonusesScreenV2 as a regular screen, while BonusInfoPayload
            // from a different bonuses package is registered as a dialog further down.
            registerScreen(BonusesPayloadV2::class, BonusesScreenV2::class)
            registerScreen(ClubsPayload::class, ClubsScreen::class)
            registerScreen(FeedbackPayload::class, FeedbackScreen::class)
            // The three limit payloads, session, deposit and bet sum, map to screens from a shared
            // responsible gaming commons package rather than an impl package. Each has its own
            // default config: DefaultScreenConfigLambda21, 19 and 20 respectively.
            registerScreen(SessionLimitsPayload::class, SessionLimitsScreen::class)
            registerScreen(DepositLimitsPayload::class, DepositLimitsScreen::class)
            registerScreen(BetSumLimitsPayload::class, BetSumLimitsScreen::class)
            registerScreen(DepositSettingsPayload::class, DepositSettingsScreen::class)
            registerScreen(BetsOperationsWithdrawalPayload::class, BetsOperationsWithdrawalScreen::class)
            // BettingHistoryPayload comes from the bets api package and
            // BettingHistoryFilterPayload from the bets impl package. Only the filter payload has
            // a default config, DefaultScreenConfigLambda61.
            registerScreen(BettingHistoryPayload::class, BettingHistoryScreen::class)
            registerScreen(BettingHistoryFilterPayload::class, BettingHistoryFilterScreen::class)
            registerScreen(OperationsPayload::class, OperationsScreen::class)
            registerScreen(WithdrawalTicketsPayload::class, WithdrawalTicketsScreen::class)
            registerScreen(WithdrawalTicketPayload::class, WithdrawalTicketScreen::class)
            // AppAccessDeniedPayload from core commons maps to a screen in the splash package and
            // has no default config.
            registerScreen(AppAccessDeniedPayload::class, AppAccessDeniedScreen::class)
            // The two nested types of TicketTemplatesPayload are separate keys with different
            // registrations. Normal goes through registerScreen to TicketTemplatesScreen, while
            // Blocked goes through registerDialogScreen to TicketCreationBlockedScreen. A caller
            // building TicketTemplatesPayload.Blocked therefore gets the blocked screen under the
            // dialog registration, not the templates list. Each nested type also has its own
            // config, ScreenConfigLambda4 for Normal and ScreenConfigLambda3 for Blocked.
            registerScreen(TicketTemplatesPayload.Normal::class, TicketTemplatesScreen::class)
            // This is the only registerDialogScreen call placed among the registerScreen calls;
            // the other dialog registrations are grouped after PictureInPictureSettingsPayload.
            registerDialogScreen(TicketTemplatesPayload.Blocked::class, TicketCreationBlockedScreen::class)
            // TicketPayload is passed to registerDefaultScreenConfig twice below, first with
            // DefaultScreenConfigLambda5 and later with ScreenConfigLambda41.
            registerScreen(TicketPayload::class, TicketScreen::class)
            registerScreen(PromosPayload::class, PromosScreen::class)
            registerScreen(PromosWebPayload::class, PromosWebScreen::class)
            // ResultsPayload from core commons maps to ResultsScreen with no default config.
            // ResultsFilterPayload from the results impl package has DefaultScreenConfigLambda27.
            registerScreen(ResultsPayload::class, ResultsScreen::class)
            registerScreen(ResultsFilterPayload::class, ResultsFilterScreen::class)
            registerScreen(PromoPayload::class, PromoScreen::class)
            // NewsPayload and NewsDetailsPayload map to separate screens, and only the details
            // payload has a default config, ScreenConfigLambda45.
            registerScreen(NewsPayload::class, NewsScreen::class)
            registerScreen(InAppMessagesPayload::class, InAppMessagesScreen::class)
            registerScreen(NewsDetailsPayload::class, NewsDetailsScreen::class)
            // The PIN group has three payloads: PinSettingsPayload from core commons, and
            // PinCodeSetupPayload and PinLockPayload from the pinsettings api. All three resolve
            // to screens in the pinsettings impl package, and only PinSettingsPayload has a
            // default config, DefaultScreenConfigLambda16.
            registerScreen(PinSettingsPayload::class, PinSettingsScreen::class)
            registerScreen(PinCodeSetupPayload::class, PinCodeSetupScreen::class)
            registerScreen(PinLockPayload::class, PinLockScreen::class)
            registerScreen(EmailPayload::class, EmailScreen::class)
            // Two password recovery payloads are registered side by side. PasswordRecoveryPayload
            // maps to PasswordRecoveryScreen and PasswordRecoveryPayloadV2 maps to
            // PasswordRecoveryMainScreen, so which flow opens depends only on the payload type the
            // caller builds. They have separate configs, DefaultScreenConfigLambda24 and 25.
            registerScreen(PasswordRecoveryPayload::class, PasswordRecoveryScreen::class)
            registerScreen(PasswordRecoveryPayloadV2::class, PasswordRecoveryMainScreen::class)
            registerScreen(PasswordChangePayload::class, PasswordChangeScreen::class)
            registerScreen(SettingsPayload::class, SettingsScreen::class)
            registerScreen(MarketingSettingsPayload::class, MarketingSettingsScreen::class)
            // SupportContainerPayload maps to a container screen from the support package, with
            // DefaultScreenConfigLambda2 as its default config.
            registerScreen(SupportContainerPayload::class, SupportContainerScreen::class)
            // HelpCenterPayload is imported from the helpcenter api package, while the search and
            // article feedback payloads come from the helpcenter impl package. All three have
            // configs, DefaultScreenConfigLambda46 to 48.
            registerScreen(HelpCenterPayload::class, HelpCenterScreen::class)
            registerScreen(HelpCenterSearchPayload::class, HelpCenterSearchScreen::class)
            registerScreen(HelpCenterArticleFeedbackPayload::class, HelpCenterArticleFeedbackScreen::class)
            registerScreen(AboutPayloadV2::class, AboutScreenV2::class)
            // TimePickerPayload is registered as a regular screen, not a dialog, with
            // ScreenConfigLambda29 as its default config.
            registerScreen(TimePickerPayload::class, TimePickerScreen::class)
            // Unlike every other entry, `WebPayload` is registered with the value
            // `WebPayloadScreenSelector` instead of a `::class` literal.
            registerScreen(WebPayload::class, WebPayloadScreenSelector)
            // WebGamesPayload.ByType and WebGamesPayload.ByAlias are two nested payload types that
            // both resolve to WebGamesScreen. A caller opening games by alias gets the same screen
            // class as one opening them by type. Each type still has its own config object:
            // ScreenConfigLambda32 for ByType and ScreenConfigLambda33 for ByAlias.
            registerScreen(WebGamesPayload.ByType::class, WebGamesScreen::class)
            // PushSettingsPayload comes from the restrictions api package and maps to a screen
            // from restrictions commons; it has no default config.
            registerScreen(PushSettingsPayload::class, PushSettingsScreen::class)
            registerScreen(WebGamesPayload.ByAlias::class, WebGamesScreen::class)
            // WebLotteryPayload and ProcessWebPayload below have screen entries but no default
            // configs, unlike BettingWebPayload, which has DefaultScreenConfigLambda7.
            registerScreen(WebLotteryPayload::class, WebLotteryScreen::class)
            registerScreen(QuickGamesPayload::class, QuickGamesScreen::class)
            registerScreen(QuickGamesNativeLobbyPayload::class, QuickGamesNativeLobbyScreen::class)
            // MarkupPayload maps to MarkupScreen from the core ui package, with
            // ScreenConfigLambda36 as its default config.
            registerScreen(MarkupPayload::class, MarkupScreen::class)
            registerScreen(BettingWebPayload::class, BettingWebScreen::class)
            registerScreen(ProcessWebPayload::class, ProcessWebScreen::class)
            registerScreen(FavoriteTeamPayload::class, FavoriteTeamScreen::class)
            registerScreen(BetOnboardingPayload::class, BetOnboardingScreen::class)
            registerScreen(AppBlockingUpdatePayload::class, AppBlockingUpdateScreen::class)
            // PictureInPictureSettingsPayload and PictureInPicturePayload both come from the event
            // api package, and neither has a default config.
            registerScreen(PictureInPictureSettingsPayload::class, PictureInPictureSettingsScreen::class)

            // From here on, payloads go through registerDialogScreen instead of registerScreen.
            // ModalContainerPayload and BlockingProgressPayload come from the navigation commons
            // package and have no default config. Each of the six dialog payloads after them does
            // have one.
            registerDialogScreen(ModalContainerPayload::class, ModalContainerScreen::class)
            registerDialogScreen(BlockingProgressPayload::class, BlockingProgressScreen::class)
            // BetSettingsPayload is passed to registerDefaultScreenConfig twice below, first with
            // DefaultScreenConfigLambda8 and later with ScreenConfigLambda39.
            registerDialogScreen(BetSettingsPayload::class, BetSettingsScreen::class)
            registerDialogScreen(PaymentsFavSumsPayload::class, PaymentsFavSumsScreen::class)
            registerDialogScreen(VisualSettingsPayload::class, VisualSettingsScreen::class)
            registerDialogScreen(BonusInfoPayload::class, BonusInfoScreen::class)
            // FavoriteTeamListPayload is a dialog, while FavoriteTeamPayload from the same api
            // package is a regular screen registered above.
            registerDialogScreen(FavoriteTeamListPayload::class, FavoriteTeamListScreen::class)
            registerDialogScreen(SelectLocalePayload::class, SelectLocaleScreen::class)

            // DebugSettingsPayload is registered last, after the dialog group, as a regular
            // screen. The registration is unconditional, and DefaultScreenConfigLambda58 is its
            // default config.
            registerScreen(DebugSettingsPayload::class, DebugSettingsScreen::class)
        }

    /**
     * Builds the default config table by calling registerDefaultScreenConfig with a payload class
     * and a config object, top to bottom inside apply. The manager is created with
     * addMissingAnimationWarnings set to false. Payload classes with no call here, such as
     * TopPayload or MainScreenPayload, have no entry in this table. TicketPayload and
     * BetSettingsPayload are each passed twice, so a change to their defaults has to take both
     * calls into account, and how ScreenConfigManager handles a repeated key.
     */
    fun provideScreenConfigManager(): IScreenConfigManager =
        ScreenConfigManager(addMissingAnimationWarnings = false).apply {
            // line
            registerDefaultScreenConfig(LinePayload::class, DefaultScreenConfigLambda1)
            // support
            registerDefaultScreenConfig(SupportContainerPayload::class, DefaultScreenConfigLambda2)
            // tickets
            registerDefaultScreenConfig(TicketTemplatesPayload.Blocked::class, ScreenConfigLambda3)
            registerDefaultScreenConfig(TicketTemplatesPayload.Normal::class, ScreenConfigLambda4)
            // This is the first of the two TicketPayload registrations; the call with
            // ScreenConfigLambda41 runs later in the same block.
            registerDefaultScreenConfig(TicketPayload::class, DefaultScreenConfigLambda5)
            // promo
            registerDefaultScreenConfig(PromosPayload::class, DefaultScreenConfigLambda6)

            registerDefaultScreenConfig(BettingWebPayload::class, DefaultScreenConfigLambda7)
            // This is the first of the two BetSettingsPayload registrations; ScreenConfigLambda39
            // is passed for the same key later in the block.
            registerDefaultScreenConfig(BetSettingsPayload::class, DefaultScreenConfigLambda8)
            // PaymentsFavSumsModalConfig is the only config object in this block not named with a
            // Lambda number. Its payload is registered as a dialog in provideScreensManager.
            registerDefaultScreenConfig(PaymentsFavSumsPayload::class, PaymentsFavSumsModalConfig)
            registerDefaultScreenConfig(VisualSettingsPayload::class, DefaultScreenConfigLambda10)
            registerDefaultScreenConfig(FavoriteTeamListPayload::class, DefaultScreenConfigLambda11)
            registerDefaultScreenConfig(SelectLocalePayload::class, DefaultScreenConfigLambda12)

            // Sign-in and the three settings payloads get DefaultScreenConfigLambda13 to 16. All
            // four map to regular screens in provideScreensManager.
            registerDefaultScreenConfig(SignInPayload::class, DefaultScreenConfigLambda13)
            registerDefaultScreenConfig(SettingsPayload::class, DefaultScreenConfigLambda14)
            registerDefaultScreenConfig(MarketingSettingsPayload::class, DefaultScreenConfigLambda15)
            registerDefaultScreenConfig(PinSettingsPayload::class, DefaultScreenConfigLambda16)

            // PaymentPayload and BankSearchPayload both come from the payments api, and both map
            // to regular screens from the payments impl package.
            registerDefaultScreenConfig(PaymentPayload::class, DefaultScreenConfigLambda17)
            registerDefaultScreenConfig(BankSearchPayload::class, DefaultScreenConfigLambda18)

            // The three limit payloads are listed here in the order deposit, bet sum, session,
            // which differs from their order in provideScreensManager. Each still gets its own
            // config object.
            registerDefaultScreenConfig(DepositLimitsPayload::class, DefaultScreenConfigLambda19)
            registerDefaultScreenConfig(BetSumLimitsPayload::class, DefaultScreenConfigLambda20)
            registerDefaultScreenConfig(SessionLimitsPayload::class, DefaultScreenConfigLambda21)
            registerDefaultScreenConfig(DepositSettingsPayload::class, DefaultScreenConfigLambda22)

            // The email and both password recovery payloads, plus password change, each get their
            // own DefaultScreenConfigLambda object, 23 to 26.
            registerDefaultScreenConfig(EmailPayload::class, DefaultScreenConfigLambda23)
            registerDefaultScreenConfig(PasswordRecoveryPayload::class, DefaultScreenConfigLambda24)
            registerDefaultScreenConfig(PasswordRecoveryPayloadV2::class, DefaultScreenConfigLambda25)
            registerDefaultScreenConfig(PasswordChangePayload::class, DefaultScreenConfigLambda26)

            registerDefaultScreenConfig(ResultsFilterPayload::class, DefaultScreenConfigLambda27)

            // AboutPayloadV2, TimePickerPayload and FeedbackPayload use objects named
            // ScreenConfigLambda rather than DefaultScreenConfigLambda, but they go through the
            // same registerDefaultScreenConfig call.
            registerDefaultScreenConfig(AboutPayloadV2::class, ScreenConfigLambda28)
            registerDefaultScreenConfig(TimePickerPayload::class, ScreenConfigLambda29)
            registerDefaultScreenConfig(FeedbackPayload::class, ScreenConfigLambda30)

            // WebPayload gets a config object like any other payload class here, even though its
            // screen registration passes WebPayloadScreenSelector instead of a screen class.
            registerDefaultScreenConfig(WebPayload::class, ScreenConfigLambda31)
            registerDefaultScreenConfig(WebGamesPayload.ByType::class, ScreenConfigLambda32)
            registerDefaultScreenConfig(WebGamesPayload.ByAlias::class, ScreenConfigLambda33)
            registerDefaultScreenConfig(QuickGamesPayload::class, ScreenConfigLambda34)
            registerDefaultScreenConfig(QuickGamesNativeLobbyPayload::class, ScreenConfigLambda35)
            registerDefaultScreenConfig(MarkupPayload::class, ScreenConfigLambda36)

            // This group, from BonusesPayloadV2 through NewsDetailsPayload, contains the second
            // registrations for BetSettingsPayload and TicketPayload.
            registerDefaultScreenConfig(BonusesPayloadV2::class, ScreenConfigLambda37)
            registerDefaultScreenConfig(MyBetsPayload::class, ScreenConfigLambda38)
            registerDefaultScreenConfig(BetSettingsPayload::class, ScreenConfigLambda39)
            registerDefaultScreenConfig(BonusInfoPayload::class, ScreenConfigLambda40)
            // This is the second TicketPayload registration in this block; the earlier one passed
            // DefaultScreenConfigLambda5.
            registerDefaultScreenConfig(TicketPayload::class, ScreenConfigLambda41)
            registerDefaultScreenConfig(WithdrawalTicketPayload::class, ScreenConfigLambda42)
            registerDefaultScreenConfig(SearchPayload::class, ScreenConfigLambda43)
            registerDefaultScreenConfig(SingleCouponHistoryPayload::class, ScreenConfigLambda44)
            registerDefaultScreenConfig(NewsDetailsPayload::class, ScreenConfigLambda45)

            // The three help center payloads are registered together here, matching their grouping
            // in provideScreensManager.
            registerDefaultScreenConfig(HelpCenterPayload::class, DefaultScreenConfigLambda46)
            registerDefaultScreenConfig(HelpCenterSearchPayload::class, DefaultScreenConfigLambda47)
            registerDefaultScreenConfig(HelpCenterArticleFeedbackPayload::class, DefaultScreenConfigLambda48)

            // sports events
            registerDefaultScreenConfig(SuperexpressPayload::class, DefaultScreenConfigLambda49)
            // The six WorldCup payloads and EventPayload use consecutive objects,
            // DefaultScreenConfigLambda50 to 56. Each of these payload classes has a regular
            // screen registration.
            registerDefaultScreenConfig(WorldCupPayload::class, DefaultScreenConfigLambda50)
            registerDefaultScreenConfig(WorldCupOverviewDetailsPayload::class, DefaultScreenConfigLambda51)
            registerDefaultScreenConfig(WorldCupEventDetailsPayload::class, DefaultScreenConfigLambda52)
            registerDefaultScreenConfig(WorldCupGroupStagePayload::class, DefaultScreenConfigLambda53)
            registerDefaultScreenConfig(WorldCupScheduleDetailsPayload::class, DefaultScreenConfigLambda54)
            registerDefaultScreenConfig(WorldCupPlayOffDetailsPayload::class, DefaultScreenConfigLambda55)
            registerDefaultScreenConfig(EventPayload::class, DefaultScreenConfigLambda56)

            // BetOnboardingPayload, FavoriteTeamPayload and AppBlockingUpdatePayload map to
            // regular screens, and each has its own config object here.
            registerDefaultScreenConfig(BetOnboardingPayload::class, DefaultScreenConfigLambda57)
            registerDefaultScreenConfig(DebugSettingsPayload::class, DefaultScreenConfigLambda58)
            registerDefaultScreenConfig(FavoriteTeamPayload::class, DefaultScreenConfigLambda59)
            registerDefaultScreenConfig(AppBlockingUpdatePayload::class, DefaultScreenConfigLambda60)
            // BettingHistoryFilterPayload is the last config entry, while BettingHistoryPayload,
            // its unfiltered counterpart, has none.
            registerDefaultScreenConfig(BettingHistoryFilterPayload::class, DefaultScreenConfigLambda61)
        }

    @Provides
    @Named("IS_TABLET_FOR_DOWNGRADE_ACKNOWLEDGMENT")
    fun provideIsTabletForDowngradeAcknowledgement(appContext: Context): Boolean {
        // The value is read with Resources.getBoolean from the
        // is_tablet_for_downgrade_acknowledgement boolean resource. Android resolves it against
        // the current device configuration, so qualified resource folders can give different
        // values on different devices. getBoolean throws Resources.NotFoundException if no value
        // exists for the id.
        return appContext.resources.getBoolean(R.bool.is_tablet_for_downgrade_acknowledgement)
    }
}
