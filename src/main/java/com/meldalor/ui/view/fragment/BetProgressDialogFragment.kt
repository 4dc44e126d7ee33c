/*
 * Shows the progress and outcome of placing a bet in a dialog. A caller pushes controller statuses
 * in through acceptStatus, which forwards them to the view model only while the fragment is added.
 * The view model emits Result values, and setupObservers turns each one into a choice of panel:
 * loading, normal (coupon number and balance) or error (with a message). Both OK buttons dismiss
 * the dialog, and every dismissal runs the replaceable onDismiss callback.
 */
package com.meldalor.ui.view.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.meldalor.R
import com.meldalor.core.device.DeviceInfoModule
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.viewmodel.contract.IBetProgressViewModel
import com.meldalor.android.extension.ui.gone
import com.meldalor.utils.setOnClickListener
import com.meldalor.android.extension.ui.visible
import kotlinx.android.synthetic.main.f_bet_progress.view.*
import javax.inject.Inject

class BetProgressDialogFragment : BaseDialogFragment<IBetProgressViewModel>(), INavigatorView.Child {
    /**
     * Resolved from baseActivity on each access. It throws NullPointerException when there is no
     * activity, and ClassCastException when the activity does not implement INavigatorView.
     */
    override val navigatorView: INavigatorView
        get() {
            val activity = baseActivity
                ?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
            return activity as? INavigatorView
                ?: throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${activity.javaClass.canonicalName}")
        }

    /**
     * Invoked from the onDismiss override after the base class has handled the dismissal. Callers
     * can reassign it to react to the dialog closing.
     */
    var onDismiss: () -> Unit = BetProgressDialogFragmentOnDismissClosure

