/*
 * Dialog that shows one bonus's details and routes the user from it to the rules page, activation,
 * support chat or deposit. onCreateView inflates the themed layout and captures the widget.
 * setupUi then binds view model LiveData to the widget, wires widget clicks to the router or the
 * view model, and reacts to one-off action events. Most exits dismiss the dialog before opening
 * the next screen, and destroying it always asks the view model to update bonuses.
 */
package com.meldalor.bonuses.impl.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.solrerix.core.common.ext.ensureExhaustive
import com.solrerix.ui.bonuses.widget.details.BonusInfoWidget
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.bonuses.api.ui.data.BonusInfoPayload
import com.meldalor.bonuses.impl.R
import com.meldalor.bonuses.impl.ui.viewmodel.BonusInfoActionEvent
import com.meldalor.bonuses.impl.ui.viewmodel.BonusInfoViewModel
import com.meldalor.bonuses.impl.ui.viewmodel.IBonusInfoViewModel
import com.meldalor.core.commons.payload.SupportContainerPayload
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.payments.api.ui.data.DepositPayload
import com.meldalor.payments.api.ui.data.PaymentPayload
import dagger.hilt.android.AndroidEntryPoint
import kotlin.UninitializedPropertyAccessException
import kotlin.reflect.KClass

@AndroidEntryPoint
class BonusInfoDialogFragment : Hilt_BonusInfoDialogFragment() {

    /**
     * Assigned in onCreateView; setupUi reads it, so it must not be touched before the view is
     * created.
     */
    private lateinit var bonusInfoWidget: BonusInfoWidget

    /**
     * Read once, on first access, from the "payload" argument; a missing entry throws instead of
     * yielding null.
     */
    val payload: BonusInfoPayload by lazy {
        arguments?.getParcelable<BonusInfoPayload>("payload")
            ?: throw UninitializedPropertyAccessException("${BonusInfoPayload::class.java.canonicalName} missing")
    }

    override fun getViewModelClass(): KClass<BonusInfoViewModel> = BonusInfoViewModel::class

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflater is cloned with an AppTheme wrapper, so the layout resolves theme attributes
        // from that style rather than from the host's theme.
        val view = inflater.cloneInContext(ContextThemeWrapper(inflater.context, R.style.AppTheme))
            .inflate(R.layout.f_bonus_info, container, false)
        bonusInfoWidget = view.findViewById(R.id.bonus_info_widget)
        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        viewModel.bonusDetails.observe(viewLifecycleOwner) { bonusDetails ->
            bonusInfoWidget.setViewObject(bonusDetails)
        }

        // Opening the rules page keeps the dialog open, unlike the other exits.
        bonusInfoWidget.setOnFullRulesClickListener {
            router.openScreen(WebPayload.internal(it))
        }
        bonusInfoWidget.setOnActivateButtonClickListener {
            viewModel.handleActivateButtonClick(it)
        }
        // Dismisses first, so the support screen is not opened underneath this dialog.
        bonusInfoWidget.setOnOpenChatClickListener {
            dismiss()
            router.openScreen(
                SupportContainerPayload()
            )
        }
        // Loading is shown through the router's blocking progress dialog rather than inside this
        // dialog.
        viewModel.loadingInProgress.observe(viewLifecycleOwner) { isLoading ->
            updateOpenProgressViewState(isLoading)
        }
        viewModel.bonusInfoActionEvent.observe(viewLifecycleOwner) {
            handleBonusInfoActionEvent(it)
        }
    }

    private fun handleBonusInfoActionEvent(actionEvent: BonusInfoActionEvent) {
        // ensureExhaustive turns the when into an expression, so the compiler checks that every
        // event type is handled.
        when (actionEvent) {
            is BonusInfoActionEvent.OpenBonusProgressEvent -> {
                showBonusProgressFrame(actionEvent.url)
            }

            is BonusInfoActionEvent.Error -> {
                // The dialog closes first; the error then appears as a separate router dialog.
                dismiss()
                showErrorDialog(actionEvent.errorMessage)
            }

            is BonusInfoActionEvent.OpenDepositEvent -> {
                openDeposit(actionEvent)
            }
        }.ensureExhaustive()
    }

    private fun showBonusProgressFrame(url: String) {
        dismiss()
        // Opens the web page with the primaryForward screen config, unlike the rules link, which
        // passes no config.
        router.openScreen(
            WebPayload.internal(url),
            { ScreenConfig.primaryForward }
        )
    }

    /**
     * The error dialog offers a single dismiss button and no other action.
     */
    private fun showErrorDialog(errorMessage: IStringVO) {
        val content = SimpleMessageContentCreator(
            message = errorMessage,
            config = DialogContentConfig.Builder()
                .apply { addSimpleDismissButton() }
                .build()
        )

        router.obtainDialog(content).show()
    }

    private fun openDeposit(actionEvent: BonusInfoActionEvent.OpenDepositEvent) {
        dismiss()
        // Only the offer id is taken from the event; the other deposit fields are left null, and
        // the source screen is marked as bonuses.
        router.openScreen(
            PaymentPayload.deposit(
                DepositPayload(
                    null,
                    null,
                    null,
                    actionEvent.offerId,
                    PaymentPayload.DepositFromScreen.bonuses,
                ),
                PaymentPayload.DepositFromScreen.bonuses
            ),
        )
    }

    private fun updateOpenProgressViewState(isLoading: Boolean) {
        if (isLoading) {
            router.showBlockingProgressDialog()
        } else {
            router.hideBlockingProgressDialog()
        }
    }

    override fun onDestroy() {
        // Runs on every destroy, whichever path closed the dialog, and before super.onDestroy.
        viewModel.triggerBonusesUpdate()
        super.onDestroy()
    }

    companion object {

        /**
         * Factory used by BonusInfoScreen; the payload is attached with addPayload rather than
         * passed through a constructor.
         */
        fun instantiate(payload: BonusInfoPayload): BonusInfoDialogFragment = BonusInfoDialogFragment().addPayload(payload)
    }
}
