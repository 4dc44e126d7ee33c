/*
 * Shows a coupon sale as a centred dialog that switches among five layout panels (acceptance,
 * price changed, error, normal, loading) and a shared title. Instances come from instantiate,
 * which puts marker and change into the arguments bundle, and the lazy properties read them back
 * on first use. Once the view exists, setupObservers passes the view model's deduplicated results
 * to a closure built with this fragment, and callers push sell statuses in through acceptStatus.
 * requestApproval, updateDelay and redraw all go through requireView, so they work only while the
 * fragment's view exists.
 */
package com.meldalor.ui.view.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.sdk.CouponSellHandle
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.viewmodel.contract.ISellProgressViewModel
import com.meldalor.android.extension.ui.gone
import com.meldalor.utils.setOnClickListener
import com.meldalor.android.extension.ui.visible
import javax.inject.Inject
import kotlin.UninitializedPropertyAccessException

class SellProgressDialogFragment : BaseDialogFragment<ISellProgressViewModel>(), INavigatorView.Child {

    /**
     * Each value picks the one panel that redraw leaves visible and the title it shows.
     */
    enum class State {
        NORMAL,
        PRICE_CHANGED,
        ERROR,
        LOADING,
        ACCEPTANCE
    }

    /**
     * Read once from the arguments and then cached; a missing entry or one that is not a Long
     * throws on first access.
     */
    val marker: Long by lazy {
        (arguments?.getSerializable(EXTRA_MARKER) as? Long)
                ?: throw UninitializedPropertyAccessException("${Int::class.java.canonicalName} missing")
    }

    /**
     * Same lazy lookup as marker, but the entry must be a String.
     */
    @CouponSellHandle.Change
    val change: String by lazy {
        (arguments?.getSerializable(EXTRA_CHANGE) as? String)
                ?: throw UninitializedPropertyAccessException("${Int::class.java.canonicalName} missing")
    }

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    var sellCancelationHandle: (() -> Unit)? = null


