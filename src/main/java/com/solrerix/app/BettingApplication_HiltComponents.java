/*
 * Declares the Dagger component tree that Hilt builds the application's object graph from.
 * SingletonC is the root, with ActivityRetainedC, ActivityC, FragmentC and ViewWithFragmentC below
 * it in one chain, while ViewModelC, ViewC and ServiceC branch off that chain. Each level is an
 * abstract class. Its annotation lists the modules installed there, and its interfaces name the
 * Android classes it injects and the Hilt entry points it serves. Parent–child links come only
 * from the small builder modules, each naming one subcomponent and binding its builder to a Hilt
 * builder type. A child sees every binding of its ancestors and none of its siblings' or
 * descendants', so where a module sits decides who can inject its types.
 */
package com.solrerix.app;

import com.solrerix.appaccessdenied.view.AppAccessDeniedActivity_GeneratedInjector;
import com.solrerix.bets.impl.di.HiltWrapper_BettingHistoryDataSourceModule;
import com.solrerix.bets.impl.di.HiltWrapper_BettingHistoryRepositoryModule;
import com.solrerix.bets.impl.di.HiltWrapper_BettingHistoryUCModule;
import com.solrerix.bets.impl.ui.view.BettingHistoryFilterFragment_GeneratedInjector;
import com.solrerix.bets.impl.ui.view.BettingHistoryFragment_GeneratedInjector;
import com.solrerix.bets.impl.ui.viewmodel.BettingHistoryFilterViewModel_HiltModules;
import com.solrerix.bets.impl.ui.viewmodel.BettingHistoryViewModel_HiltModules;
import com.solrerix.betsoperationswithdrawal.impl.di.HiltWrapper_ManualPagingUpdaterModule;
import com.solrerix.betsoperationswithdrawal.impl.ui.view.BetsOperationsWithdrawalFragment_GeneratedInjector;
import com.solrerix.betsoperationswithdrawal.impl.ui.viewmodel.BetsOperationsWithdrawalViewModel_HiltModules;
import com.solrerix.core.common.HiltWrapper_CoreCommonModule;
import com.solrerix.data.bonuses.impl.di.HiltWrapper_BonusesModule;
import com.solrerix.data.content.impl.di.HiltWrapper_ContentModule;
import com.solrerix.data.core.config.impl.di.HiltWrapper_ConfigModule;
import com.solrerix.data.core.security.impl.di.HiltWrapper_SecurityModule;
import com.solrerix.data.device.info.impl.di.HiltWrapper_DeviceInfoModule;
import com.solrerix.data.event.impl.di.HiltWrapper_EventModule;
import com.solrerix.data.history.impl.di.HiltWrapper_HistoryModule;
import com.solrerix.data.locale.impl.di.HiltWrapper_LocaleModule;
import com.solrerix.data.loyalty.impl.di.HiltWrapper_LoyaltyModule;
import com.solrerix.data.password_recovery.impl.di.HiltWrapper_PasswordRecoveryModule;
import com.solrerix.data.theme.impl.di.HiltWrapper_ThemeModule;
import com.solrerix.data.versions.impl.di.HiltWrapper_VersionsModule;
import com.solrerix.domain.about.impl.di.HiltWrapper_AboutModule;
import com.solrerix.domain.analytics.impl.di.HiltWrapper_AnalyticsModule;
import com.solrerix.domain.core.network.impl.di.HiltWrapper_CookiesModule;
import com.solrerix.domain.footer.impl.di.HiltWrapper_FooterModule;
import com.solrerix.domain.subscriptions.impl.di.HiltWrapper_SubscriptionsModule;
import com.solrerix.event.impl.ui.service.AudioTranslationService_GeneratedInjector;
import com.solrerix.event.ui.view.PictureInPictureActivity_GeneratedInjector;
import com.solrerix.geoblock.impl.fon.ui.view.GeoAccessDeniedActivity_GeneratedInjector;
import com.solrerix.navigator.ui.view.NavigatorActivity_GeneratedInjector;
import com.solrerix.pinsettings.impl.ui.view.PinCodeSetupActivity_GeneratedInjector;
import com.solrerix.pinsettings.impl.ui.view.PinLockActivity_GeneratedInjector;
import com.solrerix.service.FcmPushService_GeneratedInjector;
import com.solrerix.service.HmsPushService_GeneratedInjector;
import com.solrerix.ui.about.impl.AboutFragment_GeneratedInjector;
import com.solrerix.ui.about.impl.AboutViewModel_HiltModules;
import com.solrerix.ui.betsoperationswithdrawal.impl.di.HiltWrapper_BetsOperationsWithdrawalFragmentModule;
import com.solrerix.ui.betsoperationswithdrawal.impl.di.HiltWrapper_BetsOperationsWithdrawalViewModelModule;
import com.solrerix.ui.bonuses.impl.di.HiltWrapper_BonusesFragmentModule;
import com.solrerix.ui.bonuses.impl.di.HiltWrapper_BonusesViewModelModule;
import com.solrerix.ui.bonuses.impl.main.BonusesFragment_GeneratedInjector;
import com.solrerix.ui.bonuses.impl.main.BonusesViewModel_HiltModules;
import com.solrerix.ui.core.common.di.HiltWrapper_UrlFormatterModule;
import com.solrerix.ui.core.routing.di.HiltWrapper_Module;
import com.solrerix.ui.footer.impl.di.HiltWrapper_FooterFragmentModule;
import com.solrerix.ui.footer.impl.di.HiltWrapper_FooterViewModelModule;
import com.solrerix.ui.password_recovery.impl.createprocess.PasswordRecoveryCreateProcessFragmentV2_GeneratedInjector;
import com.solrerix.ui.password_recovery.impl.createprocess.PasswordRecoveryCreateProcessViewModel_HiltModules;
import com.solrerix.ui.password_recovery.impl.main.PasswordRecoveryMainFragment_GeneratedInjector;
import com.solrerix.ui.password_recovery.impl.main.PasswordRecoveryMainViewModel_HiltModules;
import com.solrerix.ui.password_recovery.impl.sendcode.PasswordRecoverySendCodeFragmentV2_GeneratedInjector;
import com.solrerix.ui.password_recovery.impl.sendcode.PasswordRecoverySendCodeViewModel_HiltModules;
import com.solrerix.ui.password_recovery.impl.setpassword.PasswordRecoverySetPasswordFragmentV2_GeneratedInjector;
import com.solrerix.ui.password_recovery.impl.setpassword.PasswordRecoverySetPasswordViewModel_HiltModules;
import com.solrerix.ui.suscriptions.impl.di.HiltWrapper_SubscriptionsFragmentModule;
import com.solrerix.ui.suscriptions.impl.di.HiltWrapper_SubscriptionsViewModelModule;
import com.solrerix.worldcup.impl.fon.di.HiltWrapper_WorldCupDataUCModule;
import com.solrerix.worldcup.impl.fon.di.HiltWrapper_WorldCupMapperModule;
import com.solrerix.worldcup.impl.fon.di.HiltWrapper_WorldCupNewsVMDelegateModule;
import com.solrerix.worldcup.impl.fon.di.HiltWrapper_WorldCupOutcomesAndEventsTableVMDelegateModule;
import com.solrerix.worldcup.impl.fon.di.HiltWrapper_WorldCupOverviewVMDelegateModule;
import com.solrerix.worldcup.impl.fon.di.HiltWrapper_WorldCupPlayOffVMDelegateModule;
import com.solrerix.worldcup.impl.fon.di.HiltWrapper_WorldCupRepositoryModule;
import com.solrerix.worldcup.impl.fon.di.HiltWrapper_WorldCupScheduleVMDelegateModule;
import com.solrerix.worldcup.impl.fon.ui.view.WorldCupEventDetailsFragment_GeneratedInjector;
import com.solrerix.worldcup.impl.fon.ui.view.WorldCupFragment_GeneratedInjector;
import com.solrerix.worldcup.impl.fon.ui.view.WorldCupGroupStageFragment_GeneratedInjector;
import com.solrerix.worldcup.impl.fon.ui.view.WorldCupOverviewDetailsFragment_GeneratedInjector;
import com.solrerix.worldcup.impl.fon.ui.view.WorldCupPlayOffDetailsFragment_GeneratedInjector;
import com.solrerix.worldcup.impl.fon.ui.view.WorldCupScheduleDetailsFragment_GeneratedInjector;
import com.solrerix.worldcup.impl.fon.ui.viewmodel.WorldCupEventDetailsViewModel_HiltModules;
import com.solrerix.worldcup.impl.fon.ui.viewmodel.WorldCupGroupStageDetailsViewModel_HiltModules;
import com.solrerix.worldcup.impl.fon.ui.viewmodel.WorldCupOverviewDetailsViewModel_HiltModules;
import com.solrerix.worldcup.impl.fon.ui.viewmodel.WorldCupPlayOffDetailsViewModel_HiltModules;
import com.solrerix.worldcup.impl.fon.ui.viewmodel.WorldCupScheduleDetailsViewModel_HiltModules;
import com.solrerix.worldcup.impl.fon.ui.viewmodel.WorldCupViewModel_HiltModules;
import com.welmedor.markuprenderer.commons.di.MarkupModule;
import com.meldalor.about.commons.fon.di.HiltWrapper_AboutRepositoryModule;
import com.meldalor.appmigrator.impl.di.HiltWrapper_AppMigratorModule;
import com.meldalor.appupdate.impl.di.AppUpdateDrawerVMDelegateModule;
import com.meldalor.appupdate.impl.di.AppUpdateMainVMDelegateModule;
import com.meldalor.appupdate.impl.di.AppUpdateUCModule;
import com.meldalor.appupdate.impl.di.DownloadProgressUCModule;
import com.meldalor.appupdate.impl.di.HiltWrapper_AppUpdateDataSourceModule;
import com.meldalor.appupdate.impl.di.HiltWrapper_AppUpdateRepositoryModule;
import com.meldalor.appupdate.impl.ui.view.AppBlockingUpdateFragment_GeneratedInjector;
import com.meldalor.appupdate.impl.ui.viewmodel.AppBlockingUpdateViewModel_HiltModules;
import com.meldalor.availabilityperiods.impl.di.GetNeedToLogOutUCModule;
import com.meldalor.availabilityperiods.impl.ui.screens.main.AvailabilityPeriodsFragment_GeneratedInjector;
import com.meldalor.availabilityperiods.impl.ui.screens.main.AvailabilityPeriodsViewModel_HiltModules;
import com.meldalor.availabilityperiods.impl.ui.screens.settings.AvailabilityPeriodsSettingsFragment_GeneratedInjector;
import com.meldalor.availabilityperiods.impl.ui.screens.settings.AvailabilityPeriodsSettingsViewModel_HiltModules;
import com.meldalor.betting.commons.di.BetSellUCModule;
import com.meldalor.betting.commons.di.BetSettingsUCModule;
import com.meldalor.betting.commons.di.BetUCModule;
import com.meldalor.betting.commons.di.HiltWrapper_BetDataSourceModule;
import com.meldalor.betting.commons.di.HiltWrapper_BetPreferencesControllerModule;
import com.meldalor.betting.commons.di.HiltWrapper_BottomSheetBetStateManagerModule;
import com.meldalor.betting.impl.di.BetControllerModule;
import com.meldalor.betting.impl.di.BetSettingsModule;
import com.meldalor.betting.impl.di.BettingWebModule;
import com.meldalor.betting.impl.di.LimitsProviderModule;
import com.meldalor.betting.impl.ui.view.BetOnboardingFragment_GeneratedInjector;
import com.meldalor.betting.impl.ui.view.BetSettingsDialogFragment_GeneratedInjector;
import com.meldalor.betting.impl.ui.view.BettingWebFragment_GeneratedInjector;
import com.meldalor.betting.impl.ui.viewmodel.BetOnboardingViewModel_HiltModules;
import com.meldalor.betting.impl.ui.viewmodel.BetSettingsDialogViewModel_HiltModules;
import com.meldalor.betting.impl.ui.viewmodel.BettingWebViewModel_HiltModules;
import com.meldalor.bonuses.impl.di.HiltWrapper_AllRewardsUCModule;
import com.meldalor.bonuses.impl.di.HiltWrapper_BonusBetsDataSourceModule;
import com.meldalor.bonuses.impl.di.HiltWrapper_BonusRewardsUCModule;
import com.meldalor.bonuses.impl.di.HiltWrapper_BonusWithOffersUCModule;
import com.meldalor.bonuses.impl.di.HiltWrapper_BonusesRepositoryModule;
import com.meldalor.bonuses.impl.di.HiltWrapper_FreeBetsSumUCModule;
import com.meldalor.bonuses.impl.di.HiltWrapper_FreeSpinsSumUCModule;
import com.meldalor.bonuses.impl.di.HiltWrapper_PromoCodesDataSourceModule;
import com.meldalor.bonuses.impl.ui.view.BonusInfoDialogFragment_GeneratedInjector;
import com.meldalor.bonuses.impl.ui.viewmodel.BonusInfoViewModel_HiltModules;
import com.meldalor.core.client.impl.fon.di.HiltWrapper_ClientModule;
import com.meldalor.core.clock.impl.fon.di.HiltWrapper_ClockModule;
import com.meldalor.core.commons.di.module.ActivityScopeModule;
import com.meldalor.core.commons.di.module.CacheFactoryModule;
import com.meldalor.core.commons.di.module.EventEntryRegistrationModule;
import com.meldalor.core.commons.di.module.FragmentScopeModule;
import com.meldalor.core.commons.di.module.HiltWrapper_NotificationPermissionDataSourceModule;
import com.meldalor.core.commons.di.module.HiltWrapper_SystemAppSettingsUCModule;
import com.meldalor.core.commons.di.module.JSONConverterModule;
import com.meldalor.core.commons.di.module.RuntimeDataKeeperModule;
import com.meldalor.core.commons.di.module.SchedulersModule;
import com.meldalor.core.commons.di.module.ViewModelScopeModule;
import com.meldalor.core.content.impl.fon.di.HiltWrapper_ContentRepositoryModule;
import com.meldalor.core.currency.di.HiltWrapper_CurrencyModule;
import com.meldalor.core.impl.fon.web.di.HiltWrapper_WebRedirectRepositoryModule;
import com.meldalor.core.impl.fon.web.ui.view.WebFragment_GeneratedInjector;
import com.meldalor.core.impl.fon.web.ui.viewmodel.WebViewModel_HiltModules;
import com.meldalor.core.money.impl.di.MoneyModule;
import com.meldalor.core.phonemask.impl.fon.di.HiltWrapper_PhoneMaskModule;
import com.meldalor.core.profile.impl.fon.di.HiltWrapper_ProfileModule;
import com.meldalor.core.push.impl.fon.di.HiltWrapper_PushTokenModule;
import com.meldalor.core.self.impl.fon.di.HiltWrapper_SelfModule;
import com.meldalor.core.session.impl.fon.di.HiltWrapper_AuthProcessModule;
import com.meldalor.core.session.impl.fon.di.HiltWrapper_SessionModule;
import com.meldalor.core.sportbook.commons.di.FactorsCatalogRepositoryModule;
import com.meldalor.core.sportbook.commons.di.FullLineRepositoryModule;
import com.meldalor.core.sportbook.commons.di.HiltWrapper_DisciplineContentRepositoryModule;
import com.meldalor.core.sportbook.commons.di.HiltWrapper_FactorsCatalogDataSourceModule;
import com.meldalor.core.sportbook.commons.di.HiltWrapper_FlagsRepositoryModule;
import com.meldalor.core.sportbook.commons.di.HiltWrapper_LineMobileDataSourceModule;
import com.meldalor.core.sportbook.commons.di.HiltWrapper_LogoMapperModule;
import com.meldalor.core.sportbook.commons.di.HiltWrapper_SpecialTablesCatalogDataSourceModule;
import com.meldalor.core.sportbook.commons.di.LineEventRepositoryModule;
import com.meldalor.core.sportbook.commons.di.LogoRepositoryModule;
import com.meldalor.core.sportbook.commons.di.ScoreChangeStateDelegateModule;
import com.meldalor.core.sportbook.commons.di.SpecialTablesCatalogRepositoryModule;
import com.meldalor.core.sportbook.impl.fon.di.HiltWrapper_QuoteGroupMapperModule;
import com.meldalor.core.sportbook.impl.fon.di.QuotesCountBubbleVMDelegateModule;
import com.meldalor.core.sportbook.impl.fon.di.SponsorLogoModule;
import com.meldalor.core.ui.view.fragment.ModalContainerFragment_GeneratedInjector;
import com.meldalor.core.ui.view.fragment.ProgressDialogFragment_GeneratedInjector;
import com.meldalor.core.versions.impl.fon.di.HiltWrapper_VersionsRepositoryModule;
import com.meldalor.coupon.commons.di.CouponRepositoriesModule;
import com.meldalor.coupon.commons.di.HiltWrapper_CouponSellDataSourceModule;
import com.meldalor.data.di.ControllerCoordinatorModule;
import com.meldalor.debugsettings.impl.di.DebugSettingsRepositoryModule;
import com.meldalor.debugsettings.impl.ui.view.DebugSettingsFragment_GeneratedInjector;
import com.meldalor.debugsettings.impl.ui.viewmodel.DebugSettingsViewModel_HiltModules;
import com.meldalor.deposit.bubble.impl.fon.di.DepositBubbleVMDelegateModule;
import com.meldalor.drawer.impl.di.HiltWrapper_DrawerHostVMDelegateModule;
import com.meldalor.drawer.impl.ui.view.DrawerFragment_GeneratedInjector;
import com.meldalor.drawer.impl.ui.viewmodel.DrawerViewModel_HiltModules;
import com.meldalor.email.impl.fon.di.binder.EmailFragmentBinder;
import com.meldalor.email.impl.fon.di.module.EmailChangeModule;
import com.meldalor.email.impl.fon.ui.view.orchestrator.EmailOrchestratorFragment_GeneratedInjector;
import com.meldalor.event.commons.di.EventModule;
import com.meldalor.event.commons.di.EventRepositoryModule;
import com.meldalor.event.commons.di.HiltWrapper_BroadcastingDataSourceModule;
import com.meldalor.event.commons.di.HiltWrapper_MatchCenterDataSourceModule;
import com.meldalor.event.commons.di.HiltWrapper_StatisticsDataSourceModule;
import com.meldalor.event.commons.di.PictureInPictureControllerModule;
import com.meldalor.event.commons.di.StatisticsRepositoryModule;
import com.meldalor.event.commons.di.TranslationMuteControllerModule;
import com.meldalor.event.impl.di.AudioHlsDataSourceModule;
import com.meldalor.event.impl.di.AudioTranslationAgentModule;
import com.meldalor.event.impl.di.DetachedAudioTranslationVMDelegateModule;
import com.meldalor.event.impl.di.DetachedAudioTranslationViewDelegateModule;
import com.meldalor.event.impl.di.EventCatalogModule;
import com.meldalor.event.impl.di.HiltWrapper_BroadcastProviderModule;
import com.meldalor.event.impl.di.HiltWrapper_EventHeaderUCModule;
import com.meldalor.event.impl.di.HiltWrapper_EventStatisticsUCModule;
import com.meldalor.event.impl.di.HiltWrapper_PictureInPicturePermissionVMDelegateModule;
import com.meldalor.event.impl.di.HiltWrapper_PictureInPicturePermissionViewDelegateModule;
import com.meldalor.event.impl.di.VideoHlsDataSourceModule;
import com.meldalor.event.impl.di.VisualTranslationAgentModule;
import com.meldalor.event.impl.ui.view.EventFragment_GeneratedInjector;
import com.meldalor.event.impl.ui.viewmodel.EventViewModel_HiltModules;
import com.meldalor.event.impl.ui.viewmodel.PictureInPictureViewModel_HiltModules;
import com.meldalor.feature.chat.commons.di.ChatCacheModule;
import com.meldalor.feature.chat.commons.di.ChatControllerModule;
import com.meldalor.feature.chat.commons.di.ChatMessageConverterModule;
import com.meldalor.feature.chat.commons.di.ChatRepositoryModule;
import com.meldalor.feature.chat.commons.di.ChatUCModule;
import com.meldalor.feature.chat.commons.di.HiltWrapper_ChatAttachmentDownloadUCModule;
import com.meldalor.feature.chat.commons.di.HiltWrapper_ChatNotificationsUCModule;
import com.meldalor.feature.chat.commons.di.HiltWrapper_ChatUnreadMessagesCountUCModule;
import com.meldalor.feature.chat.commons.di.HiltWrapper_LiveChatConfigurationUCModule;
import com.meldalor.feature.chat.commons.di.ScreenHelperModule;
import com.meldalor.feature.chat.commons.di.ZendeskChatTokenDataSourceModule;
import com.meldalor.feature.chat.impl.ui.view.ChatFragment_GeneratedInjector;
import com.meldalor.feature.chat.impl.ui.viewmodel.ChatViewModel_HiltModules;
import com.meldalor.feature.club.commons.di.HiltWrapper_ClubsDataSourceModule;
import com.meldalor.feature.club.impl.di.module.ClubsModule;
import com.meldalor.feature.club.impl.di.module.binder.ClubsFragmentBinder;
import com.meldalor.feature.club.impl.ui.view.ClubsFragment_GeneratedInjector;
import com.meldalor.feature.contacts.impl.ui.view.ContactsFragment_GeneratedInjector;
import com.meldalor.feature.contacts.impl.ui.viewmodel.ContactsViewModel_HiltModules;
import com.meldalor.feature.favoriteteam.impl.fon.di.FavoriteTeamListUseCaseModule;
import com.meldalor.feature.favoriteteam.impl.fon.di.FavoriteTeamsRepositoryModule;
import com.meldalor.feature.favoriteteam.impl.fon.ui.view.FavoriteTeamListFragment_GeneratedInjector;
import com.meldalor.feature.favoriteteam.impl.fon.ui.view.FavoriteTeamOnboardingFragment_GeneratedInjector;
import com.meldalor.feature.favoriteteam.impl.fon.ui.viewmodel.FavoriteTeamOnboardingViewModel_HiltModules;
import com.meldalor.feature.favoriteteam.impl.fon.ui.viewmodel.FavoriteTeamsViewModel_HiltModules;
import com.meldalor.feature.feedback.commons.di.FeedbackControllerModule;
import com.meldalor.feature.feedback.commons.di.HiltWrapper_FeedbackDataSourceModule;
import com.meldalor.feature.feedback.impl.fon.view.FeedbackFragment_GeneratedInjector;
import com.meldalor.feature.feedback.impl.fon.viewmodel.FeedbackViewModel_HiltModules;
import com.meldalor.feature.helpcenter.commons.di.HelpCenterCacheModule;
import com.meldalor.feature.helpcenter.commons.di.HelpCenterRepositoryModule;
import com.meldalor.feature.helpcenter.commons.di.HiltWrapper_HelpCenterDataSourceModule;
import com.meldalor.feature.helpcenter.impl.view.HelpCenterArticleFeedbackFragment_GeneratedInjector;
import com.meldalor.feature.helpcenter.impl.view.HelpCenterFragment_GeneratedInjector;
import com.meldalor.feature.helpcenter.impl.view.HelpCenterSearchFragment_GeneratedInjector;
import com.meldalor.feature.helpcenter.impl.viewmodel.HelpCenterArticleFeedbackViewModel_HiltModules;
import com.meldalor.feature.helpcenter.impl.viewmodel.HelpCenterSearchViewModel_HiltModules;
import com.meldalor.feature.helpcenter.impl.viewmodel.HelpCenterViewModel_HiltModules;
import com.meldalor.feature.inappmessaging.impl.di.module.HiltWrapper_InAppMessagingDataSourceModule;
import com.meldalor.feature.inappmessaging.impl.di.module.HiltWrapper_InAppMessagingPopupsUCModule;
import com.meldalor.feature.inappmessaging.impl.di.module.InAppMessagingControllerModule;
import com.meldalor.feature.inappmessaging.impl.ui.view.InAppMessagesFragment_GeneratedInjector;
import com.meldalor.feature.inappmessaging.impl.ui.viewmodel.InAppMessagesViewModel_HiltModules;
import com.meldalor.feature.mybets.impl.ui.view.MyBetsFragment_GeneratedInjector;
import com.meldalor.feature.mybets.impl.ui.viewmodel.MyBetsViewModel_HiltModules;
import com.meldalor.feature.news.commons.di.NewsRepositoryModule;
import com.meldalor.feature.news.impl.di.HiltWrapper_NewsMapperModule;
import com.meldalor.feature.news.impl.ui.view.NewsDetailsFragment_GeneratedInjector;
import com.meldalor.feature.news.impl.ui.view.NewsFragment_GeneratedInjector;
import com.meldalor.feature.news.impl.ui.view.child.NewsPageFragment_GeneratedInjector;
import com.meldalor.feature.news.impl.ui.viewmodel.NewsDetailsViewModel_HiltModules;
import com.meldalor.feature.news.impl.ui.viewmodel.NewsViewModel_HiltModules;
import com.meldalor.feature.news.impl.ui.viewmodel.child.NewsPageViewModel_HiltModules;
import com.meldalor.feature.promo.impl.ui.view.PromoFragment_GeneratedInjector;
import com.meldalor.feature.promo.impl.ui.viewmodel.PromoViewModel_HiltModules;
import com.meldalor.feature.quickgames.impl.di.HiltWrapper_QuickGamesModule;
import com.meldalor.feature.quickgames.impl.nativelobbyui.view.QuickGamesNativeLobbyFragment_GeneratedInjector;
import com.meldalor.feature.quickgames.impl.nativelobbyui.view_model.QuickGamesNativeLobbyViewModel_HiltModules;
import com.meldalor.feature.quickgames.impl.ui.view.QuickGamesFragment_GeneratedInjector;
import com.meldalor.feature.quickgames.impl.ui.viewmodel.QuickGamesViewModel_HiltModules;
import com.meldalor.feature.results.commons.di.HiltWrapper_ResultsDataSourceModule;
import com.meldalor.feature.results.impl.ui.view.ResultsFilterFragment_GeneratedInjector;
import com.meldalor.feature.results.impl.ui.view.ResultsFragment_GeneratedInjector;
import com.meldalor.feature.results.impl.ui.viewmodel.ResultsFilterViewModel_HiltModules;
import com.meldalor.feature.results.impl.ui.viewmodel.ResultsViewModel_HiltModules;
import com.meldalor.feature.settings.impl.fon.di.SettingsModule;
import com.meldalor.feature.settings.impl.fon.ui.view.MarketingSettingsFragment_GeneratedInjector;
import com.meldalor.feature.settings.impl.fon.ui.view.SelectLocaleFragment_GeneratedInjector;
import com.meldalor.feature.settings.impl.fon.ui.view.SettingsFragment_GeneratedInjector;
import com.meldalor.feature.settings.impl.fon.ui.viewmodel.MarketingSettingsViewModel_HiltModules;
import com.meldalor.feature.settings.impl.fon.ui.viewmodel.SelectLocaleViewModel_HiltModules;
import com.meldalor.feature.settings.impl.fon.ui.viewmodel.SettingsViewModel_HiltModules;
import com.meldalor.feature.systempush.impl.di.HiltWrapper_PushRestrictionAlertDataSourceModule;
import com.meldalor.feature.systempush.impl.di.HiltWrapper_PushRestrictionAlertUCModule;
import com.meldalor.feature.systempush.impl.di.HiltWrapper_SystemPushSettingsViewDelegateModule;
import com.meldalor.feature.systempush.impl.di.SystemPushSettingsVMDelegateModule;
import com.meldalor.feature.tabbar.impl.fon.di.HiltWrapper_TabbarViewDelegateModule;
import com.meldalor.feature.tabbar.impl.fon.di.TabbarVMDelegateModule;
import com.meldalor.meldalor.di.ApplicationModule;
import com.meldalor.footer.impl.fon.di.HiltWrapper_FooterVMDelegateModule;
import com.meldalor.geoblock.commons.di.GeoblockControllerModule;
import com.meldalor.geoblock.commons.di.HiltWrapper_GeoblockDataSourceModule;
import com.meldalor.history.commons.di.HiltWrapper_CouponHistoryNotificationUCModule;
import com.meldalor.history.commons.di.HiltWrapper_CouponHistoryUCModule;
import com.meldalor.history.commons.di.HiltWrapper_HistoryDataSourceModule;
import com.meldalor.history.commons.di.HiltWrapper_HistoryRepositoryModule;
import com.meldalor.history.commons.di.HiltWrapper_UnreadCalculatedCouponsCountModule;
import com.meldalor.history.impl.ui.view.FullCouponHistoryFragment_GeneratedInjector;
import com.meldalor.history.impl.ui.view.SingleCouponHistoryFragment_GeneratedInjector;
import com.meldalor.history.impl.ui.viewmodel.CouponHistoryViewModel_HiltModules;
import com.meldalor.ident.commons.di.HiltWrapper_IdentProcessUrlUCModule;
import com.meldalor.ident.commons.rubettery.di.RemoteIdentProcessDataSourceModule;
import com.meldalor.ident.impl.ru.di.module.DeeplinkIdentBundleFactoryModule;
import com.meldalor.ident.impl.ru.di.module.VerificationContentDataSourceModule;
import com.meldalor.ident.impl.ru.di.module.VerificationControllerModule;
import com.meldalor.ident.impl.ru.di.module.VerificationStatusDescriptionColorResolverModule;
import com.meldalor.ident.impl.ru.di.module.VerificationStatusExtractorModule;
import com.meldalor.impl.fon.di.HiltWrapper_CaptchaModule;
import com.meldalor.line.commons.di.module.HiltWrapper_FilterStatesModule;
import com.meldalor.line.commons.di.module.HiltWrapper_SportDataSourceModule;
import com.meldalor.line.commons.di.module.HiltWrapper_SportRepositoryModule;
import com.meldalor.line.commons.di.module.HiltWrapper_SportUCModule;
import com.meldalor.line.impl.fon.di.module.HiltWrapper_SportViewModelMapperModule;
import com.meldalor.line.impl.fon.di.module.LineTypeExternalChangeHandlerModule;
import com.meldalor.line.impl.fon.ui.view.LineFragment_GeneratedInjector;
import com.meldalor.line.impl.fon.ui.viewmodel.LineViewModel_HiltModules;
import com.meldalor.lottery.impl.ui.view.WebLotteryFragment_GeneratedInjector;
import com.meldalor.lottery.impl.ui.viewmodel.WebLotteryViewModel_HiltModules;
import com.meldalor.loyalty.commons.di.BannersUCModule;
import com.meldalor.loyalty.commons.di.HiltWrapper_LoyaltyDataSourceModule;
import com.meldalor.loyalty.commons.di.LoyaltyMenuItemsUCModule;
import com.meldalor.loyalty.commons.di.LoyaltyProgressesUCModule;
import com.meldalor.loyalty.commons.di.LoyaltyWithdrawalBlockersUCModule;
import com.meldalor.loyalty.impl.fon.di.InfoEntitiesControllerModule;
import com.meldalor.loyalty.impl.fon.di.LoyaltyControllerModule;
import com.meldalor.loyalty.impl.fon.ui.view.PromosFragment_GeneratedInjector;
import com.meldalor.loyalty.impl.fon.ui.view.PromosWebFragment_GeneratedInjector;
import com.meldalor.loyalty.impl.fon.ui.viewmodel.PromosViewModel_HiltModules;
import com.meldalor.loyalty.impl.fon.ui.viewmodel.PromosWebViewModel_HiltModules;
import com.meldalor.markup.ui.view.MarkupFragment_GeneratedInjector;
import com.meldalor.markup.ui.viewmodel.MarkupViewModel_HiltModules;
import com.meldalor.menu.item.type.impl.fon.di.MenuStateVMDelegateModule;
import com.meldalor.navigation.commons.di.HiltWrapper_FullUrlDataSourceModule;
import com.meldalor.navigation.commons.di.HiltWrapper_FullUrlRepositoryModule;
import com.meldalor.navigation.commons.di.IntentReceiverModule;
import com.meldalor.navigation.commons.di.NavigationPendingIntentFactoryModule;
import com.meldalor.navigation.commons.di.RouterModule;
import com.meldalor.navigator.di.module.NavigationModule;
import com.meldalor.navigator.di.module.NavigatorActivityModule;
import com.meldalor.navigator.impl.ru.di.RuVariantScreenRegisterModule;
import com.meldalor.navigator.ui.viewmodel.NavigatorViewModel_HiltModules;
import com.meldalor.onboarding.impl.fon.di.HiltWrapper_OnboardingModule;
import com.meldalor.operations.commons.di.HiltWrapper_BysonAgentModule;
import com.meldalor.operations.commons.di.HiltWrapper_BysonDataSourceModule;
import com.meldalor.operations.commons.di.HiltWrapper_DictionaryCacheModule;
import com.meldalor.operations.commons.di.HiltWrapper_OperationsDataSourceModule;
import com.meldalor.operations.commons.di.OperationsRepositoryModule;
import com.meldalor.operations.commons.di.OperationsUcModule;
import com.meldalor.operations.impl.ui.view.OperationsFragment_GeneratedInjector;
import com.meldalor.operations.impl.ui.viewmodel.OperationsViewModel_HiltModules;
import com.meldalor.passwordchange.impl.fon.di.binder.PasswordChangeFragmentBinder;
import com.meldalor.passwordchange.impl.fon.di.module.PasswordChangeModule;
import com.meldalor.passwordchange.impl.fon.ui.view.orchestrator.PasswordChangeOrchestratorFragment_GeneratedInjector;
import com.meldalor.passwordrecovery.impl.fon.di.binder.PasswordRecoveryFragmentBinder;
import com.meldalor.passwordrecovery.impl.fon.di.module.PasswordRecoveryModule;
import com.meldalor.passwordrecovery.impl.fon.ui.view.orchestrator.PasswordRecoveryOrchestratorFragment_GeneratedInjector;
import com.meldalor.payments.commons.di.HiltWrapper_CustomerSupportFormDataSourceModule;
import com.meldalor.payments.commons.di.HiltWrapper_DepositDataSourceModule;
import com.meldalor.payments.commons.di.WithdrawalDataSourceModule;
import com.meldalor.payments.impl.fon.di.binder.PaymentBinder;
import com.meldalor.payments.impl.fon.di.module.BankSearchModule;
import com.meldalor.payments.impl.fon.di.module.PaymentModule;
import com.meldalor.payments.impl.fon.di.module.child.HiltWrapper_PaymentsToolbarSplitTitleUCModule;
import com.meldalor.payments.impl.fon.ui.view.PaymentFragment_GeneratedInjector;
import com.meldalor.payments.impl.fon.ui.view.PaymentsFavSumsSettingsDialogFragment_GeneratedInjector;
import com.meldalor.payments.impl.fon.ui.view.child.BankSearchFragment_GeneratedInjector;
import com.meldalor.payments.impl.fon.ui.viewmodel.PaymentsFavSumsSettingsViewModel_HiltModules;
import com.meldalor.payments.impl.fon.ui.viewmodel.child.BankSearchViewModel_HiltModules;
import com.meldalor.paymentsettings.commons.di.DepositSettingsCardWalletRepositoryModule;
import com.meldalor.paymentsettings.impl.fon.di.binder.DepositSettingsContainerBinder;
import com.meldalor.paymentsettings.impl.fon.di.module.DepositSettingsContainerModule;
import com.meldalor.paymentsettings.impl.fon.di.module.child.depositsettings.PaymentsSettingsAvailableUCModule;
import com.meldalor.paymentsettings.impl.fon.di.module.child.newcardwallet.AddCardEventUCModule;
import com.meldalor.paymentsettings.impl.fon.ui.view.DepositSettingsContainerFragment_GeneratedInjector;
import com.meldalor.phonechange.impl.fon.ru.di.binder.PhoneChangeFragmentBinder;
import com.meldalor.phonechange.impl.fon.ru.di.module.PhoneChangeModule;
import com.meldalor.phonechange.impl.fon.ru.ui.view.orchestrator.PhoneChangeOrchestratorFragment_GeneratedInjector;
import com.meldalor.pinsettings.commons.di.HiltWrapper_PinModule;
import com.meldalor.pinsettings.commons.di.HiltWrapper_PinWasEnteredAgentModule;
import com.meldalor.pinsettings.impl.di.BiometricVMDelegateModule;
import com.meldalor.pinsettings.impl.ui.view.PinSettingsFragment_GeneratedInjector;
import com.meldalor.pinsettings.impl.ui.viewmodel.PinCodeSetupViewModel_HiltModules;
import com.meldalor.pinsettings.impl.ui.viewmodel.PinLockViewModel_HiltModules;
import com.meldalor.pinsettings.impl.ui.viewmodel.PinSettingsViewModel_HiltModules;
import com.meldalor.process.android.depositlimits.di.binder.DepositLimitsFragmentBinder;
import com.meldalor.process.android.depositlimits.di.module.DepositLimitsModule;
import com.meldalor.process.android.depositlimits.ui.view.orchestrator.DepositLimitsOrchestratorFragmentDeprecated_GeneratedInjector;
import com.meldalor.process.commons.di.HiltWrapper_ProcessStateDataSourceModule;
import com.meldalor.process.web.di.HiltWrapper_ProcessWebModule;
import com.meldalor.process.web.ui.view.ProcessWebFragment_GeneratedInjector;
import com.meldalor.process.web.ui.viewmodel.ProcessWebViewModel_HiltModules;
import com.meldalor.responsiblegaming.commons.di.HiltWrapper_ResponsibleGamingModule;
import com.meldalor.responsiblegaming.commons.di.HiltWrapper_SessionRestrictionUCModule;
import com.meldalor.responsiblegaming.commons.fon.ui.view.BetSumLimitsFragment_GeneratedInjector;
import com.meldalor.responsiblegaming.commons.fon.ui.view.DepositLimitsFragment_GeneratedInjector;
import com.meldalor.responsiblegaming.commons.fon.ui.view.SessionLimitsFragment_GeneratedInjector;
import com.meldalor.responsiblegaming.commons.fon.ui.viewmodel.BetSumLimitsViewModel_HiltModules;
import com.meldalor.responsiblegaming.commons.fon.ui.viewmodel.DepositLimitsViewModel_HiltModules;
import com.meldalor.responsiblegaming.commons.fon.ui.viewmodel.SessionLimitsViewModel_HiltModules;
import com.meldalor.responsiblegaming.impl.bycykzru.ui.view.ResponsibleGamingFragment_GeneratedInjector;
import com.meldalor.responsiblegaming.impl.bycykzru.ui.viewmodel.ResponsibleGamingViewModel_HiltModules;
import com.meldalor.restrictions.impl.ru.di.HiltWrapper_RemotePlannedMessageExtractorModule;
import com.meldalor.restrictions.impl.ru.di.IdentStatusAgentModule;
import com.meldalor.restrictions.impl.ru.di.IdentStatusWidgetAgentModule;
import com.meldalor.restrictions.impl.ru.di.RestrictionCreatorModule;
import com.meldalor.restrictions.impl.ru.di.RestrictionEventCasterModule;
import com.meldalor.restrictions.impl.ru.di.RestrictionFeaturesAgentModule;
import com.meldalor.restrictions.impl.ru.di.RestrictionNavigationModule;
import com.meldalor.restrictions.impl.ru.di.RestrictionProblemStateNavigationHandlerModule;
import com.meldalor.restrictions.impl.ru.di.RestrictionUCModule;
import com.meldalor.restrictions.impl.ru.di.RestrictionWidgetAgentModule;
import com.meldalor.restrictions.impl.ru.di.RestrictionWidgetProviderModule;
import com.meldalor.restrictions.impl.ru.di.RestrictionsControllerModule;
import com.meldalor.restrictions.impl.ru.di.RestrictionsUpdateAgentModule;
import com.meldalor.restrictions.impl.ru.di.VerificationRestrictionProblemStateCreatorModule;
import com.meldalor.search.impl.fon.di.FilterStateModule;
import com.meldalor.search.impl.fon.di.HiltWrapper_SearchViewModelMapperModule;
import com.meldalor.search.impl.fon.di.SearchModule;
import com.meldalor.search.impl.fon.ui.view.SearchFragment_GeneratedInjector;
import com.meldalor.search.impl.fon.ui.viewmodel.SearchViewModel_HiltModules;
import com.meldalor.signin.impl.fon.di.HiltWrapper_SignInNavigationModule;
import com.meldalor.signin.impl.fon.ui.view.authcode.AuthCodeFragment_GeneratedInjector;
import com.meldalor.signin.impl.fon.ui.view.authcode.AuthCodeViewModel_HiltModules;
import com.meldalor.signin.impl.fon.ui.view.authmethods.AuthMethodsFragment_GeneratedInjector;
import com.meldalor.signin.impl.fon.ui.view.authmethods.AuthMethodsViewModel_HiltModules;
import com.meldalor.signin.impl.fon.ui.view.captcha.AuthCaptchaFragment_GeneratedInjector;
import com.meldalor.signin.impl.fon.ui.view.captcha.AuthCaptchaViewModel_HiltModules;
import com.meldalor.signin.impl.fon.ui.view.main.SignInMainFragment_GeneratedInjector;
import com.meldalor.signin.impl.fon.ui.view.main.SignInMainViewModel_HiltModules;
import com.meldalor.signin.impl.fon.ui.view.rules.RulesAcceptanceFragment_GeneratedInjector;
import com.meldalor.signin.impl.fon.ui.view.rules.RulesAcceptanceViewModel_HiltModules;
import com.meldalor.signin.impl.fon.ui.view.signin.SignInFragment_GeneratedInjector;
import com.meldalor.signin.impl.fon.ui.view.signin.SignInViewModel_HiltModules;
import com.meldalor.signup.impl.di.HiltWrapper_SignUpProcessUrlUCModule;
import com.meldalor.signup.impl.di.HiltWrapper_SignUpVMDelegateModule;
import com.meldalor.splash.commons.fon.di.SplashModule;
import com.meldalor.splash.commons.fon.ui.view.SplashActivity_GeneratedInjector;
import com.meldalor.splash.commons.fon.ui.viewmodel.SplashViewModel_HiltModules;
import com.meldalor.subscription.commons.di.CouponSubscriptionUCModule;
import com.meldalor.subscription.commons.di.EventSubscriptionUCModule;
import com.meldalor.subscription.commons.di.HiltWrapper_SubscriptionDataSourceModule;
import com.meldalor.subscription.commons.di.SubscriptionRepositoryModule;
import com.meldalor.subscription.impl.di.EventSubscriptionVMDelegateModule;
import com.meldalor.subscription.impl.di.EventSubscriptionViewDelegateModule;
import com.meldalor.subscription.impl.ui.view.EventSubscriptionFragment_GeneratedInjector;
import com.meldalor.subscription.impl.ui.viewmodel.EventSubscriptionViewModel_HiltModules;
import com.meldalor.superexpress.impl.fon.di.HiltWrapper_SuperexpressDataSourceModule;
import com.meldalor.superexpress.impl.fon.di.HiltWrapper_SuperexpressMapperModule;
import com.meldalor.superexpress.impl.fon.di.HiltWrapper_SuperexpressRepositoryModule;
import com.meldalor.superexpress.impl.fon.di.HiltWrapper_SuperexpressUCModule;
import com.meldalor.superexpress.impl.fon.ui.view.SuperexpressContainerFragment_GeneratedInjector;
import com.meldalor.superexpress.impl.fon.ui.view.SuperexpressFragment_GeneratedInjector;
import com.meldalor.superexpress.impl.fon.ui.viewmodel.SuperexpressContainerViewModel_HiltModules;
import com.meldalor.superexpress.impl.fon.ui.viewmodel.SuperexpressViewModel_HiltModules;
import com.meldalor.support.ui.view.SupportContainerFragment_GeneratedInjector;
import com.meldalor.support.ui.viewmodel.SupportContainerViewModel_HiltModules;
import com.meldalor.tax.impl.fon.bycykzru.di.TaxInfoProviderModule;
import com.meldalor.tax.impl.fon.bycykzru.di.TaxInfoStateMapperModule;
import com.meldalor.tax.impl.fon.bycykzru.di.TaxInfoViewDelegateModule;
import com.meldalor.tickets.commons.di.CustomerSupportDataSourceModule;
import com.meldalor.tickets.commons.di.HiltWrapper_TicketVMDelegatesModule;
import com.meldalor.tickets.commons.di.HiltWrapper_TicketsCacheModule;
import com.meldalor.tickets.commons.di.HiltWrapper_TicketsDataSourceModule;
import com.meldalor.tickets.commons.di.HiltWrapper_UnreadTicketsCountUCModule;
import com.meldalor.tickets.commons.di.IdentTicketUCModule;
import com.meldalor.tickets.commons.di.TicketsRepositoryModule;
import com.meldalor.tickets.impl.fon.di.HiltWrapper_MapperModule;
import com.meldalor.tickets.impl.fon.ui.view.TicketCreationBlockedDialogFragment_GeneratedInjector;
import com.meldalor.tickets.impl.fon.ui.view.TicketFragment_GeneratedInjector;
import com.meldalor.tickets.impl.fon.ui.view.TicketTemplatesFragment_GeneratedInjector;
import com.meldalor.tickets.impl.fon.ui.view.TicketsFragment_GeneratedInjector;
import com.meldalor.tickets.impl.fon.ui.viewmodel.TicketTemplateItemsViewModel_HiltModules;
import com.meldalor.tickets.impl.fon.ui.viewmodel.TicketViewModel_HiltModules;
import com.meldalor.tickets.impl.fon.ui.viewmodel.TicketsCreationBlockedViewModel_HiltModules;
import com.meldalor.tickets.impl.fon.ui.viewmodel.TicketsViewModel_HiltModules;
import com.meldalor.timepicker.impl.fon.ui.view.TimePickerFragment_GeneratedInjector;
import com.meldalor.timepicker.impl.fon.ui.viewmodel.TimePickerViewModel_HiltModules;
import com.meldalor.top.commons.di.HiltWrapper_TopDataSourceModule;
import com.meldalor.top.commons.di.HiltWrapper_TopRepositoryModule;
import com.meldalor.top.commons.di.HiltWrapper_TopUCModule;
import com.meldalor.top.impl.fon.di.TopSettingsModule;
import com.meldalor.top.impl.fon.ui.view.TopFragment_GeneratedInjector;
import com.meldalor.top.impl.fon.ui.viewmodel.TopViewModel_HiltModules;
import com.meldalor.transfer.TransferInfoWasShownHolderModule;
import com.meldalor.unauthorizedcontrols.impl.fon.di.UnauthorizedControlsHostModule;
import com.meldalor.unauthorizedcontrols.impl.fon.di.UnauthorizedControlsNeighborsMarginUpdaterModule;
import com.meldalor.unauthorizedcontrols.impl.fon.di.UnauthorizedControlsVMDelegateModule;
import com.meldalor.visualsettings.commons.di.VisualSettingsModule;
import com.meldalor.visualsettings.impl.fon.di.HiltWrapper_VisualSettingsVMDelegateModule;
import com.meldalor.visualsettings.impl.fon.ui.view.VisualSettingsDialogFragment_GeneratedInjector;
import com.meldalor.visualsettings.impl.fon.ui.viewmodel.VisualSettingsViewModel_HiltModules;
import com.meldalor.webgames.impl.di.HiltWrapper_LotteryUCModule;
import com.meldalor.webgames.impl.di.HiltWrapper_WebGamesUCModule;
import com.meldalor.webgames.impl.ui.view.WebGamesFragment_GeneratedInjector;
import com.meldalor.webgames.impl.ui.viewmodel.WebGamesViewModel_HiltModules;
import com.meldalor.withdrawaltickets.impl.fon.di.WithdrawalTicketsRepositoryModule;
import com.meldalor.withdrawaltickets.impl.fon.ui.view.WithdrawalTicketFragment_GeneratedInjector;
import com.meldalor.withdrawaltickets.impl.fon.ui.view.WithdrawalTicketsFragment_GeneratedInjector;
import com.meldalor.withdrawaltickets.impl.fon.ui.viewmodel.WithdrawalTicketViewModel_HiltModules;
import com.meldalor.withdrawaltickets.impl.fon.ui.viewmodel.WithdrawalTicketsViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves purely as a namespace for the nested components and builder modules. Outside code reaches
 * them by qualified name, for example BettingApplication_HiltComponents.SingletonC or
 * BettingApplication_HiltComponents.FragmentC.Builder. The nesting matters because each builder
 * module uses the simple names ActivityRetainedC, ActivityC and so on, which resolve inside this
 * class. Moving a component out would need those references updated, along with anything else in
 * the program that names these types.
 */
