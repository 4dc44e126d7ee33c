/*
 * Drives an Android betting keypad screen: the stake input, the free-bet and favourite-stake
 * lists, the single/combo/system switcher and the balance picker, all fed by an
 * IBetKeyboardViewModel. Parent code pushes coupons, coefficients, limits, quote changes and bet
 * status in through the accept* methods, which only forward into view-model relays. setupObservers
 * then subscribes to those relays and turns their values back into view state and notifications.
 * Submit clicks go to viewModel.submit(), and the outcome returns through acceptBetStatus. Every
 * view accessor calls findViewById on the live view, so observers and public methods only work
 * while the view exists.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.meldalor.core.currency.CurrencyFactory
import com.meldalor.R
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.dto.BetType
import com.meldalor.data.dto.KeyboardBetDetailsDTO
import com.meldalor.data.dto.SystemBetProperties
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.data.vo.KeyboardError
import com.meldalor.data.vo.LimitsVO
import com.meldalor.sdk.bet.model.CouponType
import com.meldalor.ui.view.adapter.ActiveFreeBetsAdapter
import com.meldalor.ui.view.adapter.FavoriteBetsAdapter
import com.meldalor.ui.view.adapter.decor.DipSpacer
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.contract.IWorkerView
import com.meldalor.ui.view.custom.BalanceTypePicker
import com.meldalor.ui.view.custom.view.BetTypeSelector
import com.meldalor.ui.view.custom.view.MoneyInput
import com.meldalor.ui.viewmodel.contract.IBetKeyboardViewModel
import com.meldalor.utils.KeyboardHelper
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import java.io.Serializable

import javax.inject.Inject

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip

class BetKeyboardFragment : BaseFragment<IBetKeyboardViewModel>(), INavigatorView.Child {

    /**
     * Read lazily on first use by a closure given this fragment, MODE_KEY and Mode.SINGLE;
     * instantiate stores the value under that key.
     */
    private val mode: Mode by lazy(BetKeyboardFragmentSpecialInlinedArgOrDefaultClosure(this, MODE_KEY, Mode.SINGLE))
    /**
     * Read lazily by a closure given SETTINGS_KEY and a null fallback; instantiate always stores a
     * Settings value there.
     */
    private val settings: Settings by lazy(BetKeyboardFragmentSpecialInlinedArgOrThrowClosure(this, SETTINGS_KEY, null))

    /**
     * Each assignment, including the first one after construction through lock() or unlock(), is
     * pushed straight into viewModel.lockRelay, so the view model always sees the latest lock
     * state.
     */
    private var lockState: LockState = LockState.Unlocked()
        set(value) {
            field = value
            viewModel.lockRelay.accept(field)
        }

    val couponType: Observable<CouponType>
        get() = viewModel.couponTypeRelay

    val betType: Observable<BetType>
        get() = viewModel.betType

    val system: Observable<SystemBetProperties>
        get() = couponTypeSwitcher.system
    val results: PublishRelay<KeyboardBetDetailsDTO>
        get() = viewModel.resultsRelay

    @Inject
    lateinit var currencyFormater: CurrencyFormatter

    @Inject
    lateinit var dateFormatterFactory: DateFormatFactory

    lateinit var favoritesAdapter: FavoriteBetsAdapter

    private var activeFreeBetAdapter: ActiveFreeBetsAdapter? = null

    /**
     * Unlocked is a plain class, not a data class, so two Unlocked instances are never equal,
     * while Locked values compare by reason.
     */
    sealed class LockState {
        class Unlocked : LockState()
        data class Locked(val reason: LockReason? = LockReason.GeneralLock()) : LockState()

        sealed class LockReason {
            class SuperExpressHasNoVariants : LockReason()
            class GeneralLock : LockReason()
        }
    }

    /**
     * Pairs a switcher tab with whether it may be picked; setupObservers builds one per bet-type
     * change and uses it to lock or unlock that tab.
     */
    data class BetModeAvailable(val view: BetTypeSelector.BetType,
                                val canSelect: Boolean
    ) : Serializable


    /**
     * Each of these getters looks the view up again on every access and throws if the fragment's
     * view is null.
     */
    private val sumbitButton: ImageView get() = view!!.findViewById(R.id.v_keyboard_place_bid_iv)
    private val balancePicker: BalanceTypePicker get() = view!!.findViewById(R.id.v_keyboard_bet_lsw)
    private val favoriteBetsRcv: RecyclerView get() = view!!.findViewById(R.id.v_keyboard_favorite_bets)
    private val inputAmount: MoneyInput get() = view!!.findViewById(R.id.v_keyboard_input_amount_tv)
    private val freeBetsReclyerView: RecyclerView get() = view!!.findViewById(R.id.v_keyboard_freebets)
    private var currentNotification: Notification? = null

    /**
     * A null notification changes no views but still clears currentNotification below. Errors tint
     * the strip red and hide the action button. Warnings show the button only when they carry an
     * action text.
     */
    fun invokeMessage(notification: Notification?) {
        notification?.let {
            view!!.findViewById<LinearLayout>(R.id.v_keyboard_action).visibility = View.VISIBLE
            when (notification) {
                is Notification.Error -> {
                    view!!.findViewById<LinearLayout>(R.id.v_keyboard_action).backgroundColor = ContextCompat.getColor(baseActivity, R.color.notification_error)
                    view!!.findViewById<TextView>(R.id.v_keyboard_action_message).text = notification.message
                    view!!.findViewById<TextView>(R.id.v_keyboard_action_accept).gone()

                    // Only the three stake-amount causes in Notification.regular tint the stake
                    // text red; free-bet causes leave the input colour unchanged.
                    if (Notification.regular.contains(notification.cause)) {
                        inputAmount.textColor = ContextCompat.getColor(baseActivity, R.color.notification_error)
                    }
                }
                is Notification.Warning -> {
                    view!!.findViewById<LinearLayout>(R.id.v_keyboard_action).backgroundColor = ContextCompat.getColor(baseActivity, R.color.notification_warning)
                    view!!.findViewById<TextView>(R.id.v_keyboard_action_message).text = notification.message
                    view!!.findViewById<TextView>(R.id.v_keyboard_action_accept).apply {
                        if (notification.actionMessage != null) {
                            visibility = View.VISIBLE
                            text = notification.actionMessage
                        } else visibility = View.GONE
                    }.setOnClickListener(BetKeyboardFragmentInvokeMessageInlinedLetLambda1(notification, this))
                }
            }
        }
        currentNotification = notification
    }


    /**
     * The errors observer calls this with true when the view model reports no errors, hiding the
     * action strip.
     */
    fun disposeMessage(keepActions: Boolean) {
        if ((keepActions && currentNotification !is Notification.Action) || !keepActions) {
            view!!.findViewById<LinearLayout>(R.id.v_keyboard_action).visibility = View.GONE
        }
    }

    /**
     * shouldInvokeMessages is checked only for view-model warnings; errors, and warnings with
     * alwaysShow, are shown regardless.
     */
    data class Settings(
            var shouldInvokeMessages: Boolean
    ) : Serializable {
        companion object {
            fun default() = Settings(true)
        }
    }

    sealed class Notification {

        enum class Action {
            CLEAR_BLOCKED,
            CLEAR_DELETED,
            ACCEPT_CHANGES,
            OK
        }

        data class Warning(
                val message: String,
                val actionMessage: String?,
                val action: Action,
                val alwaysShow: Boolean = false
        ) : Notification()

        data class Error(
                var message: String,
                val cause: Cause
        ) : Notification()

        enum class Cause {
            INCORRECT_AMOUNT_LESS,
            INCORRECT_AMOUNT_MORE,
            NO_AMOUNT,
            INCORRECT_FREEBET_LESS,
            INCORRECT_FREEBET_MORE,
            NO_FREEBET,
            NO_SUPEREXPRESS

        }

        /**
         * Groups error causes by input: regular holds the stake-amount causes and freebets holds
         * the free-bet causes.
         */
        companion object {
            val regular = listOf(
                    Cause.INCORRECT_AMOUNT_MORE,
                    Cause.INCORRECT_AMOUNT_LESS,
                    Cause.NO_AMOUNT
            )

            val freebets = listOf(
                    Cause.NO_FREEBET,
                    Cause.INCORRECT_FREEBET_LESS,
                    Cause.INCORRECT_FREEBET_MORE
            )
        }

    }

    enum class Mode(internal var id: Int) {
        SINGLE(0), CART(1), SUPEREXPRESS(2);

        companion object {
            /**
             * Linear scan over the enum values; for example fromId(1) returns CART, and an id that
             * no value holds throws IllegalArgumentException.
             */
            internal fun fromId(id: Int): Mode {
                Mode.values().forEach {
                    if (it.id == id) return it
                }
                throw IllegalArgumentException()
            }
        }
    }


    override fun setupObservers() {
        val balancePickerState = Observable.combineLatest(
                viewModel.freebets.map(BetKeyboardFragmentSetupObserversClosure),
                couponTypeSwitcher.betTypeObservable,
                userController.isSignedInObservable,
                viewModel.modesAvailabilityRelay,
                BetKeyboardFragmentSetupObserversClosure2)
        // The picker is shown only when bet modes are available, the user is signed in and the
        // keypad is not in SUPEREXPRESS mode; any other combination hides it.
        balancePickerState.reactOnUi { (allow, betModesAvailable, isLogged) ->
            balancePicker.takeIf { betModesAvailable && isLogged && mode != Mode.SUPEREXPRESS }?.visible()
                    ?: balancePicker.gone()
        }

        val resetBalanceSelection = Observable.combineLatest(viewModel.couponTypeRelay,
                viewModel.betType,
                BetKeyboardFragmentSetupObserversClosure4
        ).filter(BetKeyboardFragmentSetupObserversClosure5)
        // Whenever the combined coupon type and bet type pass the filter closure, the picker falls
        // back to its first entry.
        resetBalanceSelection.reactOnUi {
            balancePicker.setSelection(0)
        }

        val modeAvailability = Observable.combineLatest(
                couponTypeSwitcher.betTypeObservable,
                viewModel.modesAvailabilityRelay,
                BetKeyboardFragmentSetupObserversClosure7
        )
        modeAvailability.reactOnUi {
            // A selectable tab is unlocked and the details panel shown. Otherwise the tab is
            // locked, the details are hidden, and combo or system tabs get a "not enough events"
            // message.
            if (it.canSelect) {
                view!!.findViewById<LinearLayout>(R.id.v_keyboard_mode_message_container).gone()
                view!!.findViewById<LinearLayout>(R.id.v_keyboard_details).visible()
                couponTypeSwitcher.unlock(it.view)
            } else {
                couponTypeSwitcher.lock(it.view)
                view!!.findViewById<LinearLayout>(R.id.v_keyboard_details).gone()
                val message = when (it.view) {
                    BetTypeSelector.BetType.SINGLE -> ""
                    BetTypeSelector.BetType.EXPRESS -> getString(R.string.warning_not_sufficient_events_in_combo)
                    BetTypeSelector.BetType.SYSTEM -> getString(R.string.warning_not_sufficient_events_in_system)
                }
                view!!.findViewById<LinearLayout>(R.id.v_keyboard_mode_message_container).apply {
                    if (message.isNotEmpty()) visible() else gone()
                }
                view!!.findViewById<TextView>(R.id.v_keyboard_mode_message).text = message
            }
        }
        // The free-bet list is replaced whole on each emission, with no diff passed.
        viewModel.freebets.reactOnUi({
            activeFreeBetAdapter?.update(it, diff = null)
        }, BetKeyboardFragmentSetupObserversClosure10)
        // Selections made inside the switcher's system control reach the view model off the UI
        // thread through runAsync.
        system.runAsync({
            viewModel.acceptSystem(it)
        })
        // Translates the switcher tab into a CouponType for the view model, then informs the
        // balance picker of the same tab.
        couponTypeSwitcher.betTypeObservable.reactOnUi {
            when (it) {
                BetTypeSelector.BetType.SINGLE -> {
                    viewModel.couponTypeRelay.accept(CouponType.SINGLE)

                }
                BetTypeSelector.BetType.EXPRESS -> {
                    viewModel.couponTypeRelay.accept(CouponType.EXPRESS)
                }
                BetTypeSelector.BetType.SYSTEM -> {
                    viewModel.couponTypeRelay.accept(CouponType.SYSTEM)
                    // Requires coupons to already hold a value; the system properties are built
                    // from the switcher's selected system and the current coupon list size.
                    viewModel.acceptSystem(SystemBetProperties(couponTypeSwitcher.selectedSystem, viewModel.coupons.value!!.size))
                }
            }

            balancePicker.acceptCouponType(it)
        }

        balancePicker.betType.react({
            viewModel.acceptBetType(it)
        })

        // All errors are mapped to notifications, but only the first one in the list is displayed.
        // For example, a list of [NoAmount, ClearBlocked] shows only the missing-stake error.
        viewModel.errors.reactOnUi {
            it.map {
                when (it) {
                    is KeyboardError.Error.NoAmount -> Notification.Error(getString(R.string.keyboard_warning_stake_missing), Notification.Cause.NO_AMOUNT)
                    is KeyboardError.Error.IncorrectAmountLess -> Notification.Error(getString(R.string.warning_bet_under_min_limit, currencyFormater.format(it.min, CurrencyFactory.wrap(it.currency))), Notification.Cause.INCORRECT_AMOUNT_LESS)
                    is KeyboardError.Error.IncorrectAmountMore -> Notification.Error(getString(R.string.warning_bet_over_max_limit, currencyFormater.format(it.max, CurrencyFactory.wrap(it.currency))), Notification.Cause.INCORRECT_AMOUNT_MORE)
                    is KeyboardError.Error.NoFreebet -> Notification.Error(getString(R.string.keyboard_warning_pick_freebet), Notification.Cause.NO_FREEBET)
                    is KeyboardError.Error.IncorrectFreebetAmountLess -> Notification.Error(getString(R.string.keyboard_warning_freebet_under_min_limit, currencyFormater.format(it.min, CurrencyFactory.wrap(it.currency))), Notification.Cause.INCORRECT_FREEBET_LESS)
                    is KeyboardError.Error.IncorrectFreebetAmountMore -> Notification.Error(getString(R.string.keyboard_warning_freebet_over_max_limit, currencyFormater.format(it.max, CurrencyFactory.wrap(it.currency))), Notification.Cause.INCORRECT_FREEBET_MORE)
                    is KeyboardError.Error.NoSuperExpress -> Notification.Error(baseActivity.getString(R.string.keyboard_warning_select_superexpress), Notification.Cause.NO_SUPEREXPRESS)
                    is KeyboardError.Action.ClearBlocked -> Notification.Warning(getString(R.string.keyboard_warning_quotes_blocked), getString(R.string.action_clear), Notification.Action.CLEAR_BLOCKED)
                    is KeyboardError.Action.ClearDeleted -> Notification.Warning(getString(R.string.keyboard_warning_quotes_removed), getString(R.string.action_clear), Notification.Action.CLEAR_DELETED)
                    is KeyboardError.Action.AcceptChanges -> Notification.Warning(getString(R.string.keyboard_warning_quotes_changed), getString(R.string.action_accept), Notification.Action.ACCEPT_CHANGES, alwaysShow = true)
                }
            }.let { notifications ->
                if (notifications.isEmpty()) {
                    // An empty error list hides the action strip.
                    disposeMessage(true)
                } else {
                    notifications.first().let {
                        if (it is Notification.Warning) {
                            // Warnings honour settings.shouldInvokeMessages unless alwaysShow is
                            // set, which of the mapped warnings only AcceptChanges does.
                            if (settings.shouldInvokeMessages || it.alwaysShow) invokeMessage(it)
                        } else if (it is Notification.Error) {
                            invokeMessage(it)
                        }
                    }
                }
            }
        }
        // Only emissions accepted by the filter closure open the sign-in form through the host
        // navigator.
        viewModel.needsLogin.filter(BetKeyboardFragmentSetupObserversClosure15).reactOnUi {
            navigatorView.showSignInForm()
        }

        // Only the submit button image changes here; clicks still reach viewModel.submit() through
        // the click stream below.
        viewModel.canSubmit.reactOnUi {
            if (it)
                sumbitButton.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.place_button))
            else
                sumbitButton.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.place_bet_inactive))
        }

        // Tapping a favourite stake chip writes its value into the stake input.
        favoritesAdapter.events.react({
            if (it is FavoriteBetsAdapter.FavoriteBetsAdapterEvent.ClickEvent) {
                inputAmount.amount = it.data.value
            }
        })
        // Input values go through the map and filter closures before reaching stakeRelay, so
        // values the filter rejects never update the stake.
        val positiveStake = inputAmount.data
                .map(BetKeyboardFragmentSetupObserversClosure19).filter(BetKeyboardFragmentSetupObserversClosure20)
        positiveStake.reactOnUi({
            viewModel.stakeRelay.accept(it)
        }, BetKeyboardFragmentSetupObserversClosure22)

        // Assumes the host activity implements IWorkerView; any other host throws
        // ClassCastException here.
        val freeBetsNumbers = (baseActivity as IWorkerView).workerViewModel.freeBets.map(BetKeyboardFragmentSetupObserversClosure23)
        freeBetsNumbers.reactOnUi { freeBetsNumber ->
            balancePicker.updateFreeBets(freeBetsNumber)
        }
        viewModel.balance.reactOnUi {
            balancePicker.updateAccountBalance(currencyFormater.balanceFormat(it))
        }

        // A successful bet status hides the soft keyboard.
        viewModel.betStatusRelay.reactOnUi {
            if (it is IBetController.Status.Success) KeyboardHelper.hideKeyboard(baseActivity)
            else if (it is IBetController.Status.Error) {

            }
        }

        // Each new limits value becomes the placeholder hint of the stake input.
        val limitsHints = viewModel.limits.map {
            currencyFormater.format(it)
        }
        limitsHints.reactOnUi { limits ->
            inputAmount.hintText = limits
        }

        // distinctUntilChanged on the stake means typing the same amount again does not recompute
        // the result shown in the input.
        val stakeCoefficient = Observable.combineLatest(
                viewModel.stakeRelay.distinctUntilChanged(),
                viewModel.coefficientRelay,
                couponTypeSwitcher.betTypeObservable,
                BetKeyboardFragmentSetupObserversClosure29
        )
        stakeCoefficient.reactOnUi { resultValue ->
            inputAmount.result = resultValue
        }


        // Once a non-zero coefficient arrives, combo and system are disabled; single only outside cart mode
        viewModel.coefficientRelay.filter(BetKeyboardFragmentSetupObserversClosure31).distinctUntilChanged().runAsync({
            // The map feeds modesAvailabilityRelay, which drives the balance picker visibility and
            // the tab locking set up above; in CART mode all three tabs become unavailable.
            viewModel.modesAvailabilityRelay.accept(hashMapOf(
                    Pair(BetTypeSelector.BetType.SINGLE, mode != Mode.CART),
                    Pair(BetTypeSelector.BetType.EXPRESS, false),
                    Pair(BetTypeSelector.BetType.SYSTEM, false)
            ))
        })
        // Favourite lists accepted by this filter hide the favourites row.
        viewModel
                .favoriteBets
                .filter(BetKeyboardFragmentSetupObserversClosure33).reactOnUi {
            favoriteBetsRcv.gone()
        }

        val betsFavoritesAmount = Observable.combineLatest(
                viewModel.favoriteBets.map(BetKeyboardFragmentSetupObserversClosure35),
                viewModel.betType,
                BetKeyboardFragmentSetupObserversClosure36)
        // The row is shown and refilled only when the combiner reports success; otherwise it stays
        // hidden.
        betsFavoritesAmount.reactOnUi { (success, favoriteBets) ->
            if (success) {
                favoriteBetsRcv.visible()
                favoritesAdapter.update(favoriteBets, diff = null)
            } else {
                favoriteBetsRcv.gone()
            }
        }
        viewModel.coefficientRelay.react({
            couponTypeSwitcher.updateCoefficient(it)
        })

        // forcePlaceBet also ends up here, because it calls performClick on the same button.
        RxView.clicks(sumbitButton).reactOnUi {
            viewModel.submit()
        }

        // Bet types passing this filter swap the stake input and favourites for the free-bet list
        // and hide the soft keyboard.
        betType
                .filter(BetKeyboardFragmentSetupObserversClosure40).reactOnUi {
            KeyboardHelper.hideKeyboard(baseActivity)
            favoriteBetsRcv.gone()
            inputAmount.gone()
            freeBetsReclyerView.visible()
        }

        // The opposite swap: bet types passing this filter bring back the stake input and hide the
        // free-bet list.
        betType
                .filter(BetKeyboardFragmentSetupObserversClosure42).reactOnUi {
            inputAmount.visible()
            freeBetsReclyerView.gone()
        }

        // Requires an attached context; a stake that fails validation is drawn in the quote-down
        // colour.
        viewModel.eventsRelay.distinctUntilChanged().reactOnUi {
            when (it) {
                is IBetKeyboardViewModel.Event.StakeValidation -> {
                    if (!it.validation.isSatisfied) {
                        inputAmount.textColor = ContextCompat.getColor(context!!, R.color.quote_down_color)
                    } else {
                        inputAmount.textColor = ContextCompat.getColor(context!!, R.color.text)
                    }
                }
            }
        }

        // The coupon count caps the highest system size the switcher offers.
        viewModel.couponsNumber.distinctUntilChanged().reactOnUi {
            couponTypeSwitcher.updateSystemUpperLimit(it)
        }

        // Picks a tab from the mapped coupon value and the mode. A value of 1 always selects
        // SINGLE and hides the switcher only in SINGLE mode. A value of 3 in CART selects EXPRESS.
        // A value of 0, or 2 and more in SINGLE mode, leaves the switcher unchanged.
        viewModel.coupons.map(BetKeyboardFragmentSetupObserversClosure46).distinctUntilChanged().reactOnUi {
            when {
                it == 1 && mode == Mode.SINGLE -> {
                    couponTypeSwitcher.select(BetTypeSelector.BetType.SINGLE)
                    couponTypeSwitcher.gone()
                }
                it == 1 && mode != Mode.SINGLE -> {
                    couponTypeSwitcher.select(BetTypeSelector.BetType.SINGLE)
                    couponTypeSwitcher.visible()
                }
                it >= 2 && mode != Mode.SINGLE -> {
                    couponTypeSwitcher.select(BetTypeSelector.BetType.EXPRESS)
                    couponTypeSwitcher.visible()
                }
            }
        }
    }



    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.v_keyboard, null)

    /**
     * favoritesAdapter is a lateinit read in setupObservers, so it has to be assigned here before
     * those subscriptions run.
     */
    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        favoritesAdapter = FavoriteBetsAdapter(baseActivity, currencyFormater)
        inputAmount.run {
            currencyFormatter = currencyFormater
        }
        favoriteBetsRcv.apply {
            layoutManager = BetKeyboardFragmentSetupUiInlinedLetLambda1(this@BetKeyboardFragment.context!!, LinearLayoutManager.HORIZONTAL, false, this@BetKeyboardFragment)
            addItemDecoration(DipSpacer(activity!!.dip(0), activity!!.dip(20), justIntervalHorizontally = true))
            adapter = favoritesAdapter
        }

        // Tapping a free bet scrolls it into view and selects it. Tapping a locked one shows a
        // warning through invokeMessage directly, which skips the shouldInvokeMessages check.
        activeFreeBetAdapter = ActiveFreeBetsAdapter(baseActivity, dateFormatterFactory, currencyFormater).apply {
            events.subscribe(Consumer<ActiveFreeBetsAdapter.FreeBetsAdapterEvent> {
                when (it) {
                    is ActiveFreeBetsAdapter.FreeBetsAdapterEvent.ClickEvent -> {
                        freeBetsReclyerView.smoothScrollToPosition(it.index)
                        viewModel.selectFreeBet(it)
                    }
                    is ActiveFreeBetsAdapter.FreeBetsAdapterEvent.ClickOnLockedEvent -> {
                        invokeMessage(Notification.Warning(getString(R.string.keyboard_warning_freebet_unavailable), getString(R.string.general_ok), Notification.Action.OK))
                    }
                }
            }, BetKeyboardFragmentSetupUiClosure2x2)
        }

        freeBetsReclyerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(DipSpacer(activity!!.dip(0), activity!!.dip(20), justIntervalHorizontally = true))
            adapter = activeFreeBetAdapter
        }

        // The deposit shortcut in the balance picker opens payment options with Bet as the origin.
        balancePicker.onDepositClicked = {
            navigatorView.showPaymentFacilities(PaymentFormFragment.Companion.From.Bet)
        }

        // Loading and setting the mode happen only on first creation; after a state restore the
        // view model keeps its own data.
        if (savedInstanceState == null) {
            viewModel.loadData()
            viewModel.setMode(mode)
        }
        // Runs on every setup, including restores, so the switcher layout always matches the mode.
        drawSwitcher()
    }

    fun acceptSuperexpressValue(number: Int) {
        view!!.findViewById<TextView>(R.id.v_keyboard_superexpress_number).text = "$number"
    }

    /**
     * SINGLE and SUPEREXPRESS both force the SINGLE tab and hide the switcher, and only
     * SUPEREXPRESS shows the super-express container. CART shows the switcher without changing its
     * selection.
     */
    fun drawSwitcher() {
        when (mode) {
            Mode.SINGLE -> {
                couponTypeSwitcher.gone()
                couponTypeSwitcher.select(BetTypeSelector.BetType.SINGLE)
                view!!.findViewById<LinearLayout>(R.id.v_keyboard_superexpress_container).gone()
            }
            Mode.SUPEREXPRESS -> {
                couponTypeSwitcher.select(BetTypeSelector.BetType.SINGLE)
                couponTypeSwitcher.gone()
                view!!.findViewById<LinearLayout>(R.id.v_keyboard_superexpress_container).visible()
            }
            Mode.CART -> {
                couponTypeSwitcher.visible()
                view!!.findViewById<LinearLayout>(R.id.v_keyboard_superexpress_container).gone()
            }
        }
    }

    /**
     * Looked up on each access like the other view getters, so it throws when the view is null.
     */
    private val couponTypeSwitcher: BetTypeSelector
        get() = view!!.findViewById(R.id.v_keyboard_mode_switcher)

    /**
     * With no argument the lock carries a null reason, because this null overrides Locked's
     * GeneralLock default.
     */
    fun lock(reason: LockState.LockReason? = null) {
        lockState = LockState.Locked(reason)
    }

    fun unlock() {
        lockState = LockState.Unlocked()
    }

    fun acceptNewCoefficient(newCoefficient: Double) {
        viewModel.coefficientRelay.accept(newCoefficient)
    }

    /**
     * A null index is ignored, so the relay keeps its last value.
     */
    fun acceptNewSelectedIndex(newIndex: Int?) {
        newIndex?.let {
            viewModel.selectedIndexRelay.accept(it)
        }
    }

    fun acceptNewLimits(limits: LimitsVO) {
        viewModel.acceptLimits(limits)
    }

    /**
     * A null list is sent as an empty list, so downstream coupon observers always receive a
     * non-null list.
     */
    fun acceptNewCoupons(coupons: List<CouponItemVO>?) {
        viewModel.coupons.accept(coupons ?: listOf())

    }

    /**
     * Feeds the stream that hides the keyboard on success.
     */
    fun acceptBetStatus(betStatus: IBetController.Status) {
        viewModel.betStatusRelay.accept(betStatus)
    }

    fun acceptBlockedQuotes(data: List<CouponItemVO>) {
        viewModel.blockedQuotesRelay.accept(data)
    }

    fun acceptChangedQuotes(data: List<CouponItemVO>) {
        viewModel.changedQuotesRalay.accept(data)
    }

    fun acceptDeletedQuotes(data: List<CouponItemVO>) {
        viewModel.deleteQuotesRalay.accept(data)
    }

    fun clearInputValue() {
        inputAmount.clearText()
    }

    /**
     * Does nothing when the fragment is not added; otherwise it triggers the same path as a user
     * tap on submit.
     */
    fun forcePlaceBet() {
        if (isAdded) {
            sumbitButton.performClick()
        }
    }

    /**
     * Fails with NullPointerException when there is no activity, and with ClassCastException when
     * the activity does not implement INavigatorView.
     */
    override val navigatorView: INavigatorView get() {
        val currentActivity = baseActivity
                ?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
        return currentActivity as? INavigatorView
                ?: throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${currentActivity.javaClass.canonicalName}")
    }

    companion object {
        const val MODE_KEY = "activeFilter"
        const val SETTINGS_KEY = "settings"
        const val EXPRESS_MIN = 2
        const val EXPRESS_MAX = 30
        const val SYSTEM_MIN = 3
        const val SYSTEM_MAX = 16


        /**
         * Both values are stored as Serializable arguments and read back lazily by mode and
         * settings. Without an explicit value, settings default to Settings(true), so warnings are
         * shown.
         */
        fun instantiate(mode: Mode, settings: Settings = Settings.default()): BetKeyboardFragment {
            val fragment = BetKeyboardFragment()
            val bundle = Bundle()
            bundle.putSerializable(MODE_KEY, mode)
            bundle.putSerializable(SETTINGS_KEY, settings)
            fragment.arguments = bundle
            return fragment
        }

    }


}
