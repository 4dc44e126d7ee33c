/*
 * Shows one quote of one event as a single bet, with its coupon list, "save" and "add to coupon"
 * buttons, and an embedded bet keyboard. The event, the quote and the screen the user came from
 * are read lazily from the arguments that instantiate stores. setupUi builds the views and embeds
 * the keyboard fragment. The observer methods then link the view model to the screen in both
 * directions: coupon items, limits, coefficient and quote changes go into the keyboard, and the
 * keyboard's results and actions go back to the view model as placed bets and keyboard events.
 * Button labels and the visibility of the keyboard and verification notice follow view model
 * events.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import com.meldalor.R
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.dto.AuthorizationEvent
import com.meldalor.data.dto.KeyboardBetDetailsDTO
import com.meldalor.data.dto.Restriction
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.bet.model.CouponType
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.Quote
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.adapter.BetSlipAdapter
import com.meldalor.ui.view.adapter.decor.DipSpacer
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.contract.IWorkerView
import com.meldalor.ui.view.custom.view.BetSettingsView
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer
import com.meldalor.ui.view.custom.view.VerificationNoticeView
import com.meldalor.ui.viewmodel.contract.ISingleBetViewModel
import com.meldalor.utils.KeyboardHelper
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import com.meldalor.utils.replaceFragment

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.io.Serializable

import javax.inject.Inject

import org.jetbrains.anko.dip
import org.jetbrains.anko.toast

import timber.log.Timber

/**
 * The host activity supplies the navigator and worker roles; both getters below cast it on every
 * access instead of caching it.
 */
