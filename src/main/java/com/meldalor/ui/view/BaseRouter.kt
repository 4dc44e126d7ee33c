/*
 * Builds the app's screens and dialogs on demand. Each function forwards its arguments to a
 * fragment's factory or constructor and returns the result, mostly cast up to Fragment,
 * DialogFragment, CartInnerFragment or BaseHideableFragment so callers receive a base type. The
 * class has no fields and keeps no state, so its functions can be called in any order and any
 * number of times. Only two functions choose between fragments: signUpFragment maps a sign-up type
 * to one of four fragments, and verificationForProcess maps a verification type to a process
 * fragment, taking a process id from the payload when it carries one. The class is open, and
 * signUpMethod is its only open function, so subclasses can replace just that entry point.
 */
package com.meldalor.ui.view

import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.meldalor.data.controller.impl.LineFilterFactory
import com.meldalor.data.dto.DisciplineBasicsDTO
import com.meldalor.data.dto.EventTargetDTO
import com.meldalor.data.dto.HistoryFilterDTO
import com.meldalor.data.vo.CartInnerPayloadVO
import com.meldalor.data.vo.ClubVO
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.data.vo.PaymentFacilityItemVO
import com.meldalor.sdk.CouponSellHandle
import com.meldalor.sdk.form.model.Form
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.line.model.Quote
import com.meldalor.sdk.line.model.Subcategory
import com.meldalor.ui.view.fragment.ActiveFreeBetsFragment
import com.meldalor.ui.view.fragment.AnnouncementPagerFragment
import com.meldalor.ui.view.fragment.BaseHideableFragment
import com.meldalor.ui.view.fragment.BetChangeSettingsDialogFragment
import com.meldalor.ui.view.fragment.BetKeyboardFragment
import com.meldalor.ui.view.fragment.BetProgressDialogFragment
import com.meldalor.ui.view.fragment.CardSignUpFragment
import com.meldalor.ui.view.fragment.CardVerificationFragment
import com.meldalor.ui.view.fragment.CardVerificationOneFragment
import com.meldalor.ui.view.fragment.CartFragment
import com.meldalor.ui.view.fragment.CartInnerCouponFragment
import com.meldalor.ui.view.fragment.CartInnerFragment
import com.meldalor.ui.view.fragment.CartInnerSavedFragment
import com.meldalor.ui.view.fragment.ChatFragment
import com.meldalor.ui.view.fragment.ClubsBaseFragment
import com.meldalor.ui.view.fragment.ClubsListFragment
import com.meldalor.ui.view.fragment.ClubsMapFragment
import com.meldalor.ui.view.fragment.ClubsResultFragment
import com.meldalor.ui.view.fragment.ClubsSearchFragment
import com.meldalor.ui.view.fragment.CodeConfirmationFragment
import com.meldalor.ui.view.fragment.ContestWebFragment
import com.meldalor.ui.view.fragment.CouponHistoryFragment
import com.meldalor.ui.view.fragment.EmailChangeFragment
import com.meldalor.ui.view.fragment.EmailChangeStepOneFragment
import com.meldalor.ui.view.fragment.EventFragment
import com.meldalor.ui.view.fragment.FeedbackFragment
import com.meldalor.ui.view.fragment.FreeBetsFragment
import com.meldalor.ui.view.fragment.HistoryFreeBetsFragment
import com.meldalor.ui.view.fragment.LineDisciplinesPagerFragment
import com.meldalor.ui.view.fragment.LineEventsPagerFragment
import com.meldalor.ui.view.fragment.LineTournamentsPagerFragment
import com.meldalor.ui.view.fragment.PasswordRecoveryFragment
import com.meldalor.ui.view.fragment.PasswordResetFirstStepFragment
import com.meldalor.ui.view.fragment.PasswordResetFragment
import com.meldalor.ui.view.fragment.PasswordResetThirdStepFragment
import com.meldalor.ui.view.fragment.PaymentFacilitiesFragment
import com.meldalor.ui.view.fragment.PaymentFormFragment
import com.meldalor.ui.view.fragment.PhoneChangeFragment
import com.meldalor.ui.view.fragment.PhoneChangeStepOneFragment
import com.meldalor.ui.view.fragment.PinCodeFragment
import com.meldalor.pinsettings.ui.data.PinSettingsPayload
import com.meldalor.pinsettings.ui.view.PinSettingsFragment
import com.meldalor.ui.view.fragment.ProcessFragment
import com.meldalor.ui.view.fragment.ProfileBetFragment
import com.meldalor.ui.view.fragment.ProfileFragment
import com.meldalor.ui.view.fragment.ProfileOperationsFragment
import com.meldalor.core.ui.view.fragment.ProgressDialogFragment
import com.meldalor.navigation.commons.payload.BlockingProgressPayload
import com.meldalor.ui.view.fragment.QiwiSignUpFragment
import com.meldalor.ui.view.fragment.QiwiVerificationFragment
import com.meldalor.ui.view.fragment.QiwiVerificationOneFragment
import com.meldalor.ui.view.fragment.RemoteSignUpFragment
import com.meldalor.ui.view.fragment.ResultsFragment
import com.meldalor.ui.view.fragment.SearchFragment
import com.meldalor.ui.view.fragment.SellProgressDialogFragment
import com.meldalor.ui.view.fragment.SignInFragment
import com.meldalor.ui.view.fragment.SignUpCardStepOneFragment
import com.meldalor.ui.view.fragment.SignUpCardStepTwoFragment
import com.meldalor.ui.view.fragment.SignUpFragment
import com.meldalor.ui.view.fragment.SignUpQiwiStepOneFragment
import com.meldalor.ui.view.fragment.SignUpQiwiStepThreeFragment
import com.meldalor.ui.view.fragment.SignUpRemoteOneFragment
import com.meldalor.ui.view.fragment.SignUpRemoteThreeFragment
import com.meldalor.ui.view.fragment.SignUpStepFourFragment
import com.meldalor.ui.view.fragment.SingleBetFragment
import com.meldalor.ui.view.fragment.SubcategoryFilterFragment
import com.meldalor.ui.view.fragment.SubscriptionsFragment
import com.meldalor.ui.view.fragment.SuperSignUpFragment
import com.meldalor.ui.view.fragment.SuperSignUpPassportVerificationFragment
import com.meldalor.ui.view.fragment.SuperexpressFragment
import com.meldalor.ui.view.fragment.SupportTicketsFragment
import com.meldalor.ui.view.fragment.TicketCategoryFragment
import com.meldalor.ui.view.fragment.TicketFormFragment
import com.meldalor.ui.view.fragment.TicketFragment
import com.meldalor.ui.view.fragment.TicketsFragment
import com.meldalor.ui.view.fragment.VerificationMethodFragment
import com.meldalor.ui.view.fragment.WebFragment
import com.meldalor.ui.viewmodel.contract.ITicketViewModel
import com.meldalor.ui.viewmodel.contract.IVerificationMethodViewModel

