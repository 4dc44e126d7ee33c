/*
 * Registers, for the activity's Dagger graph, one injector factory per screen fragment, so that
 * dagger-android can inject each fragment through the component built for it. Each abstract method
 * adds one entry to a multibound map keyed by a fragment class, whose value is that feature's
 * component builder seen as an AndroidInjector.Factory. At runtime, a DispatchingAndroidInjector
 * built from the map looks up the fragment's class when the fragment asks to be injected. It then
 * creates the matching component for that fragment instance and injects it. None of this code runs
 * by itself; Dagger reads the declarations at compile time and generates the wiring.
 */
package com.meldalor.navigator.di.module.binder

import com.meldalor.about.di.component.AboutComponent
import com.meldalor.about.ui.view.AboutFragment
import com.meldalor.betting.di.component.BetSettingsDialogComponent
import com.meldalor.betting.ui.view.BetSettingsDialogFragment
import com.meldalor.bonuses.di.component.BonusesComponent
import com.meldalor.bonuses.ui.view.BonusesFragment
import com.meldalor.cart.di.component.CartFragmentComponent
import com.meldalor.cart.ui.view.CartFragment
import com.meldalor.chat.di.component.SupportContainerFragmentComponent
import com.meldalor.chat.ui.view.SupportContainerFragment
import com.meldalor.club.di.component.ClubsComponent
import com.meldalor.club.ui.view.ClubsFragment
import com.meldalor.core.di.component.ModalContainerComponent
import com.meldalor.core.ui.view.fragment.ModalContainerFragment
import com.meldalor.coupon.di.component.EventCouponHistoryComponent
import com.meldalor.coupon.ui.view.EventCouponHistoryFragment
import com.meldalor.debugging.di.component.DebugSettingsFragmentComponent
import com.meldalor.debugging.ui.view.DebugSettingsFragment
import com.meldalor.drawer.di.component.DrawerFragmentComponent
import com.meldalor.drawer.ui.view.DrawerFragment
import com.meldalor.event.di.component.EventFragmentComponent
import com.meldalor.event.ui.view.EventFragment
import com.meldalor.feedback.di.component.FeedbackFragmentComponent
import com.meldalor.feedback.ui.view.FeedbackFragment
import com.meldalor.helpcenter.di.component.HelpCenterArticleFeedbackFragmentComponent
import com.meldalor.helpcenter.di.component.HelpCenterFragmentComponent
import com.meldalor.helpcenter.di.component.HelpCenterSearchFragmentComponent
import com.meldalor.helpcenter.ui.view.HelpCenterArticleFeedbackFragment
import com.meldalor.helpcenter.ui.view.HelpCenterFragment
import com.meldalor.helpcenter.ui.view.HelpCenterSearchFragment
import com.meldalor.history.di.component.SingleCouponHistoryComponent
import com.meldalor.history.ui.view.SingleCouponHistoryFragment
import com.meldalor.inappmessaging.di.component.InAppMessagesComponent
import com.meldalor.inappmessaging.ui.view.InAppMessagesFragment
import com.meldalor.line.di.component.LineComponent
import com.meldalor.line.ui.view.LineFragment
import com.meldalor.markup.di.component.MarkupFragmentComponent
import com.meldalor.markup.ui.view.MarkupFragment
import com.meldalor.news.di.component.NewsDetailsFragmentComponent
import com.meldalor.news.di.component.NewsFragmentComponent
import com.meldalor.news.ui.view.NewsDetailsFragment
import com.meldalor.news.ui.view.NewsFragment
import com.meldalor.operations.di.component.ProfileFragmentComponent
import com.meldalor.operations.ui.view.ProfileFragment
import com.meldalor.payments.di.component.PaymentComponent
import com.meldalor.payments.ui.view.PaymentFragment
import com.meldalor.paymentsettings.di.component.DepositSettingsContainerComponent
import com.meldalor.paymentsettings.ui.view.DepositSettingsContainerFragment
import com.meldalor.pinsettings.di.component.PinSettingsFragmentComponent
import com.meldalor.pinsettings.ui.view.PinSettingsFragment
import com.meldalor.process.depositlimits.di.component.DepositLimitsComponent
import com.meldalor.process.depositlimits.ui.view.orchestrator.DepositLimitsOrchestratorFragment
import com.meldalor.process.emailchange.di.component.EmailChangeComponent
import com.meldalor.process.emailchange.ui.view.orchestrator.EmailChangeOrchestratorFragment
import com.meldalor.process.ident.di.component.IdentComponent
import com.meldalor.process.ident.ui.view.IdentFragment
import com.meldalor.process.passwordchange.di.component.PasswordChangeComponent
import com.meldalor.process.passwordchange.ui.view.orchestrator.PasswordChangeOrchestratorFragment
import com.meldalor.process.passwordrecovery.di.component.PasswordRecoveryComponent
import com.meldalor.process.passwordrecovery.ui.view.orchestrator.PasswordRecoveryOrchestratorFragment
import com.meldalor.process.phonechange.di.component.PhoneChangeComponent
import com.meldalor.process.phonechange.ui.view.orchestrator.PhoneChangeOrchestratorFragment
import com.meldalor.process.signup.di.component.SignUpComponent
import com.meldalor.process.signup.ui.view.orchestrator.SignUpOrchestratorFragment
import com.meldalor.promo.di.component.PromoComponent
import com.meldalor.promo.ui.view.PromoFragment
import com.meldalor.responsiblegaming.di.component.ResponsibleGamingComponent
import com.meldalor.responsiblegaming.di.component.SessionLimitsComponent
import com.meldalor.responsiblegaming.ui.view.ResponsibleGamingFragment
import com.meldalor.responsiblegaming.ui.view.SessionLimitsFragment
import com.meldalor.results.di.component.ResultsComponent
import com.meldalor.results.di.component.ResultsFilterComponent
import com.meldalor.results.ui.view.ResultsFilterFragment
import com.meldalor.results.ui.view.ResultsFragment
import com.meldalor.rules.di.component.RulesAcceptanceComponent
import com.meldalor.rules.ui.view.RulesAcceptanceFragment
import com.meldalor.search.di.component.SearchFragmentComponent
import com.meldalor.search.ui.view.SearchFragment
import com.meldalor.signin.di.component.SignInFragmentComponent
import com.meldalor.signin.ui.view.SignInFragment
import com.meldalor.superexpress.di.component.SuperexpressHistoryFragmentComponent
import com.meldalor.superexpress.di.component.SuperexpressOutcomesFragmentComponent
import com.meldalor.superexpress.ui.view.SuperexpressHistoryFragment
import com.meldalor.superexpress.ui.view.SuperexpressOutcomesFragment
import com.meldalor.tickets.di.component.TicketCategoryFragmentComponent
import com.meldalor.tickets.di.component.TicketFormFragmentComponent
import com.meldalor.tickets.di.component.TicketFragmentComponent
import com.meldalor.tickets.di.component.WithdrawalTicketsFragmentComponent
import com.meldalor.tickets.ui.view.TicketCategoryFragment
import com.meldalor.tickets.ui.view.TicketFormFragment
import com.meldalor.tickets.ui.view.TicketFragment
import com.meldalor.tickets.ui.view.WithdrawalTicketsFragment
import com.meldalor.timepicker.di.component.TimePickerComponent
import com.meldalor.timepicker.ui.view.TimePickerFragment
import com.meldalor.top.di.component.TopComponent
import com.meldalor.top.ui.view.TopFragment
import com.meldalor.web.di.component.WebFragmentComponent
import com.meldalor.web.ui.view.WebFragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
internal abstract class NavigatorActivityBinder {

