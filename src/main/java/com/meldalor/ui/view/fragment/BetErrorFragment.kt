/*
 * Shows, in a dialog, the coupon items left after a bet attempt, built from the status and item
 * list passed in through the fragment arguments. In setupUi, a CouponChange status starts a Single
 * that compares each item with the old coupon and the changed response. Items whose parameter or
 * odds differ are marked unconfirmed and get both the old and the new values. Only those items are
 * sent to the list container, and the `hideButtons` flag may be set along the way. Callers add
 * buttons through setButtons once the view exists, and payload buttons receive the mapped list
 * kept in `resultingCouponItem`.
 */
package com.meldalor.ui.view.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.ui.view.adapter.BetSlipAdapter
import com.meldalor.ui.view.adapter.decor.DipSpacer
import com.meldalor.ui.view.adapter.decor.WithdrawalDecorator
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer
import com.meldalor.ui.viewmodel.contract.IBetErrorViewModel
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import io.reactivex.Single
import java.io.Serializable
import javax.inject.Inject
import kotlin.UninitializedPropertyAccessException
import kotlinx.android.synthetic.main.f_bet_error.*
import org.jetbrains.anko.dip

/**
 * Dialog fragment whose host activity must implement INavigatorView.
 */
class BetErrorFragment: BaseDialogFragment<IBetErrorViewModel>(),
        INavigatorView.Child {

    companion object {
        const val BET_STATUS_KEY = "bet_status"
        const val COUPON_ITEMS = "coupon_items"

        /**
         * Both values go into the argument Bundle through putSerializable, so the lazy fields
         * below can read them back under the same keys.
         */
        fun instantiate(
                betStatus: IBetController.Status,
                couponItems: Resource.Success<ArrayList<CouponItemVO>>
        ): BetErrorFragment {

            return BetErrorFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(BET_STATUS_KEY, betStatus)
                    putSerializable(COUPON_ITEMS, couponItems)
                }
            }
        }
    }

    /**
     * Resolved on each access from the host activity: it throws NullPointerException while there
     * is no base activity, and ClassCastException if the host does not implement INavigatorView.
     */
    override val navigatorView: INavigatorView
        get() {
            val baseActivity = baseActivity
                    ?: throw NullPointerException(
                            "\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
            return baseActivity as? INavigatorView
                    ?: throw ClassCastException(
                            "${INavigatorView::class.java.canonicalName} expected but was ${baseActivity.javaClass.canonicalName}")
        }

    @Inject
    lateinit var betSlipAdapter: BetSlipAdapter

    /**
     * Invoked first thing in setupUi, before the list container is configured.
     */
    var readyHandle: () -> Unit = BetErrorFragmentReadyHandleClosure

    /**
     * Read once on first access; a missing argument, or one of another type, throws instead of
     * returning null.
     */
    private val betStatus: IBetController.Status by lazy {
        return@lazy arguments?.getSerializable(BET_STATUS_KEY) as?
                IBetController.Status ?: throw UninitializedPropertyAccessException(
                        "${Int::class.java.canonicalName} missing")
    }
    
    private val couponItems: Resource<ArrayList<CouponItemVO>> by lazy(
            BetErrorFragmentSpecialInlinedArgOrThrowClosure2(this, COUPON_ITEMS, null))
    
    /**
     * Runs after every dismissal, whether it comes from a button or from a cancel, because
     * onDismiss invokes it.
     */
    var dialogButtonHandle: (() -> Unit)? = null

    override fun createUi(inflater: LayoutInflater,
                          container: ViewGroup?,
                          savedInstanceState: Bundle?): View {

        return inflater.inflate(R.layout.f_bet_error, null)
    }

    /**
     * The dialog window is configured here: 50% dim behind it, a transparent background so only
     * the layout draws, full width with wrapped height, and centred.
     */
    override fun onStart() {
        super.onStart()

        // Dimmed background, full width, centered
        dialog!!.window.apply {

            attributes.dimAmount = 0.5f
            attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND

            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }

        // A back press or an outside touch can dismiss the dialog, and that still reaches
        // onDismiss and dialogButtonHandle.
        isCancelable = true
    }

    override fun setupObservers() { }

    /**
     * The full mapped list, both confirmed and unconfirmed items. It stays null until the
     * CouponChange pass finishes, and until then payload buttons do nothing.
     */
    private var resultingCouponItem: List<CouponItemVO>? = null
    
    override fun setupUi(view: View, savedInstanceState: Bundle?) {

        readyHandle()

        val recyclerviewContainer = (f_bet_error_rcv as RecyclerViewStatefulContainer<ArrayList<CouponItemVO>>).apply {

            // Each successful resource set on the container replaces the adapter's items.
            onSuccess = { couponItemVOs ->
                betSlipAdapter.update(couponItemVOs)
            }

            empty = BetErrorFragmentSetupUiClosure1x2

            onRetry = BetErrorFragmentSetupUiClosure1x3

            recyclerView.layoutManager = BetErrorFragmentSetupUiInlinedApplyLambda2(activity!!, this@BetErrorFragment)

            recyclerView.adapter = betSlipAdapter

            // No gap between items, and 10dp of padding on the left and right.
            val spaceBetweenElements = dip(0)
            val spaceOnSides = dip(10)
            recyclerView.addItemDecoration(DipSpacer(spaceOnSides, spaceBetweenElements))

            recyclerView.addItemDecoration(WithdrawalDecorator(context))
        }

        // Kept in a field so the asynchronous result below can reach the container through the
        // fragment.
        this.recyclerviewContainer = recyclerviewContainer

        // Only a CouponChange status recomputes and loads the list, and only then is the header
        // replaced.
        if (betStatus is IBetController.Status.CouponChange) {

            (Single.fromCallable<Resource<ArrayList<CouponItemVO>>> {

                        val theChangeResponse = (betStatus as IBetController.Status.CouponChange).change
                        val oldCoupon = (betStatus as IBetController.Status.CouponChange).oldCoupon
                        val couponItems = couponItems

                        // A resource that is not a Success is returned unchanged at the end of the
                        // callable.
                        if (couponItems is Resource.Success) {

                            // Mutates each VO in place and pairs items by eventId. Example: old
                            // paramValue 2.5 and changed 3.0 give confirmed = false, a quote
                            // showing 2.5 and newParamValue 3.0. An item missing from either
                            // coupon keeps its current confirmed flag.
                            val icoup = couponItems.data.map { couponItemVO ->

                                val theChangedItem = theChangeResponse.items.firstOrNull { couponItemDTO ->

                                    couponItemDTO.eventId == couponItemVO.eventId
                                }

                                val oldItem = oldCoupon.items.firstOrNull { couponItemDTO ->

                                    couponItemDTO.eventId == couponItemVO.eventId
                                }

                                if (oldItem != null && theChangedItem != null) {

                                    // A change to either the parameter or the odds value counts as
                                    // a difference.
                                    if (oldItem.paramValue != theChangedItem.paramValue || oldItem.value != theChangedItem.value) {

                                        couponItemVO.confirmed = false
                                        // The quote is reset to the old values, and the new ones
                                        // go into the separate new* fields, so the row can show
                                        // both.
                                        with(couponItemVO.quote) {

                                            paramValue = oldItem.paramValue
                                            // The language comes from the session, which may be
                                            // absent (null).
                                            param = oldItem.getParam(userController.sessionInfo?.lang)
                                            value = oldItem.value
                                        }

                                        couponItemVO.newParamValue = theChangedItem.paramValue
                                        couponItemVO.newParam = theChangedItem.getParam(userController.sessionInfo?.lang)
                                        couponItemVO.newQuoteValue = theChangedItem.value
                                    }
                                }

                                couponItemVO
                            }

                            resultingCouponItem = icoup

                            // Only unconfirmed items reach the list.
                            val unconfirmedItems = icoup.filter { !it.confirmed } as ArrayList<CouponItemVO>

                            // Buttons are hidden when exactly one unconfirmed item is deleted, or
                            // exactly one is blocked. Example: one deleted item plus one changed
                            // item hides them, while two deleted items leave them visible.
                            hideButtons = unconfirmedItems.filter { it.deleted }.size == 1
                                    || unconfirmedItems.filter { it.blocked }.size == 1

                            return@fromCallable Resource.Success(unconfirmedItems, Resource.Source.ACTIVE)
                        }

                        couponItems
                    }).reactOnUi(
                    { couponItemsState -> this@BetErrorFragment
                            .recyclerviewContainer?.setResource(couponItemsState) },
                    BetErrorFragmentSetupUiClosure4
            )

            this.header.text = baseActivity.getString(R.string.coupon_bet_has_changes)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {

        super.onDismiss(dialog)
        dialogButtonHandle?.invoke()
    }

    /**
     * The setter posts to the UI thread, so it can be assigned from inside the Single's callable;
     * it needs the activity and the buttons view to exist.
     */
    var hideButtons = false
        set(value) {
            field = value
            activity!!.runOnUiThread { buttonsContainer.run { if (value) gone() else if (!value) visible() } }
        }

    /**
     * Replaces any existing buttons. It depends on the inflated layout, so it must be called after
     * setupUi.
     */
    fun setButtons(buttons: List<Button>) {

        buttonsContainer.removeAllViews()

        buttons.forEach { buttonsContainer.addView(createButton(it)) }
    }

    /**
     * Builds a themed borderless button. A Normal button runs its handler directly, while a
     * WithPayload button gets the mapped coupon list.
     */
    private fun createButton(button: Button): View = android.widget.Button(
            ContextThemeWrapper(context, R.style.AppTheme_BorderlessButton_Highlighted), null, 0).apply {

        text = button.text

        setOnClickListener { 
            
            when (button) {
                
                is Button.Normal -> button.handle()
                is Button.WithPayload -> {

                    // Copied to a local so the null check applies to the value that is passed on.
                    val couponItem = resultingCouponItem

                    if (couponItem != null) {

                        button.handle.invoke(couponItem)
                    }
                }
            }
        }
        
    }

    /**
     * Null until setupUi assigns it, and the async result is delivered only through a safe call.
     */
    internal var recyclerviewContainer: RecyclerViewStatefulContainer<ArrayList<CouponItemVO>>? = null

    private val buttonsContainer: LinearLayout
        get() = f_bet_error_buttons

    private val header: TextView
        get() = f_bet_error_title

    /**
     * Used only to pick the language for parameter texts.
     */
    @Inject
    lateinit var userController: IUserController

    /**
     * Button descriptions supplied by callers; each becomes one view in the buttons container.
     */
    sealed class Button (
            val text: String
    ): Serializable {

        class Normal(
                text: String,
                val handle: () -> Unit
        ): Button(text)

        class WithPayload(
                text: String,
                val handle: (couponItems: List<CouponItemVO>) -> Unit
        ): Button(text)

    }
}
