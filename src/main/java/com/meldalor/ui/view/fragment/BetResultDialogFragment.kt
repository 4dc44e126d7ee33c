/*
 * Shows a dialog confirming a placed bet, with its coupon number, the event and quote text, the
 * coefficient, the colour for the sport and the current balance, plus switches for subscribing to
 * event and bet-result notifications. The companion builds the arguments Bundle from the bet
 * status. The view model then reports the current subscription state, which seeds a ResultBundle.
 * Switch toggles edit that bundle, and dismissing the dialog hands it to every registered result
 * handler.
 */
package com.meldalor.ui.view.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.SwitchCompat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.dto.SubscriptionTypeDTO
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.sdk.line.model.Event
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.view.input.FormTextView
import com.meldalor.ui.viewmodel.contract.IBetResultViewModel
import com.meldalor.utils.DisciplineUtils
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import com.jakewharton.rxbinding2.view.RxView
import java.io.Serializable
import java.util.Locale
import javax.inject.Inject
import com.meldalor.utils.argOrNull

class BetResultDialogFragment : BaseDialogFragment<IBetResultViewModel>(),
    INavigatorView.Child {

    companion object {

        const val EVENT_ID_KEY = "event_id"
        const val DATA_KEY = "data"

        fun instantiate(
            event: Event? = null,
            betStatus: IBetController.Status.Success,
            couponItems: List<CouponItemVO>
        ): BetResultDialogFragment {
            // An event is passed on only for a single-item coupon, so multi-item coupons show no
            // event switch or details.
            val singleEvent = if (couponItems.size == 1) event else null
            // An empty couponItems gives null data; otherwise the first view item is paired with
            // the first coupon item, so betStatus.coupon.items must then be non-empty.
            val data = couponItems.firstOrNull()?.let { couponItemVO ->
                betStatus.coupon.items.first().let { couponItem ->
                    DataBundle(
                        markerValue = "#${betStatus.coupon.regId}",
                        title = couponItemVO.rawEventName.let {
                            // The "%P" placeholder is filled with the item's parameter for the
                            // device's ISO3 language code, e.g. "Total over %P" with parameter
                            // "2.5" becomes "Total over 2.5"; a null parameter removes the
                            // placeholder.
                            if (it.contains("%P")) {
                                it.replace("%P", couponItem.getParam(Locale.getDefault().isO3Language) ?: "")
                            } else {
                                it
                            }
                        },
                        bet = couponItemVO.rawQuoteName.let {
                            if (it.contains("%P")) {
                                it.replace("%P", couponItem.getParam(Locale.getDefault().isO3Language) ?: "")
                            } else {
                                it
                            }
                        },
                        coefficient = couponItem.value,
                        sportId = couponItemVO.event.sportKind,
                        saldo = betStatus.coupon.clientSaldo ?: 0.0
                    )
                }
            }
            // The registered handler runs on dismiss with the user's final subscription choices.
            return instantiate(singleEvent, data).also { fragment ->
                fragment.registerOnResultHandle(
                    BetResultDialogFragmentCompanionInstantiateInlinedApplyLambda1(fragment, event, betStatus)
                )
            }
        }

        fun instantiate(
            event: Event? = null,
            data: DataBundle?
        ): BetResultDialogFragment {
            return BetResultDialogFragment().apply {
                arguments = Bundle().apply {
                    // With null data the event is not stored either, so setupUi then takes the
                    // no-event branch.
                    if (data != null) {
                        putSerializable(EVENT_ID_KEY, event)
                        putSerializable(DATA_KEY, data)
                    }
                }
            }
        }
    }

    data class DataBundle(
        val markerValue: String,
        val title: String,
        val bet: String,
        val coefficient: Double,
        val sportId: Int,
        val saldo: Double
    ) : Serializable

    data class ResultBundle(
        var needsEventSubscription: Boolean,
        var needsBetResultSubscription: Boolean
    ) : Serializable

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    /**
     * Handlers run in registration order; registering the same one twice runs it twice.
     */
    var resultHandle = mutableListOf<(ResultBundle) -> Unit>()

    fun registerOnResultHandle(handle: (ResultBundle) -> Unit) {
        resultHandle.add(handle)
    }

    private fun invokeHandles(result: ResultBundle) {
        resultHandle.forEach {
            it.invoke(result)
        }
    }

    /**
     * Stays null until setupObservers sets it or the subscription status arrives; while null,
     * switch toggles are lost and dismiss notifies nobody.
     */
    private var resultBundle: ResultBundle? = null

    private val data by argOrNull<DataBundle>(DATA_KEY)
    private val event by argOrNull<Event>(EVENT_ID_KEY)

    /**
     * Each of these getters runs a fresh lookup on every access and throws through view!! if
     * called before the view exists or after it is destroyed.
     */
    private val balance
        get() = view!!.findViewById<FormTextView>(R.id.f_bet_changes_subscribe_balance)
    private val balanceTopUpButton
        get() = view!!.findViewById<ImageView>(R.id.f_bet_changes_subscribe_top_up_btn)

    private val subscribeToEventSwitch
        get() = view!!.findViewById<SwitchCompat>(R.id.f_bet_changes_subscribe_events)
    private val subscribeToResultSwitch
        get() = view!!.findViewById<SwitchCompat>(R.id.f_bet_changes_subscribe_result)

    private val notificationDisclaimer
        get() = view!!.findViewById<TextView>(R.id.f_bet_changes_notifications_disclaimer)

    private val marker
        get() = view!!.findViewById<TextView>(R.id.f_bet_changes_subscribe_marker)

    //Event detail container
    private val eventDetailsContainer
        get() = view!!.findViewById<LinearLayout>(R.id.f_bet_changes_event_details)

    private val strip
        get() = view!!.findViewById<View>(R.id.f_bet_changes_bet_strip_v)
    private val titleTv
        get() = view!!.findViewById<TextView>(R.id.f_bet_changes_bet_title_tv)
    private val betTv
        get() = view!!.findViewById<TextView>(R.id.f_bet_changes_bet_bet_tv)
    private val coefficientTv
        get() = view!!.findViewById<TextView>(R.id.f_bet_changes_bet_coefficient)

    // Ok Button
    private val okButton
        get() = view!!.findViewById<TextView>(R.id.f_bet_changes_ok)

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        val window = dialog!!.window

        // Assigning flags replaces every existing window flag with FLAG_DIM_BEHIND alone, which
        // together with dimAmount 0.5 shades the screen behind at half strength.
        val windowParams = window.attributes
        windowParams.dimAmount = 0.5f
        windowParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        // The transparent window background lets the layout's own background show, and the window
        // spans the full width at content height, centred.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
    }

    /**
     * Throws NullPointerException with no activity and ClassCastException when the activity is not
     * an INavigatorView.
     */
    override val navigatorView: INavigatorView get() {
        val activity = baseActivity
            ?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
        return activity as? INavigatorView
            ?: throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${activity.javaClass.canonicalName}")
    }

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating with a null parent means the root's layout params are not resolved against a
        // container.
        return inflater.inflate(R.layout.f_bet_changes, null)
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Without an event there is nothing to subscribe to, so the event switch and details are
        // hidden; otherwise the current status is requested.
        when(event == null) {
            true -> {
                subscribeToEventSwitch.gone()
                eventDetailsContainer.gone()
            }
            else -> {
                event?.let {
                    viewModel.loadSubscriptionStatus(it)
                }
                subscribeToEventSwitch.visible()
                eventDetailsContainer.visible()
            }
        }

        data?.let {
            marker.text = it.markerValue
            titleTv.text = it.title
            betTv.text = it.bet
            // Locale.US fixes the dot separator and two decimals whatever the device locale, e.g.
            // 1.857 is shown as "1.86".
            coefficientTv.text = String.format(
                Locale.US,
                "%.2f",
                it.coefficient
            )

            // The strip takes the main colour resource for the sport id.
            strip.setBackgroundColor(ContextCompat.getColor(baseActivity, DisciplineUtils.mainColorsResId(it.sportId)))

            balance.text = baseActivity.getString(
                R.string.bet_current_balance,
                currencyFormatter.balanceFormat(it.saldo)
            )
        }

        // With system notifications off, both switches are locked and the disclaimer, which opens
        // app settings when tapped, is shown instead.
        if (checkNotificationEnabled()) {
            enableSubscriptions()
        } else {
            disableSubscription()
        }

        // Safe calls mean a toggle before resultBundle exists changes nothing that is reported.
        subscribeToResultSwitch.setOnCheckedChangeListener { _, subscriptionToBetResult ->
            resultBundle?.needsBetResultSubscription = subscriptionToBetResult
        }
        subscribeToEventSwitch.setOnCheckedChangeListener { _, subscriptionToEvent ->
            resultBundle?.needsEventSubscription = subscriptionToEvent
        }

        okButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Handlers run on every dismissal, whether from the OK button or the top-up flow.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        resultBundle?.let {
            invokeHandles(it)
        }
    }

    override fun setupObservers() {
        if (event != null) {
            val subscriptionEvent = event
                ?: throw NullPointerException("SubscriptionEvent can not be null to execute that")
            // Each status update sets both switches, with the result switch always checked, and
            // then replaces resultBundle so the reported choices match that status.
            viewModel.watchSubscriptionChanges(subscriptionEvent)
                .reactOnUi({ status ->
                    subscribeToEventSwitch.isChecked = status is SubscriptionTypeDTO.SubscribedToEvents
                    subscribeToResultSwitch.isChecked = true

                    resultBundle = ResultBundle(status is SubscriptionTypeDTO.SubscribedToEvents, true)
                })
        } else {
            // With no event, the bundle starts with both subscriptions off.
            resultBundle = ResultBundle(false, false)
        }


        RxView
            .clicks(balanceTopUpButton)
            .reactOnUi({
                // Opening payment also dismisses the dialog, which delivers resultBundle to the
                // handlers.
                navigatorView.showPaymentFacilities(PaymentFormFragment.Companion.From.SuccessPopup)
                dismiss()
            })

        RxView
            .clicks(notificationDisclaimer)
            .reactOnUi({
                navigatorView.showAppSettings()
            })
    }

    /**
     * Enabling the switches hides the disclaimer, the reverse of disableSubscription.
     */
    private fun enableSubscriptions() {
        notificationDisclaimer.gone()

        subscribeToEventSwitch.isEnabled = true
        subscribeToResultSwitch.isEnabled = true
    }

    private fun disableSubscription() {
        subscribeToEventSwitch.isEnabled = false
        subscribeToResultSwitch.isEnabled = false

        notificationDisclaimer.visible()
    }

    private fun checkNotificationEnabled(): Boolean {
        // Reads the app-level notification setting at the moment setupUi runs, so a change made
        // later in settings is not picked up by this dialog.
        return NotificationManagerCompat.from(baseActivity).areNotificationsEnabled()
    }
}