public final class BettingApplication_HiltComponents {
  /**
   * Blocks instantiation from outside. The class declares no fields or methods of its own, so an
   * instance would carry nothing. Every useful member is a static nested type whose implementation
   * Dagger supplies.
   */
  private BettingApplication_HiltComponents() {
  }

  @Component(
      modules = {
          AddCardEventUCModule.class,
          AppUpdateUCModule.class,
          ApplicationContextModule.class,
          ApplicationModule.class,
          AudioHlsDataSourceModule.class,
          AudioTranslationAgentModule.class,
          BetControllerModule.class,
          BetSellUCModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          CacheFactoryModule.class,
          ChatCacheModule.class,
          ChatControllerModule.class,
          ChatMessageConverterModule.class,
          ChatRepositoryModule.class,
          CouponRepositoriesModule.class,
          CouponSubscriptionUCModule.class,
          CustomerSupportDataSourceModule.class,
          DebugSettingsRepositoryModule.class,
          DeeplinkIdentBundleFactoryModule.class,
          DepositSettingsCardWalletRepositoryModule.class,
          DownloadProgressUCModule.class,
          EventEntryRegistrationModule.class,
          EventRepositoryModule.class,
          EventSubscriptionUCModule.class,
          FactorsCatalogRepositoryModule.class,
          FavoriteTeamsRepositoryModule.class,
          FilterStateModule.class,
          com.meldalor.top.commons.di.FilterStateModule.class,
          GetNeedToLogOutUCModule.class,
          HiltWrapper_AboutModule.class,
          HiltWrapper_AboutRepositoryModule.class,
          HiltWrapper_AllRewardsUCModule.class,
          HiltWrapper_AnalyticsModule.class,
          com.meldalor.analytics.common.di.HiltWrapper_AnalyticsModule.class,
          HiltWrapper_AppMigratorModule.class,
          HiltWrapper_AppUpdateDataSourceModule.class,
          HiltWrapper_AppUpdateRepositoryModule.class,
          HiltWrapper_AuthProcessModule.class,
          HiltWrapper_BetDataSourceModule.class,
          HiltWrapper_BetPreferencesControllerModule.class,
          HiltWrapper_BettingHistoryDataSourceModule.class,
          HiltWrapper_BettingHistoryRepositoryModule.class,
          HiltWrapper_BettingHistoryUCModule.class,
          HiltWrapper_BonusBetsDataSourceModule.class,
          HiltWrapper_BonusWithOffersUCModule.class,
          HiltWrapper_BonusesModule.class,
          com.solrerix.domain.bonuses.impl.di.HiltWrapper_BonusesModule.class,
          HiltWrapper_BonusesRepositoryModule.class,
          HiltWrapper_BroadcastProviderModule.class,
          HiltWrapper_BroadcastingDataSourceModule.class,
          HiltWrapper_BysonAgentModule.class,
          HiltWrapper_BysonDataSourceModule.class,
          HiltWrapper_CaptchaModule.class,
          HiltWrapper_ChatAttachmentDownloadUCModule.class,
          HiltWrapper_ChatNotificationsUCModule.class,
          HiltWrapper_ChatUnreadMessagesCountUCModule.class,
          HiltWrapper_ClientModule.class,
          HiltWrapper_ClockModule.class,
          HiltWrapper_ConfigModule.class,
          com.solrerix.domain.core.config.impl.di.HiltWrapper_ConfigModule.class,
          com.meldalor.core.config.impl.fon.di.HiltWrapper_ConfigModule.class,
          HiltWrapper_ContentModule.class,
          HiltWrapper_ContentRepositoryModule.class,
          HiltWrapper_CookiesModule.class,
          HiltWrapper_CoreCommonModule.class,
          HiltWrapper_CouponSellDataSourceModule.class,
          HiltWrapper_CurrencyModule.class,
          HiltWrapper_CustomerSupportFormDataSourceModule.class,
          HiltWrapper_DepositDataSourceModule.class,
          HiltWrapper_DeviceInfoModule.class,
          HiltWrapper_DictionaryCacheModule.class,
          HiltWrapper_DisciplineContentRepositoryModule.class,
          HiltWrapper_DrawerHostVMDelegateModule.class,
          HiltWrapper_EventModule.class,
          HiltWrapper_FactorsCatalogDataSourceModule.class,
          HiltWrapper_FilterStatesModule.class,
          HiltWrapper_FlagsRepositoryModule.class,
          HiltWrapper_FooterModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_FreeBetsSumUCModule.class,
          HiltWrapper_FreeSpinsSumUCModule.class,
          HiltWrapper_FullUrlDataSourceModule.class,
          HiltWrapper_FullUrlRepositoryModule.class,
          HiltWrapper_HistoryDataSourceModule.class,
          HiltWrapper_HistoryModule.class,
          HiltWrapper_HistoryRepositoryModule.class,
          HiltWrapper_IdentProcessUrlUCModule.class,
          HiltWrapper_InAppMessagingDataSourceModule.class,
          HiltWrapper_InAppMessagingPopupsUCModule.class,
          HiltWrapper_LineMobileDataSourceModule.class,
          HiltWrapper_LiveChatConfigurationUCModule.class,
          HiltWrapper_LocaleModule.class,
          HiltWrapper_LogoMapperModule.class,
          HiltWrapper_LotteryUCModule.class,
          HiltWrapper_LoyaltyDataSourceModule.class,
          HiltWrapper_LoyaltyModule.class,
          com.solrerix.domain.loyalty.impl.di.HiltWrapper_LoyaltyModule.class,
          HiltWrapper_MatchCenterDataSourceModule.class,
          HiltWrapper_NewsMapperModule.class,
          HiltWrapper_NotificationPermissionDataSourceModule.class,
          HiltWrapper_OnboardingModule.class,
          HiltWrapper_OperationsDataSourceModule.class,
          HiltWrapper_PasswordRecoveryModule.class,
          com.solrerix.domain.password_recovery.impl.di.HiltWrapper_PasswordRecoveryModule.class,
          HiltWrapper_PaymentsToolbarSplitTitleUCModule.class,
          HiltWrapper_PhoneMaskModule.class,
          HiltWrapper_PinModule.class,
          HiltWrapper_PinWasEnteredAgentModule.class,
          HiltWrapper_ProcessStateDataSourceModule.class,
          HiltWrapper_ProcessWebModule.class,
          HiltWrapper_ProfileModule.class,
          HiltWrapper_PromoCodesDataSourceModule.class,
          HiltWrapper_PushRestrictionAlertDataSourceModule.class,
          HiltWrapper_PushRestrictionAlertUCModule.class,
          HiltWrapper_PushTokenModule.class,
          HiltWrapper_QuickGamesModule.class,
          HiltWrapper_RemotePlannedMessageExtractorModule.class,
          HiltWrapper_SecurityModule.class,
          com.solrerix.domain.core.security.impl.di.HiltWrapper_SecurityModule.class,
          com.meldalor.core.security.impl.fon.di.HiltWrapper_SecurityModule.class,
          HiltWrapper_SelfModule.class,
          HiltWrapper_SessionModule.class,
          HiltWrapper_SessionRestrictionUCModule.class,
          HiltWrapper_SignInNavigationModule.class,
          HiltWrapper_SignUpProcessUrlUCModule.class,
          HiltWrapper_SpecialTablesCatalogDataSourceModule.class,
          HiltWrapper_StatisticsDataSourceModule.class,
          HiltWrapper_SubscriptionDataSourceModule.class,
          HiltWrapper_SubscriptionsModule.class,
          HiltWrapper_SuperexpressDataSourceModule.class,
          HiltWrapper_SuperexpressRepositoryModule.class,
          HiltWrapper_ThemeModule.class,
          HiltWrapper_TicketsCacheModule.class,
          HiltWrapper_TicketsDataSourceModule.class,
          HiltWrapper_UnreadCalculatedCouponsCountModule.class,
          HiltWrapper_UnreadTicketsCountUCModule.class,
          HiltWrapper_UrlFormatterModule.class,
          HiltWrapper_VersionsModule.class,
          HiltWrapper_VersionsRepositoryModule.class,
          HiltWrapper_WebGamesUCModule.class,
          HiltWrapper_WebRedirectRepositoryModule.class,
          IdentStatusAgentModule.class,
          IdentTicketUCModule.class,
          InAppMessagingControllerModule.class,
          InfoEntitiesControllerModule.class,
          JSONConverterModule.class,
          LineEventRepositoryModule.class,
          LineTypeExternalChangeHandlerModule.class,
          LogoRepositoryModule.class,
          LoyaltyControllerModule.class,
          MarkupModule.class,
          MoneyModule.class,
          NavigationPendingIntentFactoryModule.class,
          NewsRepositoryModule.class,
          OperationsRepositoryModule.class,
          OperationsUcModule.class,
          PaymentsSettingsAvailableUCModule.class,
          PictureInPictureControllerModule.class,
          RemoteIdentProcessDataSourceModule.class,
          RestrictionCreatorModule.class,
          RestrictionEventCasterModule.class,
          RestrictionFeaturesAgentModule.class,
          RestrictionsControllerModule.class,
          RestrictionsUpdateAgentModule.class,
          RuVariantScreenRegisterModule.class,
          RuntimeDataKeeperModule.class,
          SchedulersModule.class,
          com.meldalor.core.di.module.SchedulersModule.class,
          SettingsModule.class,
          SpecialTablesCatalogRepositoryModule.class,
          SponsorLogoModule.class,
          StatisticsRepositoryModule.class,
          SubscriptionRepositoryModule.class,
          TicketsRepositoryModule.class,
          TopSettingsModule.class,
          TransferInfoWasShownHolderModule.class,
          TranslationMuteControllerModule.class,
          VerificationContentDataSourceModule.class,
          VerificationControllerModule.class,
          VerificationRestrictionProblemStateCreatorModule.class,
          VerificationStatusDescriptionColorResolverModule.class,
          VerificationStatusExtractorModule.class,
          VisualSettingsModule.class,
          WithdrawalDataSourceModule.class,
          ZendeskChatTokenDataSourceModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements BettingApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AboutViewModel_HiltModules.KeyModule.class,
          com.meldalor.about.commons.fon.ui.viewmodel.AboutViewModel_HiltModules.KeyModule.class,
          AppBlockingUpdateViewModel_HiltModules.KeyModule.class,
          AuthCaptchaViewModel_HiltModules.KeyModule.class,
          AuthCodeViewModel_HiltModules.KeyModule.class,
          AuthMethodsViewModel_HiltModules.KeyModule.class,
          AvailabilityPeriodsSettingsViewModel_HiltModules.KeyModule.class,
          AvailabilityPeriodsViewModel_HiltModules.KeyModule.class,
          BankSearchViewModel_HiltModules.KeyModule.class,
          BetOnboardingViewModel_HiltModules.KeyModule.class,
          BetSettingsDialogViewModel_HiltModules.KeyModule.class,
          BetSumLimitsViewModel_HiltModules.KeyModule.class,
          BetsOperationsWithdrawalViewModel_HiltModules.KeyModule.class,
          BettingHistoryFilterViewModel_HiltModules.KeyModule.class,
          BettingHistoryViewModel_HiltModules.KeyModule.class,
          BettingWebViewModel_HiltModules.KeyModule.class,
          BonusInfoViewModel_HiltModules.KeyModule.class,
          BonusesViewModel_HiltModules.KeyModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          ContactsViewModel_HiltModules.KeyModule.class,
          CouponHistoryViewModel_HiltModules.KeyModule.class,
          DebugSettingsViewModel_HiltModules.KeyModule.class,
          DepositLimitsViewModel_HiltModules.KeyModule.class,
          DrawerViewModel_HiltModules.KeyModule.class,
          EventSubscriptionViewModel_HiltModules.KeyModule.class,
          EventViewModel_HiltModules.KeyModule.class,
          FavoriteTeamOnboardingViewModel_HiltModules.KeyModule.class,
          FavoriteTeamsViewModel_HiltModules.KeyModule.class,
          FeedbackViewModel_HiltModules.KeyModule.class,
          HelpCenterArticleFeedbackViewModel_HiltModules.KeyModule.class,
          HelpCenterSearchViewModel_HiltModules.KeyModule.class,
          HelpCenterViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          InAppMessagesViewModel_HiltModules.KeyModule.class,
          LineViewModel_HiltModules.KeyModule.class,
          MarketingSettingsViewModel_HiltModules.KeyModule.class,
          MarkupViewModel_HiltModules.KeyModule.class,
          MyBetsViewModel_HiltModules.KeyModule.class,
          NavigatorViewModel_HiltModules.KeyModule.class,
          NewsDetailsViewModel_HiltModules.KeyModule.class,
          NewsPageViewModel_HiltModules.KeyModule.class,
          NewsViewModel_HiltModules.KeyModule.class,
          OperationsViewModel_HiltModules.KeyModule.class,
          PasswordRecoveryCreateProcessViewModel_HiltModules.KeyModule.class,
          PasswordRecoveryMainViewModel_HiltModules.KeyModule.class,
          PasswordRecoverySendCodeViewModel_HiltModules.KeyModule.class,
          PasswordRecoverySetPasswordViewModel_HiltModules.KeyModule.class,
          PaymentsFavSumsSettingsViewModel_HiltModules.KeyModule.class,
          PictureInPictureViewModel_HiltModules.KeyModule.class,
          PinCodeSetupViewModel_HiltModules.KeyModule.class,
          PinLockViewModel_HiltModules.KeyModule.class,
          PinSettingsViewModel_HiltModules.KeyModule.class,
          ProcessWebViewModel_HiltModules.KeyModule.class,
          PromoViewModel_HiltModules.KeyModule.class,
          PromosViewModel_HiltModules.KeyModule.class,
          PromosWebViewModel_HiltModules.KeyModule.class,
          QuickGamesNativeLobbyViewModel_HiltModules.KeyModule.class,
          QuickGamesViewModel_HiltModules.KeyModule.class,
          ResponsibleGamingViewModel_HiltModules.KeyModule.class,
          ResultsFilterViewModel_HiltModules.KeyModule.class,
          ResultsViewModel_HiltModules.KeyModule.class,
          RulesAcceptanceViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SelectLocaleViewModel_HiltModules.KeyModule.class,
          SessionLimitsViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SignInMainViewModel_HiltModules.KeyModule.class,
          SignInViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          SuperexpressContainerViewModel_HiltModules.KeyModule.class,
          SuperexpressViewModel_HiltModules.KeyModule.class,
          SupportContainerViewModel_HiltModules.KeyModule.class,
          TicketTemplateItemsViewModel_HiltModules.KeyModule.class,
          TicketViewModel_HiltModules.KeyModule.class,
          TicketsCreationBlockedViewModel_HiltModules.KeyModule.class,
          TicketsViewModel_HiltModules.KeyModule.class,
          TimePickerViewModel_HiltModules.KeyModule.class,
          TopViewModel_HiltModules.KeyModule.class,
          VisualSettingsViewModel_HiltModules.KeyModule.class,
          WebGamesViewModel_HiltModules.KeyModule.class,
          WebLotteryViewModel_HiltModules.KeyModule.class,
          WebViewModel_HiltModules.KeyModule.class,
          WithdrawalTicketViewModel_HiltModules.KeyModule.class,
          WithdrawalTicketsViewModel_HiltModules.KeyModule.class,
          WorldCupEventDetailsViewModel_HiltModules.KeyModule.class,
          WorldCupGroupStageDetailsViewModel_HiltModules.KeyModule.class,
          WorldCupOverviewDetailsViewModel_HiltModules.KeyModule.class,
          WorldCupPlayOffDetailsViewModel_HiltModules.KeyModule.class,
          WorldCupScheduleDetailsViewModel_HiltModules.KeyModule.class,
          WorldCupViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Dagger implements this builder. Extending ActivityRetainedComponentBuilder lets the @Binds
    // method in ActivityRetainedCBuilderModule hand it to Hilt code that only knows the library
    // builder type. Each build call yields a separate ActivityRetainedC, and so a separate set of
    // @ActivityRetainedScoped instances. Two activities never share retained objects, while one
    // activity recreated after rotation keeps the same instance because Hilt's manager holds it
    // across the change.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installed in SingletonC, this module declares ActivityRetainedC as that component's child,
   * which also makes ActivityRetainedC.Builder injectable from the root graph. Without it in
   * SingletonC's list, nothing at the root could create ActivityRetainedC. The retained-component
   * builder entry point that SingletonC implements would then have no binding, and Dagger would
   * fail the build with a missing-binding error.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Subcomponent(
      modules = {
          ActivityScopeModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          ControllerCoordinatorModule.class,
          DetachedAudioTranslationViewDelegateModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          HiltWrapper_ManualPagingUpdaterModule.class,
          HiltWrapper_PictureInPicturePermissionViewDelegateModule.class,
          HiltWrapper_SystemPushSettingsViewDelegateModule.class,
          IntentReceiverModule.class,
          NavigationModule.class,
          RestrictionNavigationModule.class,
          RouterModule.class,
          SplashModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements AppAccessDeniedActivity_GeneratedInjector,
      PictureInPictureActivity_GeneratedInjector,
      GeoAccessDeniedActivity_GeneratedInjector,
      NavigatorActivity_GeneratedInjector,
      PinCodeSetupActivity_GeneratedInjector,
      PinLockActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Hilt's activity component manager obtains this builder as an ActivityComponentBuilder
    // through the entry point that ActivityRetainedC implements. It passes in the Activity
    // instance and calls build. A rotated activity is a new Activity object and therefore gets a
    // new ActivityC, so @ActivityScoped objects do not survive configuration changes, unlike those
    // in the parent ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC, this module declares ActivityC as its child and makes
   * ActivityC.Builder available there. The activity builder entry point that ActivityRetainedC
   * implements depends on the binding below. If this module were dropped from ActivityRetainedC's
   * list, no activity could be injected and Dagger would report the missing builder binding.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Maps ActivityComponentBuilder to ActivityC.Builder, so Hilt's activity manager, which only
     * knows the library type, receives this component's builder. The return type must stay
     * ActivityComponentBuilder to match the entry point ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @Subcomponent(
      modules = {
          AboutViewModel_HiltModules.BindsModule.class,
          com.meldalor.about.commons.fon.ui.viewmodel.AboutViewModel_HiltModules.BindsModule.class,
          AppBlockingUpdateViewModel_HiltModules.BindsModule.class,
          AppUpdateDrawerVMDelegateModule.class,
          AppUpdateMainVMDelegateModule.class,
          AuthCaptchaViewModel_HiltModules.BindsModule.class,
          AuthCodeViewModel_HiltModules.BindsModule.class,
          AuthMethodsViewModel_HiltModules.BindsModule.class,
          AvailabilityPeriodsSettingsViewModel_HiltModules.BindsModule.class,
          AvailabilityPeriodsViewModel_HiltModules.BindsModule.class,
          BankSearchModule.class,
          BankSearchViewModel_HiltModules.BindsModule.class,
          BannersUCModule.class,
          BetOnboardingViewModel_HiltModules.BindsModule.class,
          BetSettingsDialogViewModel_HiltModules.BindsModule.class,
          BetSettingsModule.class,
          BetSettingsUCModule.class,
          BetSumLimitsViewModel_HiltModules.BindsModule.class,
          BetUCModule.class,
          BetsOperationsWithdrawalViewModel_HiltModules.BindsModule.class,
          BettingHistoryFilterViewModel_HiltModules.BindsModule.class,
          BettingHistoryViewModel_HiltModules.BindsModule.class,
          BettingWebModule.class,
          BettingWebViewModel_HiltModules.BindsModule.class,
          BiometricVMDelegateModule.class,
          BonusInfoViewModel_HiltModules.BindsModule.class,
          BonusesViewModel_HiltModules.BindsModule.class,
          ChatUCModule.class,
          ChatViewModel_HiltModules.BindsModule.class,
          ContactsViewModel_HiltModules.BindsModule.class,
          CouponHistoryViewModel_HiltModules.BindsModule.class,
          DebugSettingsViewModel_HiltModules.BindsModule.class,
          DepositBubbleVMDelegateModule.class,
          DepositLimitsViewModel_HiltModules.BindsModule.class,
          DetachedAudioTranslationVMDelegateModule.class,
          DrawerViewModel_HiltModules.BindsModule.class,
          EventCatalogModule.class,
          EventModule.class,
          EventSubscriptionVMDelegateModule.class,
          EventSubscriptionViewModel_HiltModules.BindsModule.class,
          EventViewModel_HiltModules.BindsModule.class,
          FavoriteTeamListUseCaseModule.class,
          FavoriteTeamOnboardingViewModel_HiltModules.BindsModule.class,
          FavoriteTeamsViewModel_HiltModules.BindsModule.class,
          FeedbackControllerModule.class,
          FeedbackViewModel_HiltModules.BindsModule.class,
          FullLineRepositoryModule.class,
          GeoblockControllerModule.class,
          HelpCenterArticleFeedbackViewModel_HiltModules.BindsModule.class,
          HelpCenterCacheModule.class,
          HelpCenterRepositoryModule.class,
          HelpCenterSearchViewModel_HiltModules.BindsModule.class,
          HelpCenterViewModel_HiltModules.BindsModule.class,
          HiltWrapper_BetsOperationsWithdrawalViewModelModule.class,
          HiltWrapper_BonusRewardsUCModule.class,
          HiltWrapper_BonusesViewModelModule.class,
          HiltWrapper_BottomSheetBetStateManagerModule.class,
          HiltWrapper_CouponHistoryNotificationUCModule.class,
          HiltWrapper_CouponHistoryUCModule.class,
          HiltWrapper_EventHeaderUCModule.class,
          HiltWrapper_EventStatisticsUCModule.class,
          HiltWrapper_FeedbackDataSourceModule.class,
          HiltWrapper_FooterVMDelegateModule.class,
          HiltWrapper_FooterViewModelModule.class,
          HiltWrapper_GeoblockDataSourceModule.class,
          HiltWrapper_HelpCenterDataSourceModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HiltWrapper_MapperModule.class,
          HiltWrapper_Module.class,
          HiltWrapper_PictureInPicturePermissionVMDelegateModule.class,
          HiltWrapper_QuoteGroupMapperModule.class,
          HiltWrapper_ResponsibleGamingModule.class,
          HiltWrapper_ResultsDataSourceModule.class,
          HiltWrapper_SearchViewModelMapperModule.class,
          HiltWrapper_SignUpVMDelegateModule.class,
          HiltWrapper_SportDataSourceModule.class,
          HiltWrapper_SportRepositoryModule.class,
          HiltWrapper_SportUCModule.class,
          HiltWrapper_SportViewModelMapperModule.class,
          HiltWrapper_SubscriptionsViewModelModule.class,
          HiltWrapper_SuperexpressMapperModule.class,
          HiltWrapper_SuperexpressUCModule.class,
          HiltWrapper_SystemAppSettingsUCModule.class,
          HiltWrapper_TicketVMDelegatesModule.class,
          HiltWrapper_TopDataSourceModule.class,
          HiltWrapper_TopRepositoryModule.class,
          HiltWrapper_TopUCModule.class,
          HiltWrapper_VisualSettingsVMDelegateModule.class,
          HiltWrapper_WorldCupDataUCModule.class,
          HiltWrapper_WorldCupMapperModule.class,
          HiltWrapper_WorldCupNewsVMDelegateModule.class,
          HiltWrapper_WorldCupOutcomesAndEventsTableVMDelegateModule.class,
          HiltWrapper_WorldCupOverviewVMDelegateModule.class,
          HiltWrapper_WorldCupPlayOffVMDelegateModule.class,
          HiltWrapper_WorldCupRepositoryModule.class,
          HiltWrapper_WorldCupScheduleVMDelegateModule.class,
          InAppMessagesViewModel_HiltModules.BindsModule.class,
          LimitsProviderModule.class,
          LineViewModel_HiltModules.BindsModule.class,
          LoyaltyMenuItemsUCModule.class,
          LoyaltyProgressesUCModule.class,
          MarketingSettingsViewModel_HiltModules.BindsModule.class,
          MarkupViewModel_HiltModules.BindsModule.class,
          MenuStateVMDelegateModule.class,
          com.solrerix.ui.core.mvvm.di.Module.class,
          MyBetsViewModel_HiltModules.BindsModule.class,
          NavigatorActivityModule.class,
          NavigatorViewModel_HiltModules.BindsModule.class,
          NewsDetailsViewModel_HiltModules.BindsModule.class,
          NewsPageViewModel_HiltModules.BindsModule.class,
          NewsViewModel_HiltModules.BindsModule.class,
          OperationsViewModel_HiltModules.BindsModule.class,
          PasswordRecoveryCreateProcessViewModel_HiltModules.BindsModule.class,
          PasswordRecoveryMainViewModel_HiltModules.BindsModule.class,
          PasswordRecoverySendCodeViewModel_HiltModules.BindsModule.class,
          PasswordRecoverySetPasswordViewModel_HiltModules.BindsModule.class,
          PaymentsFavSumsSettingsViewModel_HiltModules.BindsModule.class,
          PictureInPictureViewModel_HiltModules.BindsModule.class,
          PinCodeSetupViewModel_HiltModules.BindsModule.class,
          PinLockViewModel_HiltModules.BindsModule.class,
          PinSettingsViewModel_HiltModules.BindsModule.class,
          ProcessWebViewModel_HiltModules.BindsModule.class,
          PromoViewModel_HiltModules.BindsModule.class,
          PromosViewModel_HiltModules.BindsModule.class,
          PromosWebViewModel_HiltModules.BindsModule.class,
          QuickGamesNativeLobbyViewModel_HiltModules.BindsModule.class,
          QuickGamesViewModel_HiltModules.BindsModule.class,
          QuotesCountBubbleVMDelegateModule.class,
          ResponsibleGamingViewModel_HiltModules.BindsModule.class,
          ResultsFilterViewModel_HiltModules.BindsModule.class,
          ResultsViewModel_HiltModules.BindsModule.class,
          RulesAcceptanceViewModel_HiltModules.BindsModule.class,
          ScoreChangeStateDelegateModule.class,
          ScreenHelperModule.class,
          SearchModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SelectLocaleViewModel_HiltModules.BindsModule.class,
          SessionLimitsViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SignInMainViewModel_HiltModules.BindsModule.class,
          SignInViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          SuperexpressContainerViewModel_HiltModules.BindsModule.class,
          SuperexpressViewModel_HiltModules.BindsModule.class,
          SupportContainerViewModel_HiltModules.BindsModule.class,
          SystemPushSettingsVMDelegateModule.class,
          TabbarVMDelegateModule.class,
          TaxInfoProviderModule.class,
          TaxInfoStateMapperModule.class,
          TicketTemplateItemsViewModel_HiltModules.BindsModule.class,
          TicketViewModel_HiltModules.BindsModule.class,
          TicketsCreationBlockedViewModel_HiltModules.BindsModule.class,
          TicketsViewModel_HiltModules.BindsModule.class,
          TimePickerViewModel_HiltModules.BindsModule.class,
          TopViewModel_HiltModules.BindsModule.class,
          UnauthorizedControlsVMDelegateModule.class,
          VideoHlsDataSourceModule.class,
          ViewModelScopeModule.class,
          VisualSettingsViewModel_HiltModules.BindsModule.class,
          VisualTranslationAgentModule.class,
          WebGamesViewModel_HiltModules.BindsModule.class,
          WebLotteryViewModel_HiltModules.BindsModule.class,
          WebViewModel_HiltModules.BindsModule.class,
          WithdrawalTicketViewModel_HiltModules.BindsModule.class,
          WithdrawalTicketsRepositoryModule.class,
          WithdrawalTicketsViewModel_HiltModules.BindsModule.class,
          WorldCupEventDetailsViewModel_HiltModules.BindsModule.class,
          WorldCupGroupStageDetailsViewModel_HiltModules.BindsModule.class,
          WorldCupOverviewDetailsViewModel_HiltModules.BindsModule.class,
          WorldCupPlayOffDetailsViewModel_HiltModules.BindsModule.class,
          WorldCupScheduleDetailsViewModel_HiltModules.BindsModule.class,
          WorldCupViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // HiltViewModelFactory builds one ViewModelC per ViewModel it creates, passing in that
    // ViewModel's SavedStateHandle. It then takes the matching provider from the map. ActivityC
    // and FragmentC reach this builder through the activity-creator entry point, which resolves
    // because ViewModelCBuilderModule is installed in their common ancestor ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC, this module makes ViewModelC a child of the retained level
   * rather than of ActivityC. That is why ViewModels outlive single activity instances yet cannot
   * inject activity- or fragment-scoped bindings. Moving it to ActivityC would tie each
   * ViewModel's graph to one activity instance.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Maps ViewModelComponentBuilder to ViewModelC.Builder, so Hilt's factory code, written
     * against the library type, receives this component's builder. No wrapper object is created,
     * since Dagger passes the same builder instance through.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements AudioTranslationService_GeneratedInjector,
      FcmPushService_GeneratedInjector,
      HmsPushService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installed in SingletonC, this module declares ServiceC as the root's child. Services therefore
   * sit outside the activity branch and cannot see retained, activity or fragment bindings.
   * Without it, SingletonC's service builder entry point would lack a binding and Dagger would
   * fail.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Maps ServiceComponentBuilder to ServiceC.Builder, giving Hilt's service manager this
     * component's builder under the library type it expects. The return type must match the entry
     * point's declared type.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Hilt's view component manager obtains this builder through the entry point that FragmentC
     * implements. It passes in the View and calls build, so each fragment-hosted view gets its own
     * ViewWithFragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed in FragmentC, this module declares ViewWithFragmentC as its child. Views inside a
   * fragment can therefore reach fragment-scoped bindings, which ViewC, a child of ActivityC,
   * cannot.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Maps ViewWithFragmentComponentBuilder to ViewWithFragmentC.Builder, which satisfies the
     * view-with-fragment builder entry point that FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          ClubsFragmentBinder.class,
          ClubsModule.class,
          DepositLimitsFragmentBinder.class,
          DepositLimitsModule.class,
          DepositSettingsContainerBinder.class,
          DepositSettingsContainerModule.class,
          EmailChangeModule.class,
          EmailFragmentBinder.class,
          EventSubscriptionViewDelegateModule.class,
          FragmentScopeModule.class,
          HiltWrapper_BetsOperationsWithdrawalFragmentModule.class,
          HiltWrapper_BonusesFragmentModule.class,
          HiltWrapper_ClubsDataSourceModule.class,
          HiltWrapper_FooterFragmentModule.class,
          HiltWrapper_SubscriptionsFragmentModule.class,
          HiltWrapper_TabbarViewDelegateModule.class,
          IdentStatusWidgetAgentModule.class,
          LoyaltyWithdrawalBlockersUCModule.class,
          PasswordChangeFragmentBinder.class,
          PasswordChangeModule.class,
          PasswordRecoveryFragmentBinder.class,
          PasswordRecoveryModule.class,
          PaymentBinder.class,
          PaymentModule.class,
          PhoneChangeFragmentBinder.class,
          PhoneChangeModule.class,
          RestrictionProblemStateNavigationHandlerModule.class,
          RestrictionUCModule.class,
          RestrictionWidgetAgentModule.class,
          RestrictionWidgetProviderModule.class,
          TaxInfoViewDelegateModule.class,
          UnauthorizedControlsHostModule.class,
          UnauthorizedControlsNeighborsMarginUpdaterModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements BettingHistoryFilterFragment_GeneratedInjector,
      BettingHistoryFragment_GeneratedInjector,
      BetsOperationsWithdrawalFragment_GeneratedInjector,
      AboutFragment_GeneratedInjector,
      BonusesFragment_GeneratedInjector,
      PasswordRecoveryCreateProcessFragmentV2_GeneratedInjector,
      PasswordRecoveryMainFragment_GeneratedInjector,
      PasswordRecoverySendCodeFragmentV2_GeneratedInjector,
      PasswordRecoverySetPasswordFragmentV2_GeneratedInjector,
      WorldCupEventDetailsFragment_GeneratedInjector,
      WorldCupFragment_GeneratedInjector,
      WorldCupGroupStageFragment_GeneratedInjector,
      WorldCupOverviewDetailsFragment_GeneratedInjector,
      WorldCupPlayOffDetailsFragment_GeneratedInjector,
      WorldCupScheduleDetailsFragment_GeneratedInjector,
      com.meldalor.about.commons.fon.ui.view.AboutFragment_GeneratedInjector,
      AppBlockingUpdateFragment_GeneratedInjector,
      AvailabilityPeriodsFragment_GeneratedInjector,
      AvailabilityPeriodsSettingsFragment_GeneratedInjector,
      BetOnboardingFragment_GeneratedInjector,
      BetSettingsDialogFragment_GeneratedInjector,
      BettingWebFragment_GeneratedInjector,
      BonusInfoDialogFragment_GeneratedInjector,
      WebFragment_GeneratedInjector,
      ModalContainerFragment_GeneratedInjector,
      ProgressDialogFragment_GeneratedInjector,
      DebugSettingsFragment_GeneratedInjector,
      DrawerFragment_GeneratedInjector,
      EmailOrchestratorFragment_GeneratedInjector,
      EventFragment_GeneratedInjector,
      ChatFragment_GeneratedInjector,
      ClubsFragment_GeneratedInjector,
      ContactsFragment_GeneratedInjector,
      FavoriteTeamListFragment_GeneratedInjector,
      FavoriteTeamOnboardingFragment_GeneratedInjector,
      FeedbackFragment_GeneratedInjector,
      HelpCenterArticleFeedbackFragment_GeneratedInjector,
      HelpCenterFragment_GeneratedInjector,
      HelpCenterSearchFragment_GeneratedInjector,
      InAppMessagesFragment_GeneratedInjector,
      MyBetsFragment_GeneratedInjector,
      NewsDetailsFragment_GeneratedInjector,
      NewsFragment_GeneratedInjector,
      NewsPageFragment_GeneratedInjector,
      PromoFragment_GeneratedInjector,
      QuickGamesNativeLobbyFragment_GeneratedInjector,
      QuickGamesFragment_GeneratedInjector,
      ResultsFilterFragment_GeneratedInjector,
      ResultsFragment_GeneratedInjector,
      MarketingSettingsFragment_GeneratedInjector,
      SelectLocaleFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      FullCouponHistoryFragment_GeneratedInjector,
      SingleCouponHistoryFragment_GeneratedInjector,
      LineFragment_GeneratedInjector,
      WebLotteryFragment_GeneratedInjector,
      PromosFragment_GeneratedInjector,
      PromosWebFragment_GeneratedInjector,
      MarkupFragment_GeneratedInjector,
      OperationsFragment_GeneratedInjector,
      PasswordChangeOrchestratorFragment_GeneratedInjector,
      PasswordRecoveryOrchestratorFragment_GeneratedInjector,
      PaymentFragment_GeneratedInjector,
      PaymentsFavSumsSettingsDialogFragment_GeneratedInjector,
      BankSearchFragment_GeneratedInjector,
      DepositSettingsContainerFragment_GeneratedInjector,
      PhoneChangeOrchestratorFragment_GeneratedInjector,
      PinSettingsFragment_GeneratedInjector,
      DepositLimitsOrchestratorFragmentDeprecated_GeneratedInjector,
      ProcessWebFragment_GeneratedInjector,
      BetSumLimitsFragment_GeneratedInjector,
      DepositLimitsFragment_GeneratedInjector,
      SessionLimitsFragment_GeneratedInjector,
      ResponsibleGamingFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      AuthCodeFragment_GeneratedInjector,
      AuthMethodsFragment_GeneratedInjector,
      AuthCaptchaFragment_GeneratedInjector,
      SignInMainFragment_GeneratedInjector,
      RulesAcceptanceFragment_GeneratedInjector,
      SignInFragment_GeneratedInjector,
      EventSubscriptionFragment_GeneratedInjector,
      SuperexpressContainerFragment_GeneratedInjector,
      SuperexpressFragment_GeneratedInjector,
      SupportContainerFragment_GeneratedInjector,
      TicketCreationBlockedDialogFragment_GeneratedInjector,
      TicketFragment_GeneratedInjector,
      TicketTemplatesFragment_GeneratedInjector,
      TicketsFragment_GeneratedInjector,
      TimePickerFragment_GeneratedInjector,
      TopFragment_GeneratedInjector,
      VisualSettingsDialogFragment_GeneratedInjector,
      WebGamesFragment_GeneratedInjector,
      WithdrawalTicketFragment_GeneratedInjector,
      WithdrawalTicketsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Hilt's fragment component manager obtains this builder through the entry point ActivityC
    // implements. It passes in the Fragment and calls build. Each fragment instance gets its own
    // FragmentC, so two instances of the same fragment class never share @FragmentScoped objects,
    // while both see the same ActivityC when hosted by one activity.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, this module declares FragmentC as its child, so fragments can inject
   * activity-scoped bindings such as the router and navigation bindings installed there. Without
   * it, ActivityC's fragment builder entry point would have no binding.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Maps FragmentComponentBuilder to FragmentC.Builder, handing Hilt's fragment manager this
     * component's builder under the library type that the entry point declares.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Hilt's view component manager obtains this builder through the view builder entry point that
     * ActivityC implements. It passes in the View and calls build, one ViewC per injected view.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, this module declares ViewC as the activity's child, beside FragmentC.
   * Views built here therefore never see bindings from any fragment.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Maps ViewComponentBuilder to ViewC.Builder, which satisfies ActivityC's view builder entry
     * point. The return type must stay the library type that the entry point declares.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }
}
