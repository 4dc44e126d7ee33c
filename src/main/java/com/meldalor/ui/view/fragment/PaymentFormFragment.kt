/*
 * Shows one payment facility's form and drives its submission. `instantiate` puts the facility, an
 * optional form and the entry point into the arguments, and the delegated properties read them
 * back. `setupUi` sends two analytics events and wires the submit button, and `populate` gives the
 * view model the form, the facility limits and two callback objects. A successful `submit` opens a
 * progress dialog, and each callback method shown here closes it before it shows a dialog, goes
 * back, or redirects to another form or a web view.
 */
package com.meldalor.ui.view.fragment

import android.net.Uri
import io.reactivex.Completable
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.IAnalyticController.DepositGroup
import com.meldalor.data.controller.IAnalyticController.GroupName
import com.meldalor.data.controller.IAnalyticController.QueueEvent
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.data.vo.PaymentFacilityItemVO
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.deposit.response.DepositSubmitFormResponse
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.ValidationInfo
import com.meldalor.sdk.form.model.Form
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.contract.IPaymentFacilitiesView
import com.meldalor.ui.view.dialog.DialogAttributes
import com.meldalor.ui.view.dialog.contract.IDialogFactory
import com.meldalor.ui.view.fragment.base.AbstractFormFragment
import com.meldalor.ui.viewmodel.contract.IPaymentFormViewModel
import com.meldalor.utils.iterator
import com.meldalor.core.ui.listener.setOnClickListenerWithThrottle
import kotlinx.android.synthetic.main.f_payment_form.*
import org.jetbrains.anko.doAsync
import java.io.Serializable
import java.net.URI
import javax.inject.Inject
import com.meldalor.utils.argOrThrow

/**
 * Because `facilitiesView` casts `parentFragment`, this fragment has to be hosted as a child of a
 * fragment that implements `IPaymentFacilitiesView`.
 */
class PaymentFormFragment : AbstractFormFragment<IPaymentFormViewModel>(), IPaymentFacilitiesView.Child {

    companion object {
        private const val EXTRA_ITEM = "item"
        private const val EXTRA_FORM = "form"
        private const val EXTRA_FROM = "from"

        /**
         * The `form` parameter defaults to the facility's own form and may be null. All three
         * values are stored with `putSerializable` under the keys the properties below read.
         */
        fun instantiate(
                facility: PaymentFacilityItemVO,
                form: Form? = facility.form,
                from: From): PaymentFormFragment {
            val fragment = PaymentFormFragment()
            val args = Bundle()

            args.putSerializable(EXTRA_ITEM, facility)
            args.putSerializable(EXTRA_FORM, form)
            args.putSerializable(EXTRA_FROM, from)

            fragment.arguments = args

            return fragment
        }

        /**
         * Each `key` is posted as the value of the deposit `FROM` analytics field in `setupUi`.
         * For example, opening the screen from the drawer posts "drawer".
         */
        enum class From(val key: String) : Serializable {
            Drawer("drawer"),
            BetSlip("betslip"),
            Bet("bet"),
            SuccessPopup("success_popup"),
            QiwiVerification("qiwi_verification")
        }
    }

    @Inject lateinit var analyticsController: IAnalyticController

    override var isAccessedForAnonymousUser = false

    /**
     * This is read from the arguments under the same key that `instantiate` writes.
     */
    override val facility by argOrThrow<PaymentFacilityItemVO>(EXTRA_ITEM)
    override val form: Form by lazy(PaymentFormFragmentSpecialInlinedArgOrThrowClosure3(this, EXTRA_FORM, null))

    private val from by argOrThrow<From>(EXTRA_FROM)

    /**
     * The cast throws if there is no parent fragment or if the parent does not implement
     * `IPaymentFacilitiesView`.
     */
    override val facilitiesView get() = parentFragment as IPaymentFacilitiesView
    override val formContainer: ViewGroup get() = f_payment_form_container

    /**
     * `fromAction` delays the call until the `Completable` is subscribed. Each run builds new
     * callback instances, and each one is bound to this fragment.
     */
    override fun populate(): Completable = Completable.fromAction {
        // This fragment is passed as the form view, so `onFormRedirect` later reads the facility
        // from here.
        viewModel.populate(form, Glue(), facility.limits,
                GeneralSubmitCallback(baseActivity, facility, dialogFactory, navigatorView, this, facilitiesView),
                PaymentSubmitCallback(baseActivity, dialogFactory, navigatorView),
                StringComposerImpl(baseActivity))
    }

    /**
     * The money field lookup and the progress dialog happen only when the view model reports that
     * the submission started. The same boolean is returned to the caller.
     */
    override fun submit(): Boolean {
        val isSuccess = viewModel.submit()
        if (isSuccess) {
            // This scans the container's children for the first one that is a
            // `FormManager.MoneyTextViewGlue`. The safe cast gives null if there is none, and in
            // that case no background task is started.
            val moneyEdit = formContainer.iterator().firstOrNull { it is FormManager.MoneyTextViewGlue } as? View
            moneyEdit?.also {
                doAsync(task = PaymentFormFragmentSubmitInlinedAlsoLambda1(it, this))
            }
            // The dialog stays open until one of the callback methods below hides it.
            navigatorView.showProgressDialog()
        }
        return isSuccess
    }