import java.util.ArrayList

/**
 * Each cast with as is checked at runtime, so if a factory returned an object that is not of the
 * named base type, the call would throw ClassCastException instead of returning.
 */
open class BaseRouter {
    /**
     * The blocking progress dialog is always built with a new default BlockingProgressPayload, so
     * callers cannot supply their own payload through this function.
     */
    fun progressDialog() = ProgressDialogFragment.instantiate(BlockingProgressPayload()) as DialogFragment
    fun signInForm() = SignInFragment.instantiate() as Fragment

    /**
     * The clubs screens take no arguments, except clubsResult, which needs the ClubVO to show.
     */
    fun clubs() = ClubsBaseFragment.instantiate() as Fragment
    fun clubsMap() = ClubsMapFragment.instantiate() as Fragment
    fun clubsList() = ClubsListFragment.instantiate() as Fragment
    fun clubsSearch() = ClubsSearchFragment.instantiate() as Fragment
    fun clubsResult(club: ClubVO) = ClubsResultFragment.instantiate(club) as Fragment

    /**
     * A new default PinSettingsPayload is created on every call, so the settings screen always
     * starts from that default payload.
     */
    fun pinSettings() = PinSettingsFragment.instantiate(PinSettingsPayload()) as Fragment
    fun pinCode(@StringRes title: Int, code: Int) = PinCodeFragment.instantiate(title, code) as Fragment

