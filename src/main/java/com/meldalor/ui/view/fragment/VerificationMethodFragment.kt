/*
 * A screen that lets the user pick card or QIWI verification and then opens the matching
 * verification flow. setupUi turns the two radio views into one exclusive choice and passes each
 * pick to viewModel.acceptMethod. On a fresh start it shows the loader and calls loadData; the
 * question icons open info dialogs. setupObservers then follows viewModel.verificationMethod. A
 * user-input method is used only when the next button is clicked, a process-state method navigates
 * at once, and emissions passing VerificationMethodFragmentSetupObserversClosure8 swap the loader
 * for the content.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.meldalor.R
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.PseudoRadioGroup
import com.meldalor.ui.view.custom.view.StyledLoader
import com.meldalor.ui.view.dialog.DialogAttributes
import com.meldalor.ui.view.dialog.contract.IDialog
import com.meldalor.ui.viewmodel.contract.IVerificationMethodViewModel
import com.meldalor.ui.viewmodel.contract.IVerificationMethodViewModel.VerificationMethodDTO
import com.meldalor.android.extension.ui.gone
import com.solrerix.ui.core.common.spanmanager.UrlClickSpan as ClickSpan
import com.meldalor.android.extension.ui.visible
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import kotlinx.android.synthetic.main.f_verification_method.*

class VerificationMethodFragment : BaseFragment<IVerificationMethodViewModel>(),
    INavigatorView.Child {
    // Values sent to acceptMethod. Each one matches one of the two radio views.
    enum class Type {
        QIWI_VERIFICATION, CARD_VERIFICATION
    }

    companion object {
        fun instantiate(): VerificationMethodFragment = VerificationMethodFragment()
    }

    // The host activity is expected to implement INavigatorView
    override val navigatorView: INavigatorView
        get() {
            // This getter runs on every access. A null baseActivity throws NullPointerException,
            // and a host that is not an INavigatorView throws ClassCastException, naming both
            // classes.
            val activity = baseActivity
                ?: throw NullPointerException("\"" + INavigatorView::class.java.canonicalName + " expected but was \"null\"")
            return activity as? INavigatorView
                ?: throw ClassCastException(INavigatorView::class.java.canonicalName + " expected but was " + activity.javaClass.canonicalName)
        }

    override fun toolbarParams() = ToolbarParams(
        getString(R.string.section_verification)
    )

    // These getters look up the synthetic views again on each access, so they only work while the
    // layout is inflated.
    private val cardMethodRadio get() = f_verification_method_card
    private val qiwiMethodRadio get() = f_verification_method_qiwi
    private val qiwiQuestionIcon: ImageView get() = f_verification_method_qiwi_icon
    private val cardQuestionIcon: ImageView get() = f_verification_method_card_icon
    private val content: LinearLayout get() = f_verification_method_content
    private val loader: StyledLoader get() = f_verification_method_progress

    @Inject
    lateinit var appFeatures: AppFeatures

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.f_verification_method,
            container,
            false)

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        navigatorView.item = NavigatorItemVO(INavigatorView.Item.VERIFICATION)

        // The checked view is matched by identity against the two radios. Any other view throws
        // IllegalStateException through error.
        PseudoRadioGroup(mutableListOf(cardMethodRadio, qiwiMethodRadio)).subscribeOnCheck {
            viewModel.acceptMethod(when (it) {
                cardMethodRadio -> Type.CARD_VERIFICATION
                qiwiMethodRadio -> Type.QIWI_VERIFICATION
                else -> error("Method unsupported")
            })
        }
        qiwiQuestionIcon.setOnClickListener {
            setQiwiDialogProperties()
        }
        cardQuestionIcon.setOnClickListener {
            setCardDialogProperties()
        }
        // On a fresh start the content stays hidden until the view model emits. When restored from
        // the back stack, the content is shown at once and no data is reloaded.
        if (!restoredFromBackstack) {
            showLoader()
            viewModel.loadData()
        } else {
            showContent()
        }
        if (restoredFromBackstack) {
            // On restore, the card method is sent again to the view model, whichever radio was
            // checked before.
            viewModel.acceptMethod(Type.CARD_VERIFICATION)
        }
    }

    private fun setQiwiDialogProperties() {
        // dialogRef is declared before the span so the link lambda captures it. The link then sees
        // the dialog assigned below, and clicking it both opens the web view and dismisses the
        // dialog.
        var dialogRef: IDialog? = null
        val span = ClickSpan(getString(R.string.sign_up_method_qiwi_info)) {
            navigatorView.showWebView(it)
            dialogRef?.dismiss()
        }
        val label = getString(R.string.sign_up_method_qiwi_info_label)
        val text = span.getSpannedText()
        val okButton = baseActivity.getString(R.string.general_ok)
        val detailsButton = baseActivity.getString(R.string.more_details)
        val attrs = DialogAttributes.withSpannableText(label,
            text,
            true,
            listOf(DialogAttributes.Button(okButton),
                DialogAttributes.Button(detailsButton, {
                    navigatorView.showWebView(baseActivity.getString(R.string.qiwi_info_url))
                })))
        dialogRef = dialogFactory.create(attrs).also { it.show() }
    }

    private fun setCardDialogProperties() {
        // This follows the QIWI dialog, but its details button is titled with the clubs string and
        // calls showClubs(false) instead of opening a URL.
        var dialogRef: IDialog? = null
        val span = ClickSpan(getString(R.string.sign_up_method_card_info)) {
            navigatorView.showWebView(it)
            dialogRef?.dismiss()
        }
        val label = getString(R.string.sign_up_method_card_info_label)
        val text = span.getSpannedText()
        val okButton = baseActivity.getString(R.string.general_ok)
        val detailsButton = baseActivity.getString(R.string.clubs_title)
        val attrs = DialogAttributes.withSpannableText(label,
            text,
            true,
            listOf(DialogAttributes.Button(okButton),
                DialogAttributes.Button(detailsButton, {
                    navigatorView.showClubs(false)
                })))
        dialogRef = dialogFactory.create(attrs).also { it.show() }
    }

    override fun setupObservers() {
        // withLatestFrom drops clicks made before any FromUserInput method has been emitted. Each
        // later click navigates with the most recent user-input method. For example, picking QIWI
        // and then card, then clicking next, opens the card flow.
        RxView.clicks(f_verification_method_next)
                .withLatestFrom(
                    viewModel.verificationMethod
                        .filter { it is VerificationMethodDTO.HasProcess.FromUserInput }
                        .map { it as VerificationMethodDTO.HasProcess.FromUserInput },
                    BiFunction<Any, VerificationMethodDTO.HasProcess, VerificationMethodDTO.HasProcess> { _, method -> method }
                ).reactOnUi(
            { method ->
                navigatorView.showVerificationFrom(method)
            }
        )
        (viewModel.verificationMethod
                .filter { it is VerificationMethodDTO.HasProcess.FromProcessState }
                .map { it as VerificationMethodDTO.HasProcess.FromProcessState }).reactOnUi(
            {
                // Process-state methods navigate as soon as they are emitted, with no button
                // click.
                navigatorView.showVerificationFrom(it)
            }
        )

        // Only emissions accepted by VerificationMethodFragmentSetupObserversClosure8 reveal the
        // content. Until then the loader from setupUi stays visible.
        viewModel.verificationMethod
            .filter(VerificationMethodFragmentSetupObserversClosure8).reactOnUi({
            showContent()
        })
    }

    private fun showLoader() {
        // The content and the loader are always toggled together, so exactly one of them is
        // visible after either call.
        content.gone()
        loader.visible()
    }

    private fun showContent() {
        content.visible()
        loader.gone()
    }
}
