/*
 * Base cart screen that shows coupon items in a stateful recycler container and embeds a cart-mode
 * bet keyboard fragment, wiring both to the cart view model. Calls must run in order: createUi
 * builds the view, setupUi looks up the container in that view and places the keyboard, then
 * setupObservers subscribes to the adapter and keyboard set up there. Adapter events lead to item
 * selection or confirmation. Limits and blocked, changed and deleted quotes go from the view model
 * into the keyboard, while the keyboard's system, actions and coupon type flow back. Subclasses
 * supply the layout, the cart type and the keyboard flag.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldalor.data.dto.AuthorizationEvent
import com.meldalor.data.dto.Restriction
import com.meldalor.data.dto.VerificationStatusDTO
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.vo.CartInnerPayloadVO
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.ui.view.Router
import com.meldalor.ui.view.adapter.BetSlipAdapter
import com.meldalor.ui.view.adapter.decor.DipSpacer
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer
import com.meldalor.ui.viewmodel.contract.IBetKeyboardViewModel
import com.meldalor.ui.viewmodel.contract.ICartInnerViewModel
import com.meldalor.utils.replaceFragment
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.jetbrains.anko.dip

abstract class CartInnerFragment : BaseVerificationFragment<ICartInnerViewModel>(), INavigatorView.Child {

    abstract val layoutResId: Int

    @Inject
    lateinit var adapter: BetSlipAdapter

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    /**
     * Assigned only at the end of setupUi and null before that, which is why onShow, onHide and
     * the coupon observer use safe calls and do nothing earlier.
     */
    protected var recyclerviewContainer: RecyclerViewStatefulContainer<ArrayList<CouponItemVO>>? = null

    internal var progressDialog: BetProgressDialogFragment? = null
    abstract fun showKeyboard(): Boolean

    /**
     * Lazy, so the instance placed into the frame in setupUi is the same one observed in
     * setupObservers; the first access creates it through Router.
     */
    internal val keyboardFragment : BetKeyboardFragment by lazy {
        Router.keyboard(BetKeyboardFragment.Mode.CART) as BetKeyboardFragment
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with a null parent, so the root's layout params are not resolved against
        // container.
        return inflater.inflate(layoutResId, null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        // Reads the fragment's own view rather than the view argument, so this throws if the
        // fragment has no view yet.
        val container = this.view!!.findViewById<View>(com.meldalor.R.id.f_cart_inner_rcv) as RecyclerViewStatefulContainer<ArrayList<CouponItemVO>>
        container.onSuccess = { adapter.update(it) }
        container.empty = CartInnerFragmentSetupUiClosure1x2

        val recyclerView = container.recyclerView
        recyclerView.layoutManager = CartInnerFragmentSetupUiInlinedApplyLambda2(activity!!, this)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DipSpacer(activity!!.dip(10), activity!!.dip(10)))

        recyclerviewContainer = container

        replaceFragment(ru.bkfon.R.id.f_cart_inner_keyboard_frame, keyboardFragment)
    }

    override fun setupObservers() {
        super.setupObservers()

        adapter.events
                .filter(CartInnerFragmentSetupObserversClosure)
                .map(CartInnerFragmentSetupObserversClosure2)
                .react({ viewModel.selectItem(it) })

        // Each confirmed event is sent as a one-element list tagged with this screen's cart type;
        // subscription and observation both use the io scheduler, so the final handlers run off
        // the main thread.
        adapter.events
                .filter(CartInnerFragmentSetupObserversClosure4)
                .map(CartInnerFragmentSetupObserversClosure5)
                .flatMapCompletable { viewModel.eventsConfirmed(listOf(it.data), provideCartType()) }
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(CartInnerFragmentSetupObserversClosure7, CartInnerFragmentSetupObserversClosure8)

        // Only Success resources with non-null data reach the keyboard; other states are ignored.
        viewModel.limits
                .distinctUntilChanged(CartInnerFragmentSetupObserversClosure9)
                .reactOnUi {
                    if (it is Resource.Success) {
                        it.data?.let(keyboardFragment::acceptNewLimits)
                    }
                }

        // distinctUntilChanged drops a value equal to the one before it, so repeats do not call
        // the view model again.
        keyboardFragment.system
                .distinctUntilChanged()
                .runAsync({ viewModel.acceptSystem(it) })

        (keyboardFragment.viewModel as IBetKeyboardViewModel).actionsRelay
                .distinctUntilChanged()
                .react({ viewModel.keyboardEvents.accept(it) })

        viewModel.blockedQuotesRelay
                .distinctUntilChanged()
                .react(keyboardFragment::acceptBlockedQuotes)

        viewModel.unconfirmedItems
                .distinctUntilChanged()
                .react(keyboardFragment::acceptChangedQuotes)

        viewModel.deleteQuotesRelay
                .distinctUntilChanged()
                .react(keyboardFragment::acceptDeletedQuotes)

        // couponItems is subscribed twice: here to fill the list container, and again below to
        // hand coupons to the keyboard.
        viewModel.couponItems
                .map(CartInnerFragmentSetupObserversClosure16)
                .reactOnUi({ recyclerviewContainer?.setResource(it) }, CartInnerFragmentSetupObserversClosure18)

        keyboardFragment.couponType
                .react({ viewModel.couponType.accept(it) })

        // Only unauthorized events act, opening sign-in through navigatorView, which throws if the
        // host activity is not an INavigatorView.
        viewModel.events
                .distinctUntilChanged()
                .reactOnUi { if(it is AuthorizationEvent.UnauthorizedEvent) navigatorView.showSignInForm() }

        viewModel.couponItems
                .filter(CartInnerFragmentSetupObserversClosure21)
                .map(CartInnerFragmentSetupObserversClosure22)
                .reactOnUi(keyboardFragment::acceptNewCoupons)
    }

    abstract fun provideCartType(): CartInnerPayloadVO.Type

    /** тут надо проверять, что корзина в адаптере не пуста */
    override var statusFilter: (VerificationStatusDTO) -> Boolean
        get() = { status -> !adapter.isEmpty }
        set(value) {}

    /**
     * Both filter setters discard the assigned value, so the getters always yield fixed
     * predicates; the status filter above passes every status only while the adapter holds items.
     */
    override var rescrictionsFilter: (Restriction) -> Boolean
        get() = CartInnerFragmentRescrictionsFilterClosure
        set(value) {}

    /**
     * Visibility is forwarded to the container; before setupUi this is a no-op.
     */
    override fun onShow() {
        recyclerviewContainer?.onShow()
    }

    override fun onHide() {
        recyclerviewContainer?.onHide()
    }

    override val navigatorView: INavigatorView get() {
        // The two exceptions separate a missing activity from one that does not implement
        // INavigatorView.
        val baseActivity = baseActivity ?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
        return baseActivity as? INavigatorView ?: throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${baseActivity::class.java.canonicalName}")
    }
}