    /**
     * The line functions share one shape: a LineType, an optional collection of disciplines or
     * ids, and a default filter that falls back to null, so callers without a preset filter can
     * omit it.
     */
    fun lineDisciplines(lineType: LineType, defaultFilterData: LineFilterFactory.Data? = null) = LineDisciplinesPagerFragment.instantiate(lineType, defaultFilterData) as Fragment
    fun lineTournamentsByDisciplines(lineType: LineType, disciplines: Collection<DisciplineBasicsDTO>?, defaultFilterData: LineFilterFactory.Data? = null) =
            LineTournamentsPagerFragment.byDisciplines(lineType, disciplines, defaultFilterData) as Fragment

    /**
     * lineEventsByDisciplines and lineEventsByTournaments build the same pager class, and only the
     * factory called decides whether the ids are read as discipline ids or tournament ids; both
     * take Collection<Int>?, so the compiler cannot tell the two kinds of id apart.
     */
    fun lineEventsByDisciplines(lineType: LineType, disciplineIds: Collection<Int>?, defaultFilterData: LineFilterFactory.Data? = null) =
            LineEventsPagerFragment.byDisciplines(lineType, disciplineIds, defaultFilterData) as Fragment

    fun lineEventsByTournaments(lineType: LineType, tournamentIds: Collection<Int>?, defaultFilterData: LineFilterFactory.Data? = null) =
            LineEventsPagerFragment.byTournaments(lineType, tournamentIds, defaultFilterData) as Fragment

    /**
     * subevent and target default to null, so event(lineType, event) opens the event with no
     * sub-event and no target.
     */
    fun event(lineType: LineType, event: Event, subevent: Event? = null, target: EventTargetDTO? = null) = EventFragment.instantiate(lineType, event, subevent, target) as Fragment

    fun announcement() = AnnouncementPagerFragment.instantiate() as Fragment
    fun superexpress() = SuperexpressFragment.instantiate() as Fragment
    /**
     * Both arguments are nullable but have no default, so a caller must pass null explicitly to
     * leave the cart type or the history filter unset.
     */
    fun cart(defaultType: CartInnerPayloadVO.Type?, defaultHistoryFilter: HistoryFilterDTO?) = CartFragment.instantiate(defaultType, defaultHistoryFilter) as Fragment

    /**
     * The From value is passed through unchanged to the fragment.
     */
    fun singleBet(event: Event, quote: Quote, from: SingleBetFragment.Companion.From) = SingleBetFragment.instantiate(event, quote, from) as Fragment

    /**
     * Both inner carts are typed as CartInnerFragment rather than Fragment, so callers can use
     * members declared on that shared base class.
     */
    fun savedCart() = CartInnerSavedFragment.instantiate() as CartInnerFragment
    fun couponCart() = CartInnerCouponFragment.instantiate() as CartInnerFragment
    fun betSettings() = BetChangeSettingsDialogFragment.instantiate() as DialogFragment

    /**
     * marker and defaultFilter both default to null, so couponHistory() opens the history with
     * neither set.
     */
    fun couponHistory(marker: String? = null, defaultFilter: HistoryFilterDTO? = null) = CouponHistoryFragment.instantiate(marker, defaultFilter) as BaseHideableFragment<*>
    /**
     * subcategories must be a java.util.ArrayList, not just any List, because that is the type
     * this signature declares.
     */
    fun subcategoryFilter(disciplineId: Int, subcategories: ArrayList<Subcategory>) = SubcategoryFilterFragment.instantiate(disciplineId, subcategories) as DialogFragment