    /**
     * Injected, so it must be set before a Success result arrives; otherwise reading the lateinit
     * property throws.
     */
    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    /**
     * Injected and read only for CouponChange results, to pick the language of the error text.
     */
    @Inject
    lateinit var deviceInfo: DeviceInfoModule

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with a null parent, so the root's layout params are ignored; onStart sizes the
        // window instead.
        return inflater.inflate(R.layout.f_bet_progress, null)
    }

    override fun onStart() {
        // Runs on every start, so the window styling is reapplied whenever the dialog becomes
        // visible again.
        super.onStart()

        with(dialog!!.window!!) {
            attributes.apply {
                dimAmount = 0.5f
                horizontalMargin = 300f
                // Assigning flags replaces every existing window flag with FLAG_DIM_BEHIND alone,
                // which is what makes the 0.5 dimAmount take effect.
                flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
            // A transparent window background lets the layout's own background define the dialog's
            // visible shape.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The window spans the full width, takes only the height of its content, and sits
            // centred.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The call passes no argument, so it resolves to the function-typed property and not back
        // to this override.
        onDismiss()
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Both OK buttons get the same listener, which just dismisses the dialog.
        listOf<TextView>(
            this.view!!.f_bet_progress_ok,
            this.view!!.f_bet_progress_error_state_ok)
            .setOnClickListener { dismiss() }
    }

    @SuppressLint("StringFormatInvalid")
    override fun setupObservers() {
        // Most branches set the visibility of each panel explicitly, so what is shown follows the
        // latest result. Success leaves the error panel untouched, and UnknownError keeps the
        // current state.
        viewModel.results.reactOnUi({
            when (it) {
                is IBetProgressViewModel.Result.Success -> {
                    view!!.f_bet_progress_loading_state.gone()
                    view!!.f_bet_progress_normal_state.visible()
                    // The bet number is shown as its plain string form.
                    view!!.f_bet_progress_coupon_number.text = "${it.betNumber}"
                    // The balance is converted to Double before formatting.
                    view!!.f_bet_progress_avail_funds.text = currencyFormatter.format(it.balance.toDouble())
                }
                is IBetProgressViewModel.Result.CouponChange -> {
                    view!!.f_bet_progress_loading_state.gone()
                    view!!.f_bet_progress_normal_state.gone()
                    view!!.f_bet_progress_error_state.visible()

                    // The message language is chosen by the device's three-letter ISO locale code.
                    view!!.f_bet_progress_error_state_error.text =
                        it.change.getErrorMessage(deviceInfo.locale_ISO3())
                }
                is IBetProgressViewModel.Result.TimeoutViolation -> {
                    view!!.f_bet_progress_loading_state.gone()
                    view!!.f_bet_progress_normal_state.gone()
                    view!!.f_bet_progress_error_state.visible()

                    // availableIn is divided by 1000 and then inserted as a string. With
                    // whole-number input, 4500 becomes "4".
                    view!!.f_bet_progress_error_state_error.text = context?.getString(R.string.err_bet_betting_too_often, (it.availableIn / 1000L).toString())
                }
                is IBetProgressViewModel.Result.StakeOutOfLimits -> {
                    view!!.f_bet_progress_loading_state.gone()
                    view!!.f_bet_progress_normal_state.gone()
                    view!!.f_bet_progress_error_state.visible()

                    view!!.f_bet_progress_error_state_error.text = context?.getString(R.string.err_bet_out_of_limits)
                }

                is IBetProgressViewModel.Result.Error -> {
                    view!!.f_bet_progress_loading_state.gone()
                    view!!.f_bet_progress_normal_state.gone()
                    view!!.f_bet_progress_error_state.visible()

                    // The description is built against the hosting activity.
                    view!!.f_bet_progress_error_state_error.text = it.errorData.getUiDescription(baseActivity)
                }
                is IBetProgressViewModel.Result.UnknownError -> {
                    // The current state is left unchanged
                }
                is IBetProgressViewModel.Result.Failure -> {
                    view!!.f_bet_progress_loading_state.gone()
                    view!!.f_bet_progress_normal_state.gone()
                    view!!.f_bet_progress_error_state.visible()

                    view!!.f_bet_progress_error_state_error.text = it.errorData.getUiDescription(baseActivity)
                }

                is IBetProgressViewModel.Result.ResultUnknown -> {
                    view!!.f_bet_progress_loading_state.gone()
                    view!!.f_bet_progress_normal_state.gone()
                    view!!.f_bet_progress_error_state.visible()

                    view!!.f_bet_progress_error_state_error.text = it.errorData.getUiDescription(baseActivity)
                }
                is IBetProgressViewModel.Result.DelayBegin -> {
                    view!!.f_bet_progress_loading_state.visible()
                    view!!.f_bet_progress_normal_state.gone()
                    view!!.f_bet_progress_error_state.gone()

                    // delay is divided by 1000 and converted to Int. With whole-number input, 2999
                    // gives 2.
                    val x = (it.delay/1000).toInt()
                    view!!.f_bet_status.text = resources.getString(R.string.bet_delay,x)
                }
                is IBetProgressViewModel.Result.DelayInProgress -> {
                    view!!.f_bet_progress_loading_state.visible()
                    view!!.f_bet_progress_normal_state.gone()
                    view!!.f_bet_progress_error_state.gone()

                    val x = (it.delay/1000).toInt()
                    // Recomputed on every emission, so the shown countdown refreshes as progress
                    // results arrive.
                    view!!.f_bet_status.text = resources.getString(R.string.bet_delay,x)
                }
                is IBetProgressViewModel.Result.DelayEnd -> {
                    // DelayEnd, Start and RegIdReceived only show the loading panel; the status
                    // text keeps whatever was last written.
                    view!!.f_bet_progress_loading_state.visible()
                    view!!.f_bet_progress_normal_state.gone()
                    view!!.f_bet_progress_error_state.gone()
                }
                is IBetProgressViewModel.Result.Start -> {
                    view!!.f_bet_progress_loading_state.visible()
                    view!!.f_bet_progress_normal_state.gone()
                    view!!.f_bet_progress_error_state.gone()
                }
                is IBetProgressViewModel.Result.RegIdReceived -> {
                    view!!.f_bet_progress_loading_state.visible()
                    view!!.f_bet_progress_normal_state.gone()
                    view!!.f_bet_progress_error_state.gone()
                }
            }
        })
    }

    fun acceptStatus(status: IBetController.Status) {
        // A status that arrives while the fragment is not added is dropped, not queued.
        when (isAdded) {
            true -> viewModel.accept(status)
            else -> {}
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments bundle; all data arrives later through
         * acceptStatus.
         */
        fun instantiate(): BetProgressDialogFragment {
            return BetProgressDialogFragment()
        }
    }
}