class SingleBetFragment : BaseVerificationFragment<ISingleBetViewModel>(),
    INavigatorView.Child, IWorkerView.Child {
    companion object {
        /**
         * These keys are shared by instantiate and the lazy argument readers, so a key changed in
         * one place and not the other breaks the lookup.
         */
        private const val QUOTE_KEY = "couponItems"
        private const val EVENT_KEY = "lineEventVO"
        private const val FROM_KEY = "from"

        /**
         * Serializable so the value can be put in the arguments Bundle; key is the text sent as
         * the "from" field of the basket analytics event, for example "live_top".
         */
        enum class From(val key: String) : Serializable {
            LIVE_MATCHES("live_matches"),
            LINE_EVENT("line_event"),
            LINE_MATCHES("line_matches"),
            LIVE_EVENT("live_event"),
            LIVE_TOP("live_top"),
            STREAM_FULL_SCREEN("stream_fullscreen"),
            BET_OF_DAY("bet_of_the_day"),
            SAVED("saved");
        }

        /**
         * The only shown way to fill the arguments that quote, event and from read lazily. A
         * fragment created without it has none of the three keys set.
         */
        fun instantiate(event: Event, quote: Quote, from: From) = SingleBetFragment().apply {
            arguments = Bundle().apply {
                putSerializable(EVENT_KEY, event)
                putSerializable(QUOTE_KEY, quote)
                putSerializable(FROM_KEY, from)
            }
        }
    }

    @Inject
    lateinit var adapter: BetSlipAdapter

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    @Inject
    lateinit var analyticsController: IAnalyticController

    /**
     * Resolved on first access and cached, so the arguments must already be set when any of these
     * three is first read.
     */
    val quote: Quote by lazy(SingleBetFragmentSpecialInlinedArgOrThrowClosure(this, QUOTE_KEY, null))
    val event: Event by lazy(SingleBetFragmentSpecialInlinedArgOrThrowClosure2(this, EVENT_KEY, null))
    private val from: From by lazy(SingleBetFragmentSpecialInlinedArgOrThrowClosure3(this, FROM_KEY, null))
    /**
     * Null until setupUi assigns it, which is why later uses go through safe calls.
     */
    internal var recyclerviewContainer: RecyclerViewStatefulContainer<ArrayList<CouponItemVO>>? = null

    /**
     * One lazily created keyboard instance, both embedded in the keyboard frame by setupUi and
     * subscribed to in setupObservers, so both act on the same fragment.
     */
    internal val keyboardFragment: BetKeyboardFragment by lazy(SingleBetFragmentKeyboardFragmentClosure2)

    // Fixed filter; assigned values are ignored
    override var rescrictionsFilter: (Restriction) -> Boolean
        set(value) {}
        get() = SingleBetFragmentRescrictionsFilterClosure

    /**
     * Set only in onCreateOptionsMenu; settings emitted before the menu exists are not applied to
     * any view.
     */
    internal var betSettingsView: BetSettingsView? = null

    override fun toolbarParams(): ToolbarParams? =
        ToolbarParams(getString(R.string.section_bet), menuId = R.menu.m_bet_settings)

    internal var betErrorDialog: BetErrorFragment? = null
    internal var progressDialog: BetProgressDialogFragment? = null

    /**
     * Looked up on each access through view!!, so reading this or the views below after the
     * fragment's view is gone throws NullPointerException.
     */
    private val keyboardContainer: FrameLayout
        get() = view!!.findViewById(R.id.f_single_bet_keyboard_frame)
    override val verificationStateView: VerificationNoticeView
        get() = view!!.findViewById(R.id.f_single_bet_verification)
    /**
     * Throws NullPointerException when no activity is attached, and ClassCastException naming both
     * classes when the activity does not implement IWorkerView.
     */
    override val workerView: IWorkerView
        get() {
            val baseActivity = baseActivity
                ?: throw NullPointerException("\"" + IWorkerView::class.java.canonicalName + " expected but was \"null\"")
            return baseActivity as? IWorkerView
                ?: throw ClassCastException(IWorkerView::class.java.canonicalName + " expected but was " + baseActivity.javaClass.canonicalName)
        }
    /**
     * Declared as TextView but found as Button, which works because Button extends TextView; only
     * its text and click listener are used.
     */
    private val saveToSavedButton: TextView
        get() = view!!.findViewById<Button>(R.id.f_ordinar_save_btn)
    private val saveToCouponButton: TextView
        get() = view!!.findViewById<Button>(R.id.f_ordinar_save_to_coupon_btn)

    /**
     * Same checks as workerView, but against INavigatorView.
     */
    override val navigatorView: INavigatorView
        get() {
            val baseActivity = baseActivity
                ?: throw NullPointerException("\"" + INavigatorView::class.java.canonicalName + " expected but was \"null\"")
            return baseActivity as? INavigatorView
                ?: throw ClassCastException(INavigatorView::class.java.canonicalName + " expected but was " + baseActivity.javaClass.canonicalName)
        }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.f_single_bet, container, false)

    /**
     * Builds the screen in order: navigator item, coupon list, button handlers, default coupon
     * type, then the embedded keyboard.
     */
    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)
        // Marks the single bet screen as the navigator's current item.
        navigatorView.item = NavigatorItemVO(INavigatorView.Item.SINGLE_BET)
        // The generic cast is unchecked; the container must really hold ArrayList<CouponItemVO>
        // resources, or the failure shows up later in onSuccess.
        recyclerviewContainer = (getView()!!.findViewById<View>(R.id.f_ordinar_rcv) as RecyclerViewStatefulContainer<ArrayList<CouponItemVO>>)
            .apply {
                // Each successful list is passed straight to the adapter.
                onSuccess = {
                    adapter.update(it)
                }
                empty = SingleBetFragmentSetupUiClosure1x2
                onRetry = SingleBetFragmentSetupUiClosure1x3
                // Needs an attached activity because of activity!!.
                recyclerView.layoutManager = SingleBetFragmentSetupUiInlinedApplyLambda2(activity!!, this@SingleBetFragment)
                // Adds 10 dp of spacing on the left and right; dip converts it to pixels, for
                // example 20 px at screen density 2.
                recyclerView.addItemDecoration(
                    DipSpacer(
                        right = this@apply.context.dip(10),
                        left = this@apply.context.dip(10)
                    )
                )
            }
        // The adapter is attached only after the container and its layout manager are set up.
        this.recyclerviewContainer?.recyclerView?.adapter = adapter
        saveToSavedButton.setOnClickListener {
            // The quote is saved with its origin before leaving the screen, so the save request is
            // sent before navigation.
            viewModel.saveQuote(from)
            navigatorView.goBack()
        }
        saveToCouponButton.setOnClickListener {
            // The analytics event is queued before saveToCoupon, with the origin key, for example
            // "bet_of_the_day".
            analyticsController.postQueueEvent(
                IAnalyticController.QueueEvent.PivotalEvent(
                    IAnalyticController.GroupName.BetAddedToBasket,
                    IAnalyticController.BetAddedToBasketGroup.Fields.FROM.key,
                    from.key
                )
            )
            viewModel.saveToCoupon()
            navigatorView.goBack()
        }

        Log.e("Upon SingleBetFragment", "Event id: ${event.id} Quote id: ${quote.id} param: ${quote.param} value: ${quote.value}")

        // Only on first creation; after recreation from saved state the view model's coupon type
        // is left as it was.
        if (savedInstanceState == null) {
            viewModel.couponType.accept(CouponType.SINGLE)
        }

        replaceFragment(ru.bkfon.R.id.f_single_bet_keyboard_frame, keyboardFragment)
    }

    /**
     * Turns each save event into a button label. A saved item shows the "remove" text and an
     * unsaved item shows the "add" text. Other events leave both buttons unchanged, and with no
     * context the text is set to null.
     */
    private fun acceptUiSaveStatus(event: ISingleBetViewModel.CouponEvent) {
        when (event) {
            is ISingleBetViewModel.CouponEvent.CouponItemSavedToCart ->
                saveToSavedButton.text = context?.getString(R.string.action_remove_from_saved_quotes)
            is ISingleBetViewModel.CouponEvent.CouponItemDidNotSaveToCart ->
                saveToSavedButton.text = context?.getString(R.string.action_add_to_saved_quotes)
            is ISingleBetViewModel.CouponEvent.CouponItemSavedToCoupon ->
                saveToCouponButton.text = context?.getString(R.string.action_remove_from_coupon)
            is ISingleBetViewModel.CouponEvent.CouponItemDidNotSaveToCoupon ->
                saveToCouponButton.text = context?.getString(R.string.action_add_to_coupon)
            else -> {}
        }
    }

    /**
     * combineLatest emits only after all three sources have emitted at least once, and then again
     * on any change, always using the latest value of each.
     */
    override fun setupOnCreateObservers(disposables: CompositeDisposable) {
        super.setupOnCreateObservers(disposables)
        Observable.combineLatest(
            viewModel.couponItems
                .filter(SingleBetFragmentSetupOnCreateObserversClosure)
                .map(SingleBetFragmentSetupOnCreateObserversClosure2)
                .map(SingleBetFragmentSetupOnCreateObserversClosure3),
            viewModel.verificationStatus,
            viewModel.isBetRestricted,
            SingleBetFragmentSetupOnCreateObserversClosure4
        ).reactOnUiPermanent({
            // The verification status only makes the combination re-emit; its value is not read
            // here.
            val (hasCouponItems, _, isBetRestricted) = it
            // With no coupon items, both buttons and the keyboard are hidden and the soft keyboard
            // is closed.
            if (!hasCouponItems) {
                saveToCouponButton.gone()
                saveToSavedButton.gone()
                keyboardContainer.gone()
                KeyboardHelper.hideKeyboard(activity)
            } else {
                // A restricted bet swaps the keyboard for the verification notice; otherwise the
                // reverse. In both cases the buttons are shown.
                if (isBetRestricted) {
                    verificationStateView.visible()
                    keyboardContainer.gone()
                } else {
                    verificationStateView.gone()
                    keyboardContainer.visible()
                }
                saveToCouponButton.visible()
                saveToSavedButton.visible()
            }
        }, SingleBetFragmentSetupOnCreateObserversClosure6)
    }

    override fun setupObservers() {
        super.setupObservers()
        // Equal consecutive limits are dropped, and only Success data reaches the keyboard;
        // loading and error resources are ignored.
        viewModel.limits
            .distinctUntilChanged(SingleBetFragmentSetupObserversClosure)
            .runAsync({
                (it as? Resource.Success)?.data?.let {
                    keyboardFragment.acceptNewLimits(it)
                }
            })
        viewModel.coefficient
            .runAsync({
                keyboardFragment.acceptNewCoefficient(it.toDouble())
            })
        viewModel.betChangeSettings.observable.reactOnUi {
            // No effect until onCreateOptionsMenu has stored the settings view.
            betSettingsView?.settings = it
        }

        disposables.add(
            viewModel.couponEventsRelay
                .reactOnUi({ event ->
                    when (event) {
                        is ISingleBetViewModel.CouponEvent.EventsBatch -> {
                            // Events in a batch are applied in order, so a later event for the
                            // same button overrides an earlier one.
                            event.data.forEach(::acceptUiSaveStatus)
                        }
                        is ISingleBetViewModel.CouponEvent.CouponItemSavedToCart -> {
                            acceptUiSaveStatus(event)
                        }
                        is ISingleBetViewModel.CouponEvent.CouponItemDidNotSaveToCart -> {
                            acceptUiSaveStatus(event)
                        }
                        is ISingleBetViewModel.CouponEvent.CouponItemSavedToCoupon -> {
                            acceptUiSaveStatus(event)
                        }
                        is ISingleBetViewModel.CouponEvent.CouponItemDidNotSaveToCoupon -> {
                            acceptUiSaveStatus(event)
                        }
                        is ISingleBetViewModel.CouponEvent.FreeBetFailed -> {
                            // The toast needs an attached context. The throwable is logged only
                            // for the Exception variant of the error.
                            context?.apply {
                                toast(event.data.getUiDescription(this))
                            }
                            if (event.data is ErrorData.Exception) {
                                Timber.e(event.data.throwable)
                            }
                        }
                        else -> {}
                    }
                }, SingleBetFragmentSetupObserversClosure6)
        )
        keyboardFragment.results.reactOnUi {
            // Each keyboard result is first recorded as "freebet_single" or "single", then sent to
            // placeBet.
            analyticsController.postQueueEvent(
                IAnalyticController.QueueEvent.PivotalEvent(
                    IAnalyticController.GroupName.Bet,
                    IAnalyticController.BetGroup.Fields.TYPE.key,
                    when (it) {
                        is KeyboardBetDetailsDTO.FreeBet -> "freebet_single"
                        is KeyboardBetDetailsDTO.RegularBet -> "single"
                    }
                )
            )
            viewModel.placeBet(it)
        }
        // withLatestFrom pairs each placement with the latest filtered coupon items and
        // onBetCouponItems, and drops placements that arrive before both of those have emitted.
        viewModel.betPlacementRelay
            .withLatestFrom(
                viewModel.couponItems
                    .filter(SingleBetFragmentSetupObserversClosure8)
                    .map(SingleBetFragmentSetupObserversClosure9)
                    .filter(SingleBetFragmentSetupObserversClosure10),
                viewModel.onBetCouponItems,
                SingleBetFragmentSetupObserversClosure11
            )
            .reactOnUi(SingleBetFragmentSetupObserversClosure12(this))
        // Every coupon item emission is turned into a resource for the list container, which shows
        // success, empty or retry states.
        viewModel.couponItems.map(SingleBetFragmentSetupObserversClosure13)
            .reactOnUi {
                recyclerviewContainer?.resource = it
            }
        // The same coupon item stream also feeds the keyboard, after its own filter and map.
        viewModel.couponItems
            .filter(SingleBetFragmentSetupObserversClosure15)
            .map(SingleBetFragmentSetupObserversClosure16)
            .runAsync({
                keyboardFragment.acceptNewCoupons(it)
            })
        // Keyboard actions flow back into the view model; only repeated consecutive actions are
        // dropped.
        keyboardFragment.viewModel.actionsRelay.distinctUntilChanged()
            .runAsync({
                viewModel.keyboardEvents.accept(it)
            })
        // Blocked, unconfirmed and deleted quotes each reach the keyboard only when they differ
        // from the previous value of that stream.
        viewModel.blockedQuotesRelay.distinctUntilChanged()
            .runAsync({
                keyboardFragment.acceptBlockedQuotes(it)
            })
        viewModel.unconfirmedItems.distinctUntilChanged()
            .runAsync({
                keyboardFragment.acceptChangedQuotes(it)
            })
        viewModel.deleteQuotesRelay.distinctUntilChanged()
            .runAsync({
                keyboardFragment.acceptDeletedQuotes(it)
            })
        viewModel.events.distinctUntilChanged()
            .reactOnUi({ event ->
                if (event is AuthorizationEvent.UnauthorizedEvent) {
                    // An unauthorized event sends the user to the sign-in form.
                    navigatorView.showSignInForm()
                }
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.m_bet_settings -> {
                // Returns true so the settings item is treated as handled; other items go to the
                // default handling.
                navigatorView.showBetSettings() ; true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The settings item uses a custom action view, so its click listener and state are set
        // here rather than through onOptionsItemSelected.
        menu.findItem(R.id.m_bet_settings)
            .apply {
                actionView
                    .setOnClickListener(SingleBetFragmentOnCreateOptionsMenuInlinedApplyLambda1(this, this@SingleBetFragment))
                (actionView as BetSettingsView)
                    .apply {
                        // The cast requires the action view to be a BetSettingsView. It gets the
                        // injected formatter and the current settings, and is stored so later
                        // settings emissions update it.
                        currencyFormatter = this@SingleBetFragment.currencyFormatter
                        settings = viewModel.betChangeSettings.get()
                        betSettingsView = this
                    }
            }
    }
}