    fun paymentFacilities(from: PaymentFormFragment.Companion.From) = PaymentFacilitiesFragment.instantiate(from) as Fragment
    /**
     * form has a default but sits before the required from, so skipping it means naming the last
     * argument, as in paymentForm(facility, from = someFrom).
     */
    fun paymentForm(facility: PaymentFacilityItemVO, form: Form? = null, from: PaymentFormFragment.Companion.From) = PaymentFormFragment.instantiate(facility, form, from) as Fragment

    /**
     * No cast is applied here, so the return type is whatever the factory declares; the same holds
     * for chat, the password screens and the sign-up steps below.
     */
    fun betProgress() = BetProgressDialogFragment.instantiate()
    /**
     * change must be one of the values allowed by the CouponSellHandle.Change annotation, and
     * marker is passed as a Long.
     */
    fun sellProgress(marker: Long, @CouponSellHandle.Change change: String) = SellProgressDialogFragment.instantiate(marker, change)
    /**
     * Calling keyboard() with no arguments gives SINGLE mode with Settings.default().
     */
    fun keyboard(mode: BetKeyboardFragment.Mode = BetKeyboardFragment.Mode.SINGLE, settings: BetKeyboardFragment.Settings = BetKeyboardFragment.Settings.default()) = BetKeyboardFragment.instantiate(mode, settings) as Fragment
    fun freebets() = FreeBetsFragment.instantiate() as Fragment

    /**
     * The star projection lets these functions return hideable fragments without exposing their
     * type argument to callers.
     */
    fun activeFreebets() = ActiveFreeBetsFragment.instantiate() as BaseHideableFragment<*>
    fun historyFreebets() = HistoryFreeBetsFragment.instantiate() as BaseHideableFragment<*>
    fun favorites() = SubscriptionsFragment.instantiate() as Fragment
    /**
     * Withdrawal and general tickets use different fragment classes, and each fixes its
     * ITicketViewModel.Type: WITHDRAWAL here and GENERAL below.
     */
    fun withdrawalTickets() = TicketsFragment.instantiate(ITicketViewModel.Type.WITHDRAWAL) as BaseHideableFragment<*>

    fun generalTickets() = SupportTicketsFragment.instantiate(ITicketViewModel.Type.GENERAL) as BaseHideableFragment<*>


    fun profile() = ProfileFragment.instantiate() as Fragment
    fun profileBets() = ProfileBetFragment.instantiate()as BaseHideableFragment<*>
    fun profileOperations() = ProfileOperationsFragment.instantiate() as BaseHideableFragment<*>

    /**
     * categoryId defaults to null, so a caller can open a ticket category screen for a type
     * without choosing a category.
     */
    fun ticketCategory(type: ITicketViewModel.Type, categoryId: String? = null) = TicketCategoryFragment.instantiate(type, categoryId) as Fragment
    fun ticket(ticketId: Long, type: ITicketViewModel.Type) = TicketFragment.instantiate(ticketId, type) as Fragment
    fun ticketForm(form: Form, type: ITicketViewModel.Type) = TicketFormFragment.instantiate(form, type) as Fragment
    fun chat() = ChatFragment.instantiate()
    fun search() = SearchFragment.instantiate() as Fragment

    fun passwordRecovery() = PasswordRecoveryFragment.instantiate()
    fun passwordReset() = PasswordResetFragment.instantiate()
    fun passwordResetStep1() = PasswordResetFirstStepFragment.instantiate()
    fun codeConfirmation() = CodeConfirmationFragment.instantiate()
    fun passwordResetStep3() = PasswordResetThirdStepFragment.instantiate()