    /**
     * Looks up the host activity on every access; throws NullPointerException when the fragment is
     * not attached, and ClassCastException when the activity does not implement INavigatorView.
     */
    override val navigatorView: INavigatorView get() {
        (baseActivity ?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")).let {
            return ((it as? INavigatorView) ?: throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${it::class.java.canonicalName}"))
        }
    }


    override fun createUi(inflater: LayoutInflater, decor: ViewGroup?, state: Bundle?): View {
        // Inflated with no parent, so the window size is set in onStart instead.
        return inflater.inflate(R.layout.f_sell_dialog, null)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, after the dialog window exists; assigning flags replaces every
        // existing window flag with FLAG_DIM_BEHIND alone, and dimAmount 0.5f darkens the content
        // behind by half.
        dialog!!.window!!.attributes.apply {
            dimAmount = 0.5f
            horizontalMargin = 300f
            flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        }
        // A transparent window background means only the layout's own drawing shows.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Full screen width, with height following the content.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog!!.window!!.setGravity(Gravity.CENTER)
    }

    override fun setupUi(view: View, state: Bundle?) {
        // The OK button, the error OK button and the price-changed deny button all only dismiss;
        // the list extension gives each one the same listener.
        listOf<View>(
                requireView().findViewById<Button>(R.id.f_sell_dialog_ok),
                requireView().findViewById<Button>(R.id.f_sell_dialog_error_state_ok),
                requireView().findViewById<Button>(R.id.f_sell_dialog_price_changed_state_deny)).setOnClickListener { dismiss() }
    }

    override fun setupObservers() {
        // distinctUntilChanged drops a result equal to the one before it, so a repeated result
        // does not reach the closure twice.
        viewModel.results.distinctUntilChanged().reactOnUi(SellProgressDialogFragmentSetupObserversClosure(this))
    }

    fun acceptStatus(status: IBetController.SellStatus) {
        // Statuses that arrive while the fragment is not added are dropped, not queued.
        if (isAdded) {
            viewModel.accept(status)
        }
    }

    /**
     * Shows the acceptance panel and replaces any earlier listeners on the sell and cancel
     * buttons; accepting leaves the dialog open, while cancelling runs deniedHandle first and then
     * dismisses.
     */
    fun requestApproval(acceptedHandle: () -> Unit, deniedHandle: () -> Unit) {
        redraw(State.ACCEPTANCE)
        requireView().findViewById<Button>(R.id.f_sell_dialog_sell).setOnClickListener { acceptedHandle() }
        requireView().findViewById<Button>(R.id.f_sell_dialog_cancel).setOnClickListener {
            deniedHandle()
            dismiss()
        }
    }

    internal fun updateDelay(secondsRemaining: Int) {
        requireView().findViewById<TextView>(R.id.f_sell_dialog_bet_status).apply {
            // The count is passed twice: once to choose the plural form and once as the format
            // argument, so 1 and 5 can get different wording.
            text = resources.getQuantityString(R.plurals.time_left, secondsRemaining, secondsRemaining)
        }
    }

    /**
     * Each branch sets all five panels, so exactly one stays visible whatever was shown before; a
     * new panel must be hidden in every branch.
     */
    internal fun redraw(state: SellProgressDialogFragment.State) {
        when (state) {
            State.NORMAL -> {
                requireView().findViewById<LinearLayout>(R.id.f_sell_dialog_acceptance_state).gone()
                requireView().findViewById<LinearLayout>(R.id.f_sell_dialog_price_changed_state).gone()
                requireView().findViewById<LinearLayout>(R.id.f_sell_dialog_error_state).gone()
                requireView().findViewById<LinearLayout>(R.id.f_sell_dialog_normal_state).visible()
                requireView().findViewById<LinearLayout>(R.id.f_sell_dialog_loading_state).gone()
                requireView().findViewById<TextView>(R.id.f_sell_dialog_title).let {
                    it.text = it.context?.getString(R.string.bet_sell_success)
                    it.visible()
                }
            }
            State.PRICE_CHANGED -> {
                requireView().findViewById<LinearLayout>(R.id.f_sell_dialog_acceptance_state).gone()
                requireView().findViewById<LinearLayout>(R.id.f_sell_dialog_price_changed_state).visible()
                requireView().findViewById<LinearLayout>(R.id.f_sell_dialog_error_state).gone()
                requireView().findViewById<LinearLayout>(R.id.f_sell_dialog_normal_state).gone()
                requireView().findViewById<LinearLayout>(R.id.f_sell_dialog_loading_state).gone()
                requireView().findViewById<TextView>(R.id.f_sell_dialog_title).let {
                    it.text = it.context?.getString(R.string.general_attention)
                    it.visible()
                }
            }
            State.ERROR -> {
                requireView().findViewById<LinearLayout>(R.id.f_sell_dialog_acceptance_state).gone()
                requireView().findViewById<LinearLayout>(R.id.f_sell_dialog_price_changed_state).gone()
                requireView().findViewById<LinearLayout>(R.id.f_sell_dialog_error_state).visible()
                requireView().findViewById<LinearLayout>(R.id.f_sell_dialog_normal_state).gone()
                requireView().findViewById<LinearLayout>(R.id.f_sell_dialog_loading_state).gone()
                requireView().findViewById<TextView>(R.id.f_sell_dialog_title).let {
                    it.text = it.context?.getString(R.string.err_bet_sell_failed)
                    it.visible()
                }
            }
            State.ACCEPTANCE -> {
                requireView().findViewById<LinearLayout>(R.id.f_sell_dialog_acceptance_state).visible()
                requireView().findViewById<LinearLayout>(R.id.f_sell_dialog_price_changed_state).gone()
                requireView().findViewById<LinearLayout>(R.id.f_sell_dialog_error_state).gone()
                requireView().findViewById<LinearLayout>(R.id.f_sell_dialog_normal_state).gone()
                requireView().findViewById<LinearLayout>(R.id.f_sell_dialog_loading_state).gone()
                requireView().findViewById<TextView>(R.id.f_sell_dialog_title).let {
                    it.text = it.context?.getString(R.string.bet_sell_confirmation)
                    it.visible()
                }
            }
            State.LOADING -> {
                requireView().findViewById<LinearLayout>(R.id.f_sell_dialog_acceptance_state).gone()
                requireView().findViewById<LinearLayout>(R.id.f_sell_dialog_price_changed_state).gone()
                requireView().findViewById<LinearLayout>(R.id.f_sell_dialog_error_state).gone()
                requireView().findViewById<LinearLayout>(R.id.f_sell_dialog_normal_state).gone()
                // Loading is the only state that hides the title instead of setting its text.
                requireView().findViewById<TextView>(R.id.f_sell_dialog_title).let {
                    it.gone()
                }
                // Here the loading panel is shown after the title is hidden, unlike the other
                // branches, where the panels are set before the title.
                requireView().findViewById<LinearLayout>(R.id.f_sell_dialog_loading_state).visible()
            }
        }
    }


    companion object {

        private const val EXTRA_MARKER = "marker"
        private const val EXTRA_CHANGE = "change"


        /**
         * Use this instead of the constructor, because the arguments bundle is restored when the
         * fragment is recreated and marker and change throw if it lacks their entries.
         */
        fun instantiate(marker: Long, @CouponSellHandle.Change change: String): SellProgressDialogFragment {
            return SellProgressDialogFragment().apply {
                arguments = Bundle().also {
                    it.putLong(EXTRA_MARKER, marker)
                    it.putString(EXTRA_CHANGE, change)
                }
            }
        }
    }

}