    override fun onInputDataChanged(summary: ValidationSummary) {
        // The submit button is enabled only while every field passes validation.
        f_payment_form_submit.isEnabled = summary.allFieldsValid
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.f_payment_form, null)

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        // Both analytics events are posted off the main thread, in the order `FROM` then
        // `CURRENCY`.
        doAsync {
            analyticsController.postQueueEvent(QueueEvent.PivotalEvent(
                    GroupName.Deposit,
                    DepositGroup.Fields.FROM.key,
                    from.key))
            analyticsController.postQueueEvent(QueueEvent.Event(
                    GroupName.Deposit,
                    DepositGroup.Fields.CURRENCY.key,
                    userController.currency.currencyCode))
        }

        val submitButton = f_payment_form_submit
        // The click runs the same `submit()`, so the progress dialog logic applies to button
        // presses.
        submitButton.setOnClickListenerWithThrottle {
            submit()
        }
    }

    /**
     * This callback handles submission responses that the form manager reports as unknown errors.
     */
    internal inner class PaymentSubmitCallback(
            private val context: Context,
            private val dialogFactory: IDialogFactory,
            private val navigatorView: INavigatorView
    ) : FormManager.PaymentSubmitCallback {
        /**
         * The fragment that the callback belongs to.
         */
        val fragment: PaymentFormFragment
            get() = this@PaymentFormFragment

        /**
         * It hides the progress dialog first so it does not stay behind the error dialog. The
         * error text comes from the response, and the single OK button has no handler.
         */
        override fun onUnknownError(response: DepositSubmitFormResponse) {
            doAsync(task = PaymentFormFragmentPaymentSubmitCallbackOnUnknownErrorClosure(this))
            navigatorView.hideProgressDialog()
            dialogFactory.create(
                    DialogAttributes.fromError(
                            context = context,
                            errorData = ErrorData.fromResponse(response),
                            buttons = listOf(DialogAttributes.Button(context.getString(R.string.general_ok))))
            ).show()
        }
    }

    /**
     * This callback receives the general outcomes of a submission: success, failure, validation
     * failure, and redirects.
     */
    internal inner class GeneralSubmitCallback(
            private val context: Context,
            private val facility: PaymentFacilityItemVO,
            private val dialogFactory: IDialogFactory,
            val navigatorView: INavigatorView,
            private val formView: IPaymentFacilitiesView.Child,
            private val facilitiesView: IPaymentFacilitiesView
    ) : FormManager.GeneralSubmitCallback {
        /**
         * The fragment that the callback belongs to.
         */
        val fragment: PaymentFormFragment
            get() = this@PaymentFormFragment

        /**
         * With no notices to show, it runs its background task and leaves the screen at once
         * through `goBack`.
         */
        override fun onSuccess() {
            navigatorView.hideProgressDialog()
            doAsync(task = PaymentFormFragmentGeneralSubmitCallbackOnSuccessClosure(this))
            navigatorView.goBack()
        }

        /**
         * The notices are joined one per line, so ["A", "B"] is shown as "A\nB". This method does
         * not call `goBack` itself; whatever happens next is left to the OK button's handler.
         */
        override fun onSuccess(notices: List<String>) {
            navigatorView.hideProgressDialog()

            doAsync(task = PaymentFormFragmentGeneralSubmitCallbackOnSuccessClosure2(this))

            dialogFactory.create(
                    DialogAttributes.withMessage(
                            content = notices.joinToString("\n"),
                            buttons = listOf(
                                    DialogAttributes.Button(
                                            label = context.getString(
                                                    R.string.general_ok),
                                            handler = PaymentFormFragmentGeneralSubmitCallbackOnSuccessClosure3(this))))
            ).show()
        }

        /**
         * This overload has no cause, so the dialog shows the generic `err_unknown` string.
         */
        override fun onFailure() {
            navigatorView.hideProgressDialog()
            doAsync(task = PaymentFormFragmentGeneralSubmitCallbackOnFailureClosure(this))
            dialogFactory.create(
                    DialogAttributes.withMessage(
                            content = context.getString(R.string.err_unknown),
                            buttons = listOf(
                                    DialogAttributes.Button(
                                            label = context.getString(
                                                    R.string.general_ok)))))
                    .show()
        }

        /**
         * Here the dialog content is built from the exception through `ErrorData.fromException`.
         */
        override fun onFailure(exception: Throwable) {
            navigatorView.hideProgressDialog()
            doAsync(task = PaymentFormFragmentGeneralSubmitCallbackOnFailureClosure2(this))
            dialogFactory.create(
                    DialogAttributes.fromError(
                            context = context,
                            errorData = ErrorData.fromException(exception),
                            buttons = listOf(DialogAttributes.Button(
                                    context.getString(R.string.general_ok)))))
                    .show()
        }

        /**
         * Only the progress dialog is closed. The validation details are not used here, and no
         * dialog is shown.
         */
        override fun onValidationFailed(validationInfo: List<ValidationInfo>?) {
            navigatorView.hideProgressDialog()
        }

        /**
         * The parent replaces the form for the same facility. `formView` is the fragment that
         * created this callback.
         */
        override fun onFormRedirect(form: Form) {
            navigatorView.hideProgressDialog()
            facilitiesView.showForm(formView.facility, form)
        }

        /**
         * The endpoint is passed as a string, and the facility's short name is given with it.
         */
        override fun onWebRedirect(endpoint: Uri) {
            navigatorView.hideProgressDialog()
            navigatorView.showWebView(
                    endpoint.toString(),
                    facility.shortName,
                    true,
                    NavigatorItemVO(null),
                    false)
        }
    }
}
