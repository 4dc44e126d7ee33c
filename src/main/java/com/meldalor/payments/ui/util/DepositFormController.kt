/*
 * Drives a deposit form: it builds a FormManager from the DepositFormVO state, with a glue object
 * that lays out the form and callbacks that turn submit results into dialogs. When the form
 * finishes building, the glue may insert a first-deposit promo widget where the form content began
 * and store it. That requires a promo, its callback and at least one deposit widget. populate runs
 * the base population first and then, if that widget is stored, forwards every deposit widget's
 * amount changes to it. clearData drops the stored widget.
 */
package com.meldalor.payments.ui.util

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.meldalor.R
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.vo.StringVO
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.payments.domain.model.FirstDepositPromo
import com.meldalor.payments.ui.callback.IFirstDepositPromoCallback
import com.meldalor.payments.ui.dialog.PaymentDialogHelper
import com.meldalor.payments.ui.holder.DepositFormVO
import com.meldalor.payments.ui.widget.FirstDepositPromoWidget
import com.meldalor.payments.ui.widget.IFormWidget
import com.meldalor.process.ident.ui.widget.utils.com.meldalor.payments.ui.routing.PaymentFormControllerUIEvent
import com.meldalor.sdk.DepositHandle
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.deposit.response.DepositSubmitFormResponse
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.FormSource

internal class DepositFormController(
    private val api: FonProvider,
    private val lifecycle: Lifecycle,
    private val firstDepositPromo: FirstDepositPromo?,
    private val firstDepositPromoCallback: IFirstDepositPromoCallback?,
    private val depositHandle: DepositHandle,
    activity: AppCompatActivity,
    schedulerProvider: ISchedulerProvider,
    currencyFormatter: CurrencyFormatter,
    uiEventCallback: (PaymentFormControllerUIEvent) -> Unit,
    clock: IClock,
    private val successDialogTitle: StringVO? = StringVO.Resource(R.string.deposit_success_confirm_btn),
    private val errorDialogTitle: StringVO? = StringVO.Resource(R.string.deposit_failure_confirm_btn)
) : PaymentFormController<DepositFormVO>(
    activity, uiEventCallback,
    schedulerProvider, currencyFormatter, clock
) {

    /**
     * Set only by the glue's onFormComplete and cleared by clearData; while it is null, populate
     * adds no amount listeners.
     */
    private var firstDepositPromoWidget: FirstDepositPromoWidget? = null

    /**
     * Each call builds a new manager whose glue and general submit callback are bound to the given
     * widget, and whose form, limits and info message come from state.
     */
    override fun buildFormManager(formWidget: IFormWidget, state: DepositFormVO): FormManager {
        return FormManager.Builder()
            .api(api)
            .form(state.dto)
            .limits(state.limits)
            .glue(DepositGlue(formWidget, state.dto.infoMessage))
            .source(FormSource.PAYMENT)
            .generalSubmitCallback(DepositGeneralSubmitCallback(formWidget, activity))
            .paymentSubmitCallback(DepositPaymentSubmitCallback())
            .stringComposer(StringComposerImpl(activity))
            .depositHandle(depositHandle)
            .lifecycle(lifecycle)
            .build()
    }

    override fun populate(formWidget: IFormWidget, state: DepositFormVO) {
        super.populate(formWidget, state)
        // Checked after super.populate, so only a promo widget present at that point receives
        // amount updates.
        firstDepositPromoWidget?.let { promoWidget ->
            for (it in depositWidgets) {
                it.addOnAmountChangedListener { amount -> promoWidget.updateAmount(amount) }
            }
        }
    }

    override fun clearData(formWidget: IFormWidget) {
        super.clearData(formWidget)
        // Nulled so a later populate does not attach amount listeners to the widget of the cleared
        // form.
        firstDepositPromoWidget = null
    }

    private inner class DepositGlue(formWidget: IFormWidget, infoMessage: String?) : Glue(formWidget, infoMessage) {

        /**
         * Container child count recorded when the form begins; e.g. with 2 children already
         * present, the promo is later inserted at position 2, ahead of the form content added
         * after it.
         */
        private var firstDepositPromoIndex = 0

        override fun onFormBegin() {
            super.onFormBegin()
            // The promo widget is inserted where the form content starts
            firstDepositPromoIndex = formWidget.formContainerChildCount()
        }

        override fun onFormComplete() {
            super.onFormComplete()
            // All three are required; with no deposit widgets the promo would have no amount
            // source, so it is not shown.
            if (firstDepositPromo != null && firstDepositPromoCallback != null && depositWidgets.isNotEmpty()) {
                val widget = FirstDepositPromoWidget(activity, firstDepositPromo, currencyFormatter, firstDepositPromoCallback).also {
                    firstDepositPromoWidget = it
                }
                addToFormContainer(widget, position = firstDepositPromoIndex)
            }
        }

        override val paymentWidgetSubmitLabelText: StringVO
            get() = StringVO.Resource(R.string.action_pay)
    }

    internal inner class DepositGeneralSubmitCallback(formWidget: IFormWidget, context: Context) : GeneralSubmitCallback(formWidget, context) {

        /**
         * Success dialogs are cancelable, while every failure dialog in this file passes
         * isCancelable = false.
         */
        override fun onSuccess() {
            showDialog(
                PaymentDialogHelper.dialogContentCreator(PaymentDialogHelper.State.Success(successDialogTitle = successDialogTitle), { dismissDialog() }),
                isCancelable = true
            )
        }

        /**
         * Blank notices are dropped and the rest are joined by newlines; e.g. Paid, a blank entry
         * and Bonus give two lines, Paid and Bonus, and all-blank input gives an empty message.
         */
        override fun onSuccess(notices: List<String>) {
            showDialog(
                PaymentDialogHelper.dialogContentCreator(PaymentDialogHelper.State.Success(successNotices = StringVO.Plain(notices.filter { !it.isBlank() }.joinToString("\n")), successDialogTitle = successDialogTitle), { dismissDialog() }),
                isCancelable = true
            )
        }

        override fun onFailure() {
            showDialog(
                PaymentDialogHelper.dialogContentCreator(PaymentDialogHelper.State.Error(error = StringVO.Resource(R.string.err_unknown), errorDialogTitle = errorDialogTitle), { dismissDialog() }),
                isCancelable = false
            )
        }

        /**
         * The message comes from ErrorData built from the exception and is resolved against the
         * callback's context.
         */
        override fun onFailure(exception: Throwable) {
            showDialog(
                PaymentDialogHelper.dialogContentCreator(PaymentDialogHelper.State.Error(error = StringVO.Plain(ErrorData.fromException(exception).getUiDescription(context)), errorDialogTitle = errorDialogTitle), { dismissDialog() }),
                isCancelable = false
            )
        }
    }

    private inner class DepositPaymentSubmitCallback : FormManager.PaymentSubmitCallback {

        /**
         * Uses the response's errorMessage when it is present, otherwise the same generic
         * unknown-error resource as onFailure().
         */
        override fun onUnknownError(response: DepositSubmitFormResponse) {
            showDialog(
                PaymentDialogHelper.dialogContentCreator(
                    PaymentDialogHelper.State.Error(
                        error = response.errorMessage?.let { StringVO.Plain(it) } ?: StringVO.Resource(R.string.err_unknown),
                        errorDialogTitle = errorDialogTitle
                    ),
                    { dismissDialog() }
                ),
                isCancelable = false
            )
        }
    }
}
