/*
 * Declares the app-wide navigation surface, where each show method opens one screen. Many of them
 * take an asRoot flag whose default differs by screen: it is true for cart, support, favorites and
 * password reset, and false for event, chat, statistics and rules. The interface also drives the
 * drawer, a progress dialog and a chat inactive mode. It exposes the current navigator item both
 * as a mutable property and as an Observable.
 */
package com.meldalor.ui.view.contract

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.meldalor.data.controller.impl.LineFilterFactory
import com.meldalor.data.dto.DisciplineBasicsDTO
import com.meldalor.data.dto.EventTargetDTO
import com.meldalor.data.dto.HistoryFilterDTO
import com.meldalor.data.vo.CartInnerPayloadVO
import com.meldalor.data.vo.ClubVO
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.sdk.form.model.Form
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.line.model.Quote
import com.meldalor.sdk.line.model.Subcategory
import com.meldalor.ui.view.fragment.PaymentFormFragment
import com.meldalor.ui.view.fragment.SignUpFragment
import com.meldalor.ui.view.fragment.SingleBetFragment
import com.meldalor.ui.viewmodel.contract.ITicketViewModel
import com.meldalor.ui.viewmodel.contract.IVerificationMethodViewModel

import io.reactivex.Observable

interface INavigatorView {

    /**
     * The property may be null when read or set, while itemObservable emits only non-null
     * NavigatorItemVO values.
     */
    var item: NavigatorItemVO?
    val itemObservable: Observable<NavigatorItemVO>

    fun showSignInForm()
    fun showSignUpMethod(asRoot: Boolean = false)
    fun showSignUpForm(type: SignUpFragment.Type, asRoot: Boolean = false)
    fun showVerificationMethod()
    fun showVerificationFrom(payload: IVerificationMethodViewModel.VerificationMethodDTO.HasProcess,
                             asRoot: Boolean = false)
    fun showPasswordRecovery()
    /**
     * Unlike the other sign-in, sign-up and verification screens, password reset opens as root by
     * default.
     */
    fun showPasswordReset(asRoot: Boolean = true)
    /**
     * Only lineType and event are required; subevent and target default to null and the event
     * screen is not opened as root.
     */
    fun showEvent(lineType: LineType, event: Event,
                  subevent: Event? = null, target: EventTargetDTO? = null,
                  asRoot: Boolean = false)

    fun showQuote(lineType: LineType, event: Event, quote: Quote,
                  from: SingleBetFragment.Companion.From)
    /**
     * With no arguments the cart opens as root, with no preset type and no history filter.
     */
    fun showCart(defaultType: CartInnerPayloadVO.Type? = null,
                 defaultHistoryFilter: HistoryFilterDTO? = null,
                 asRoot: Boolean = true)
    fun showChat(asRoot: Boolean = false)
    fun showSupport(asRoot: Boolean = true)
    fun showFavorites(asRoot: Boolean = true)
    fun showResults()
    fun showResultsFilters()
    fun showSearch()
    fun showStatistics(asRoot: Boolean = false)
    fun showPaymentFacilities(from: PaymentFormFragment.Companion.From)
    fun showFreebets()
    fun showSuperexpress()
    fun showContest(asRoot: Boolean = true)
    fun showAnnouncement(asRoot: Boolean = true)
    /**
     * Discipline and tournament event lists both take a nullable id collection and an optional
     * preset filter that defaults to null.
     */
    fun showLineEventsForDisciplines(lineType: LineType,
                                     disciplineIds: Collection<Int>?,
                                     defaultFilterData: LineFilterFactory.Data? = null)
    fun showLineDisciplines(lineType: LineType, defaultFilterData: LineFilterFactory.Data? = null)

    fun showLineEventsForTournaments(lineType: LineType,
                                     tournamentIds: Collection<Int>?,
                                     defaultFilterData: LineFilterFactory.Data? = null)
    fun showLineTournaments(lineType: LineType,
                            disciplines: Collection<DisciplineBasicsDTO>?,
                            defaultFilterData: LineFilterFactory.Data? = null)
    fun showProfile()
    fun showTicket(ticketId: Long, type: ITicketViewModel.Type)
    fun showTicketCategory(type: ITicketViewModel.Type, categoryId: String?)
    fun showTicketForm(form: Form, type: ITicketViewModel.Type)
    fun showRules(asRoot: Boolean = false)
    fun showEmailChange(asRoot: Boolean = true)
    fun showPhoneChange(asRoot: Boolean = true)
    fun showCouponHistory(marker: String? = null, asRoot: Boolean = false)

    /**
     * By default the fragment is added to the back stack, not opened as root, and allowDuplicates
     * is true.
     */
    fun showCustomFragment(fragment: Fragment,
                           shouldAddToBackStack:Boolean = true,
                           asRoot: Boolean = false,
                           allowDuplicates: Boolean = true)

    fun showFeedbackForm(asRoot: Boolean = true)
    /**
     * An empty title is the default when none is given; null means no title.
     */
    fun showWebView(url: String,
                    title: String? = "",
                    isEmbedded: Boolean = false,
                    navigatorItem: NavigatorItemVO? = null,
                    asRoot: Boolean = true,
                    cleanOnExit: Boolean = false,
                    ignoreNesting: Boolean = false,
                    showFavouritesButton: Boolean = false,
                    addToStack: Boolean = true)

    fun showDefaultPage()

    fun showAppSettings()

    fun goBack(transactionTag: String? = null)

    fun openDrawer()
    fun closeDrawer()
    fun showProgressDialog()
    fun hideProgressDialog()
    fun turnOnChatInactiveMode()
    fun turnOffChatInactiveMode()

    /**
     * Clubs is the only screen here whose flag is shouldClearBackstack rather than asRoot, and it
     * defaults to true.
     */
    fun showClubs(shouldClearBackstack: Boolean = true)

    fun showClubsSearch()

    fun showClubsResult(club: ClubVO)

    fun showSubcategoryFilter(disciplineId: Int,
                              subcategories: ArrayList<Subcategory>)
    fun showBetSettings()

    fun showDebugSettings()

    fun showPinSettings()
    fun showPinCode(@StringRes title: Int, code: Int)

    /**
     * Screen kinds, including some with no show method here, such as NEWS, SALES, ABOUT, PROJECTS
     * and ADDRESSES.
     */
    enum class Item {
        SIGN_IN, SIGN_UP, LIVE, UPCOMING, SUPEREXPRESS, CONTEST, EVENT,
        CART, SUPPORT, FAV, STATS, RESULTS, FEEDBACK, NEWS,
        SALES, ABOUT, PROJECTS, ADDRESSES, SUBCATEGORY_FILTER,
        SINGLE_BET, BET_CHANGE_SETTINGS, PAYMENT_FACILITIES, FREEBETS, WITHDRAWN_FREEBET_HISTORY,
        PROFILE, SEARCH, TICKET, PASSWORD_RESET, RULES, EMAIL_CHANGE, PHONE_CHANGE,
        VERIFICATION, PIN_SETTINGS, PIN_CODE, DEBUG_SETTINGS
    }

    /**
     * Gives an implementing component a navigatorView on which to call navigation methods.
     */
    interface Child {
        val navigatorView: INavigatorView
    }
}
