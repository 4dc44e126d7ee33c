/*
 * Runs the captcha step of sign-in: it inflates the captcha layout, forwards user actions to
 * AuthCaptchaViewModel and renders that view model's LiveData. createUi must run before setupUi
 * and onViewStateRestored, because it is what assigns the lateinit views those methods use. Button
 * clicks and code edits go to the view model, which reports back progress, errors, rejections, the
 * captcha content and whether Next is enabled.
 */
package com.meldalor.signin.impl.fon.ui.view.captcha

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.signin.impl.fon.ui.common.view.BaseAuthFragment
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.impl.fon.ui.widget.captcha.CaptchaWidget
import com.meldalor.signin.impl.fon.R
import com.meldalor.signin.impl.fon.ui.common.vo.RejectionMessage
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AuthCaptchaFragment : Hilt_AuthCaptchaFragment() {

    /**
     * Assigned only in createUi; reading any of these views before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var captchaWidget: CaptchaWidget
    private lateinit var cancelBtn: Button
    private lateinit var nextBtn: Button

    override val viewModelClass get() = AuthCaptchaViewModel::class

    override fun toolbarParams(): ToolbarParams {
        return ToolbarParams(
            IStringVO.Resource(R.string.section_sign_in)
        )
    }

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.f_captcha, container, false)

        captchaWidget = view.findViewById(R.id.f_auth_captcha_widget)
        cancelBtn = view.findViewById(R.id.f_auth_captcha_cancel_b)
        nextBtn = view.findViewById(R.id.f_auth_captcha_next_b)

        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        cancelBtn.setOnClickListener { viewModel.onCancelClick() }
        captchaWidget.setOnRefreshClickListener { viewModel.onRefreshCaptchaClick() }
        // The code is read from the widget when Next is tapped, not taken from the last value sent
        // to onCaptchaCodeChanged.
        nextBtn.setOnClickListener { viewModel.onSendCaptchaCodeClick(captchaWidget.captchaCode) }

        captchaWidget.setOnCaptchaCodeChangedListener(viewModel::onCaptchaCodeChanged)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Bound to viewLifecycleOwner, so these observers detach when the view is destroyed and
        // are registered again for each new view.
        viewModel.isProgressVisible.observe(viewLifecycleOwner) { show ->
            showBlockingProgress(show)
        }
        viewModel.error.observe(viewLifecycleOwner) { data ->
            showErrorDialog(data)
        }
        viewModel.rejectionError.observe(viewLifecycleOwner) { rejectionMessage ->
            showRejectionDialog(rejectionMessage)
        }
        viewModel.captchaState.observe(viewLifecycleOwner) { captchaVO ->
            captchaWidget.setViewObject(captchaVO)
        }
        viewModel.nextButtonEnabledState.observe(viewLifecycleOwner) { isEnabled ->
            nextBtn.isEnabled = isEnabled
        }
        adjustToolbarNavigation(true)
    }

    /**
     * Returning true marks the back press as consumed, so any navigation is left to onBackClick.
     */
    override fun handleBackPressed(): Boolean {
        viewModel.onBackClick()
        return true
    }

    private fun showRejectionDialog(rejection: RejectionMessage) {
        router.obtainDialog(
            SimpleMessageContentCreator(
                rejection.message,
                config = DialogContentConfig.Builder().apply {
                    // Falls back to a generic error title when the rejection carries none.
                    title = rejection.title ?: IStringVO.Resource(R.string.err)
                    // Retry calls the same onBackClick as a hardware back press, not
                    // onRefreshCaptchaClick.
                    addPrimaryButton(IStringVO.Resource(R.string.action_retry)) {
                        viewModel.onBackClick()
                    }
                    addSecondaryButton(IStringVO.Resource(R.string.action_cancel)) {
                        viewModel.onCancelClick()
                    }
                    // Dismissing the dialog without pressing a button is handled the same as
                    // pressing Cancel.
                    doOnCancel = {
                        viewModel.onCancelClick()
                    }
                }.build()
            )
        ).show()
    }

    companion object {
        fun instantiate() = AuthCaptchaFragment()
    }

}