    /**
     * The ClassKey is what the injector matches against. If a fragment's runtime class is not a
     * key in this map, dagger-android throws when that fragment requests injection. The match is
     * by exact class, so a subclass of a listed fragment needs its own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(EventCouponHistoryFragment::class)
    internal abstract fun bindEventCouponHistoryFragmentFactory(builder: EventCouponHistoryComponent.Builder): AndroidInjector.Factory<*>

    /**
     * Dagger ignores method names. Only the key and the builder type decide the entry, so renaming
     * a method changes nothing at runtime, while changing a key moves the binding to another
     * fragment.
     */
    @Binds
    @IntoMap
    @ClassKey(EventFragment::class)
    internal abstract fun bindEventFragment2Factory(builder: EventFragmentComponent.Builder): AndroidInjector.Factory<*>

    /**
     * Map values are reached through a Provider, so each injection obtains a fresh builder and
     * therefore a new component for that one fragment instance. Anything scoped to that component
     * lives with the fragment and is not shared with other fragments.
     */
    @Binds
    @IntoMap
    @ClassKey(TimePickerFragment::class)
    internal abstract fun bindTimePickerFragmentFactory(builder: TimePickerComponent.Builder): AndroidInjector.Factory<*>

    /**
     * Keys must be unique across all modules that contribute to the same map. Binding one fragment
     * class twice, here or in another installed module, is a duplicate-key error at compile time
     * and not an override.
     */
    @Binds
    @IntoMap
    @ClassKey(AboutFragment::class)
    internal abstract fun bindAboutFragmentFactory(builder: AboutComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(DrawerFragment::class)
    internal abstract fun bindDrawerFragmentFactory2(builder: DrawerFragmentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(BonusesFragment::class)
    internal abstract fun bindBonusesFactory(builder: BonusesComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(LineFragment::class)
    internal abstract fun bindLineComponentFactory(builder: LineComponent.Builder): AndroidInjector.Factory<*>

    /**
     * Dagger does not check that the key class matches the fragment type the builder's component
     * injects, because the value type is star-projected. A key paired with the wrong builder still
     * compiles and only fails when the fragment is injected.
     */
    @Binds
    @IntoMap
    @ClassKey(CartFragment::class)
    internal abstract fun bindBetSlipFactory(builder: CartFragmentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ResultsFragment::class)
    internal abstract fun bindResultsFragmentFactory(builder: ResultsComponent.Builder): AndroidInjector.Factory<*>

    /**
     * Removing an entry also compiles cleanly, since nothing ties the map's keys to the fragments
     * that request injection. The failure only appears at runtime, the first time that fragment is
     * created and asks to be injected.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchFragment::class)
    internal abstract fun bindSearchFactory(builder: SearchFragmentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(SignInFragment::class)
    internal abstract fun bindSignInFragmentFactory(builder: SignInFragmentComponent.Builder): AndroidInjector.Factory<*>

    /**
     * Only the orchestrator fragment's own class is keyed here. A fragment shown inside it is
     * injected only if the injector it finds, searching up through its parent fragments to the
     * activity, has that fragment's class as a key.
     */
    @Binds
    @IntoMap
    @ClassKey(SignUpOrchestratorFragment::class)
    internal abstract fun bindSignUpFragmentOrchestratorFactory(builder: SignUpComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(PasswordChangeOrchestratorFragment::class)
    internal abstract fun bindPasswordChangeOrchestratorFragmentFactory(builder: PasswordChangeComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(PasswordRecoveryOrchestratorFragment::class)
    internal abstract fun bindPasswordRecoveryFragmentOrchestratorFactory(builder: PasswordRecoveryComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(EmailChangeOrchestratorFragment::class)
    internal abstract fun bindEmailChangeFragmentOrchestratorFactory(builder: EmailChangeComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(PhoneChangeOrchestratorFragment::class)
    internal abstract fun bindPhoneChangeFragmentOrchestratorFactory(builder: PhoneChangeComponent.Builder): AndroidInjector.Factory<*>

    /**
     * This fragment class comes from the shared core package, but the binding is declared here. It
     * is therefore injected with this component only when its injection goes through an injector
     * built from this map.
     */
    @Binds
    @IntoMap
    @ClassKey(ModalContainerFragment::class)
    internal abstract fun bindModalContainerFragmentFactory(builder: ModalContainerComponent.Builder): AndroidInjector.Factory<*>

    /**
     * The help-center fragments each need their own entry. Binding one fragment of a feature does
     * not cover its siblings, because lookup never goes beyond the exact key.
     */
    @Binds
    @IntoMap
    @ClassKey(HelpCenterFragment::class)
    internal abstract fun bindHelpCenterFragmentFactory(builder: HelpCenterFragmentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(HelpCenterSearchFragment::class)
    internal abstract fun bindHelpCenterSearchFragmentFactory(builder: HelpCenterSearchFragmentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(HelpCenterArticleFeedbackFragment::class)
    internal abstract fun bindHelpCenterArticleFeedbackFragmentFactory(builder: HelpCenterArticleFeedbackFragmentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(InAppMessagesFragment::class)
    internal abstract fun bindInAppMessagesFragmentFactory(builder: InAppMessagesComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(NewsFragment::class)
    internal abstract fun bindNewsFragmentFactory(builder: NewsFragmentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(NewsDetailsFragment::class)
    internal abstract fun bindNewsDetailsFragmentFactory(builder: NewsDetailsFragmentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ClubsFragment::class)
    internal abstract fun bindClubFragmentFactory(builder: ClubsComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(FeedbackFragment::class)
    internal abstract fun bindFeedbackFragmentFactory(builder: FeedbackFragmentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(SupportContainerFragment::class)
    internal abstract fun bindSupportContainerFragmentFactory(builder: SupportContainerFragmentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(TicketFormFragment::class)
    internal abstract fun bindTicketFormFactory(builder: TicketFormFragmentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(TicketFragment::class)
    internal abstract fun bindTicketFragmentFactory(builder: TicketFragmentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(TicketCategoryFragment::class)
    internal abstract fun bindRequestsCategoryFactory(builder: TicketCategoryFragmentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(WithdrawalTicketsFragment::class)
    internal abstract fun bindWithdrawalFactory(builder: WithdrawalTicketsFragmentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ResultsFilterFragment::class)
    internal abstract fun bindResultsFilterFragmentFactory(builder: ResultsFilterComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ProfileFragment::class)
    internal abstract fun bindProfileFactory(builder: ProfileFragmentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(PaymentFragment::class)
    internal abstract fun bindPaymentFactory(builder: PaymentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(DepositSettingsContainerFragment::class)
    internal abstract fun bindPaymentSettingsFactory(builder: DepositSettingsContainerComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(BetSettingsDialogFragment::class)
    internal abstract fun bindBetSettingsFactory(builder: BetSettingsDialogComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(SingleCouponHistoryFragment::class)
    internal abstract fun bindSingleCouponHistoryFactory(builder: SingleCouponHistoryComponent.Builder): AndroidInjector.Factory<*>

    /**
     * The parameter type alone selects which builder Dagger supplies. Two entries could name the
     * same builder type under different keys, and each key would then get a component of that one
     * type.
     */
    @Binds
    @IntoMap
    @ClassKey(IdentFragment::class)
    internal abstract fun bindIdentFactory(builder: IdentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(WebFragment::class)
    internal abstract fun bindWebFragmentFactory(builder: WebFragmentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(RulesAcceptanceFragment::class)
    internal abstract fun bindRulesAcceptanceFactory(builder: RulesAcceptanceComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(SuperexpressHistoryFragment::class)
    internal abstract fun bindSuperexpressHistoryFactory(builder: SuperexpressHistoryFragmentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(SuperexpressOutcomesFragment::class)
    internal abstract fun bindSuperexpressOutcomesFactory(builder: SuperexpressOutcomesFragmentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(TopFragment::class)
    internal abstract fun bindTopFragmentFactory(builder: TopComponent.Builder): AndroidInjector.Factory<*>

    /**
     * Whatever the component built by this builder needs must be resolvable when Dagger checks the
     * graph of the component that installs this module. Otherwise the error surfaces at compile
     * time, not when the fragment opens.
     */
    @Binds
    @IntoMap
    @ClassKey(PromoFragment::class)
    internal abstract fun bindPromoFragmentFactory(builder: PromoComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(PinSettingsFragment::class)
    internal abstract fun bindPinSettingsFragmentFactory(builder: PinSettingsFragmentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(DebugSettingsFragment::class)
    internal abstract fun bindDebugSettingsFragmentFacotry(builder: DebugSettingsFragmentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ResponsibleGamingFragment::class)
    internal abstract fun bindResponsibleGamingFragmentFactory(builder: ResponsibleGamingComponent.Builder): AndroidInjector.Factory<*>

    /**
     * Session limits and responsible gaming come from the same package but have separate builders.
     * Each fragment therefore gets its own component, and neither shares an instance with the
     * other.
     */
    @Binds
    @IntoMap
    @ClassKey(SessionLimitsFragment::class)
    internal abstract fun bindSessionLimitsFragmentFactory(builder: SessionLimitsComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(MarkupFragment::class)
    internal abstract fun bindMarkupFragmentFactory(builder: MarkupFragmentComponent.Builder): AndroidInjector.Factory<*>

    /**
     * Declaration order has no effect: the contributions form a map with no defined iteration
     * order. A new entry can go anywhere in the class, provided its key is not already present.
     */
    @Binds
    @IntoMap
    @ClassKey(DepositLimitsOrchestratorFragment::class)
    internal abstract fun bindDepositLimitsFragmentFactory(builder: DepositLimitsComponent.Builder): AndroidInjector.Factory<*>
}
