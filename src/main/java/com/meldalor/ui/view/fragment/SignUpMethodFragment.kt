/*
 * Runs the screen where the user picks a sign-up method: card, Qiwi, remote or super. Each radio
 * pick is passed to the view model as a SignUpFragment.Type. The next button reads the latest type
 * from viewModel.signUpMethod and asks the hosting navigator to open the sign-up form for it.
 * Links in the header text and in the Qiwi info dialog open an embedded web view through the same
 * navigator.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.activity.BaseActivity
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.PseudoRadioGroup
import com.meldalor.ui.view.dialog.DialogAttributes
import com.meldalor.ui.view.dialog.contract.IDialog
import com.meldalor.ui.viewmodel.contract.ISignUpMethodViewModel
import com.meldalor.android.extension.ui.gone
import com.meldalor.utils.spanmanager.ClickSpan
import com.solrerix.ui.core.common.spanmanager.SpanManager
import com.meldalor.android.extension.ui.visible
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.functions.BiFunction
import kotlinx.android.synthetic.main.f_sign_up_method.view.*
import org.jetbrains.anko.doAsync
import javax.inject.Inject

class SignUpMethodFragment : BaseFragment<ISignUpMethodViewModel>(), INavigatorView.Child {

    @Inject lateinit var analyticsController: IAnalyticController
    @Inject lateinit var appFeatures: AppFeatures

    /**
     * These getters look the child view up again on each access through view!!, so they throw if
     * the fragment has no view and should only be used while its view exists.
     */
    private val cardMethodRadio get() = view!!.f_sign_up_method_card
    private val qiwiMethodRadio get() = view!!.f_sign_up_method_qiwi
    private val remoteMethodRadio get() = view!!.f_sign_up_method_remote
    private val superMethodRadio get() = view!!.f_sign_up_method_super
    private val qiwiQuestionIcon get() = view!!.f_sign_up_method_qiwi_icon
    private val headerTv get() = view!!.f_sign_header_tv

    override val isAccessedForSignedUser = false

    override fun createUi(inflater: LayoutInflater,
                          container: ViewGroup?,
                          savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.f_sign_up_method, null)

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // The remote option is shown or hidden from the view model flag each time setupUi runs, so
        // the layout's default visibility does not matter.
        if (viewModel.isRemoteRegEnabled) {
            this.view!!.f_sign_up_method_remote.visible()

        } else {
            this.view!!.f_sign_up_method_remote.gone()
        }
        // ClickSpan turns the HTML string into spanned text whose link taps pass their URL to
        // clickAction, which opens it in an embedded web view.
        headerTv.text = SpanManager.getSpannedText(
            ClickSpan(
                getString(R.string.registration_type_hint_html),
                clickAction = { url ->
                    navigatorView.showWebView(
                        url = url,
                        isEmbedded = true
                    )
                }
            )
        )
        // Without LinkMovementMethod the TextView does not pass taps to the clickable spans, so
        // the header links would do nothing.
        headerTv.movementMethod = LinkMovementMethod.getInstance()

        // Tells the hosting navigator that the sign-up item is the current one.
        navigatorView.item = NavigatorItemVO(INavigatorView.Item.SIGN_UP)

        // The four radios are grouped so that a checked view is reported to the callback. The when
        // block maps that view to its type; any other view throws IllegalStateException through
        // error().
        PseudoRadioGroup(
            mutableListOf(
                cardMethodRadio,
                qiwiMethodRadio,
                remoteMethodRadio,
                superMethodRadio
            )
        ).subscribeOnCheck { radioSelected ->
            viewModel.acceptMethod(
                when (radioSelected) {
                    cardMethodRadio -> SignUpFragment.Type.BY_CARD
                    qiwiMethodRadio -> SignUpFragment.Type.BY_QIWI
                    remoteMethodRadio -> SignUpFragment.Type.BY_REMOTE
                    superMethodRadio -> SignUpFragment.Type.SUPER
                    else -> error("Method unsupported")
                }
            )
        }

        // The question icon opens an info dialog about the Qiwi method.
        qiwiQuestionIcon.setOnClickListener {
            setDialogProperties()
        }

        // The registration-choice analytics event is logged on a background thread by doAsync,
        // once per setupUi call.
        doAsync{ analyticsController.logEvent(IAnalyticController.Event.RegistrationChoice()) }
    }

    private fun setDialogProperties() {
        // The dialog is declared before the span so the link lambda can capture it and dismiss it
        // after opening the web view. It is still null until dialogFactory.create returns, which
        // is why dismiss is called through a safe call.
        var dialog: IDialog? = null
        val content = SpanManager.getSpannedText(
            ClickSpan(
                getString(R.string.sign_up_method_qiwi_info),
                clickAction = { url ->
                    navigatorView.showWebView(
                        url = url,
                        isEmbedded = true
                     )
                    dialog?.dismiss()
                    }))
        // The dialog can be cancelled by the user and is shown at once through also.
        dialog = dialogFactory.create(
            attrs = DialogAttributes.withSpannableText(
                title = getString(R.string.sign_up_method_qiwi_info_label),
                spannableContent = content,
                isCancelable = true)
        ).also { it.show() }
    }

    override fun setupObservers() {
        // withLatestFrom drops next-button clicks until viewModel.signUpMethod has emitted at
        // least once. After that each click carries the most recent method and ignores the click
        // value.
        RxView.clicks(view!!.f_sign_up_method_next)
                .withLatestFrom(
                    viewModel.signUpMethod,
                    BiFunction<Any, SignUpFragment.Type, SignUpFragment.Type> { _, method -> method }
                ).reactOnUi { validSignUpMethod ->
            navigatorView.showSignUpForm(validSignUpMethod)
        }
    }

    override val navigatorView: INavigatorView
        get() {
            // The navigator is the hosting activity. The getter throws NullPointerException when
            // there is no activity and ClassCastException when the activity does not implement
            // INavigatorView.
            val activity: BaseActivity<*> = baseActivity
                ?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
            return activity as? INavigatorView ?: throw ClassCastException(
                "${INavigatorView::class.java.canonicalName} expected but was ${activity::class.java.canonicalName}"
            )
        }

    override fun toolbarParams() = ToolbarParams(getString(R.string.section_sign_up))

    companion object {
        fun instantiate() = SignUpMethodFragment()
    }
}