    /**
     * The default returns the same fragment that signUpFragment gives for SUPER; subclasses may
     * override it to start sign-up elsewhere.
     */
    open fun signUpMethod() = SuperSignUpFragment.instantiate() as Fragment
    /**
     * The when is used as an expression, so it must be exhaustive; with four branches and no else,
     * a new Type value stops compiling until it gets a branch. For example, BY_CARD yields
     * CardSignUpFragment, and the cast applies to whichever branch runs.
     */
    fun signUpFragment(type: SignUpFragment.Type) =
            when (type) {
                SignUpFragment.Type.SUPER -> SuperSignUpFragment.instantiate()
                SignUpFragment.Type.BY_CARD -> CardSignUpFragment.instantiate()
                SignUpFragment.Type.BY_QIWI -> QiwiSignUpFragment.instantiate()
                SignUpFragment.Type.BY_REMOTE -> RemoteSignUpFragment.instantiate()
            } as Fragment

    /**
     * The step factories take no arguments and return their own types uncast.
     */
    fun cardStep1() = SignUpCardStepOneFragment.instantiate()
    fun cardStep2() = SignUpCardStepTwoFragment.instantiate()
    fun cardStep4() = SignUpStepFourFragment.instantiate()

    fun qiwiStep1() = SignUpQiwiStepOneFragment.instantiate()
    fun qiwiStep3() = SignUpQiwiStepThreeFragment.instantiate()

    fun remoteStep1() = SignUpRemoteOneFragment.instantiate()
    fun remotrStep3() = SignUpRemoteThreeFragment.instantiate()

    /**
     * navigatorItem is nullable but has no default, so callers must pass it even when it is null.
     */
    fun webPage(url: String, title: String, navigatorItem: NavigatorItemVO?) = WebFragment.instantiate(url, title, navigatorItem) as Fragment

    /**
     * These four call constructors directly rather than a companion factory, so each call makes a
     * new instance with no arguments set.
     */
    fun emailChangeFragment() = EmailChangeFragment()
    fun emailChangeStep1() = EmailChangeStepOneFragment()

    fun phoneChange() = PhoneChangeFragment()
    fun phoneChangeStep1() = PhoneChangeStepOneFragment()


    fun results() = ResultsFragment.instantiate()
    /**
     * Only title is required; url, clientId and password may be null and are forwarded as given.
     */
    fun contest(url: String?, title: String, clientId: Long?, password: String?) = ContestWebFragment.instantiate(url, title, clientId, password)
    fun feedbackForm() = FeedbackFragment.instantiate()

    fun verificationMethod() = VerificationMethodFragment.instantiate()
    /**
     * The payload's type picks the branch, and the process id is used only when the payload is a
     * FromProcessState; any other HasProcess payload passes null through the safe cast. For
     * example, a plain HasProcess with CARD_VERIFICATION yields cardVerification(null). The
     * declared ProcessFragment<*> return type means both verification factories must return
     * ProcessFragment subtypes for this to compile.
     */
    fun verificationForProcess(payload: IVerificationMethodViewModel.VerificationMethodDTO.HasProcess): ProcessFragment<*> =
            when (payload.type) {
                VerificationMethodFragment.Type.QIWI_VERIFICATION -> qiwiVerification((payload as? IVerificationMethodViewModel.VerificationMethodDTO.HasProcess.FromProcessState)?.processId)
                VerificationMethodFragment.Type.CARD_VERIFICATION -> cardVerification((payload as? IVerificationMethodViewModel.VerificationMethodDTO.HasProcess.FromProcessState)?.processId)
            }

    /**
     * processId defaults to null, which is also what verificationForProcess passes when the
     * payload has no process state.
     */
    fun qiwiVerification(processId: String? = null) = QiwiVerificationFragment.instantiate(processId)
    fun qiwiVerificationOne() = QiwiVerificationOneFragment.instantiate()

    fun cardVerification(processId: String? = null) = CardVerificationFragment.instantiate(processId)
    fun cardVerificationOne() = CardVerificationOneFragment.instantiate()
    /**
     * Unlike the two verification functions above, processId here is a non-null String and must
     * always be supplied, together with the verification type.
     */
    fun superSignUpPassportVerification(processId: String, type: VerificationMethodFragment.Type) = SuperSignUpPassportVerificationFragment.instantiate(processId, type)
}
