/*
 * Shows the authorisation-code step: a title, a PIN input whose length comes from the view model,
 * and next and cancel buttons. createUi inflates the layout and binds the view fields. setupUi
 * wires the PIN input and buttons to the view model. onViewStateRestored then subscribes to the
 * view model's live data for progress, errors, rejections, screen state and the next button's
 * enabled flag. Each edit, button press, back press and dialog button is passed to the view model
 * rather than handled here.
 */
package com.meldalor.signin.impl.fon.ui.view.authcode

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.Observer
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.ext.showKeyboard
import com.solrerix.ui.core.common.ext.showKeyboardWithoutFocus
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.ui.widget.digitalcode.PinWidget
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.signin.impl.fon.R
import com.meldalor.signin.impl.fon.ui.common.vo.RejectionMessage
import com.google.android.material.textview.MaterialTextView
import com.meldalor.signin.impl.fon.ui.common.view.BaseAuthFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KClass

/**
 * Fragment for authorisation code input.
 */
@AndroidEntryPoint
class AuthCodeFragment : Hilt_AuthCodeFragment() {

    /**
     * Bound in createUi; these are lateinit, so reading them before the layout is inflated throws.
     */
    private lateinit var pinCodeWidget: PinWidget
    private lateinit var nextBtn: Button
    private lateinit var cancelBtn: Button
    private lateinit var titleTextView: MaterialTextView

    override fun toolbarParams(): ToolbarParams =
        ToolbarParams(title = IStringVO.Resource(R.string.section_sign_in))

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_auth_code, container, false).apply {
            titleTextView = findViewById(R.id.f_auth_code_title_tv)
            pinCodeWidget = findViewById(R.id.f_auth_code_pin_pw)
            cancelBtn = findViewById(R.id.f_auth_code_cancel_b)
            nextBtn = findViewById(R.id.f_auth_code_next_b)
        }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {

        with(pinCodeWidget) {

            // Clearing happens before the TextWatcher is attached, so this reset never reaches the
            // view model.
            text?.clear()
            setAnimationEnable(true)

            // The first matching state set wins, so a pressed state gets the first attribute
            // colour and every other state matches the empty set and gets the second.
            setPinColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_pressed),
                        intArrayOf()
                    ),
                    intArrayOf(
                        IColorVO.Attribute(R.attr.color_bg_grey_500_40).get(context),
                        IColorVO.Attribute(R.attr.color_bg_grey_500_20).get(context)
                    )
                )
            )

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Runs on every edit, deletions included, and passes the whole current text; null
                // text is forwarded as null.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                    viewModel.onCodeChanged(s?.toString())
                override fun afterTextChanged(s: Editable?) {}
            })

            // Focus gained here, for example from the requestFocus call in the Loaded handler,
            // triggers showKeyboardWithoutFocus with the 300L argument.
            setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) view.showKeyboardWithoutFocus(300L)
            }
        }

        cancelBtn.setOnClickListener { viewModel.onCancelClick() }
        // Sends whatever the input holds at click time, not the last value passed to
        // onCodeChanged.
        nextBtn.setOnClickListener { viewModel.onSendCodeClick(pinCodeWidget.text.toString()) }
    }

    /**
     * Observers use viewLifecycleOwner, so each recreated view subscribes anew and the old view's
     * subscriptions end with its lifecycle.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        viewModel.run {

            isProgressVisible.observe(viewLifecycleOwner) { visible -> showBlockingProgress(visible) }

            error.observe(viewLifecycleOwner) { error -> showErrorDialog(error) }

            rejectionError.observe(viewLifecycleOwner, Observer { rejection -> showRejectionDialog(rejection) })

            state.observe(viewLifecycleOwner) { state ->

                when (state) {
                    // Inside run the receiver is the view model, so this calls
                    // viewModel.onBackClick, the same call a back press makes.
                    AuthCodeViewState.Error -> onBackClick()
                    is AuthCodeViewState.Loaded -> {

                        titleTextView.setTextOrMakeGone(state.title)

                        // A positive code length shows the PIN input and zero or less hides it;
                        // visibility is written only when it actually changes.
                        if (state.codeLength > 0) {
                            if (pinCodeWidget.isVisible.not()) pinCodeWidget.visibility = View.VISIBLE
                        } else {
                            if (pinCodeWidget.isGone.not()) pinCodeWidget.visibility = View.GONE
                        }
                        // The count is set even when the widget is hidden.
                        pinCodeWidget.setItemCount(state.codeLength)

                        // For example, codeLength 6 shows the widget, sets its count to 6 and
                        // focuses it, which opens the keyboard. codeLength 0 hides it and skips
                        // focusing.
                        if (state.codeLength > 0) {
                            pinCodeWidget.requestFocus()
                        }
                    }
                }
            }

            nextButtonEnabledState.observe(viewLifecycleOwner) { isEnabled -> nextBtn.isEnabled = isEnabled }
        }

        adjustToolbarNavigation(true)
    }

    private fun requestFocusAndShowKeyboad() {
        pinCodeWidget.requestFocus()
        pinCodeWidget.showKeyboard()
    }

    /**
     * Every back press is handed to the view model, and true is returned for each one.
     */
    override fun handleBackPressed(): Boolean {
        viewModel.onBackClick()
        return true
    }

    /**
     * Built again on each emission of rejectionError; one dialog is shown per rejection received.
     */
    private fun showRejectionDialog(rejection: RejectionMessage) {
        router.obtainDialog(
            SimpleMessageContentCreator(
                message = rejection.message,
                config = DialogContentConfig.Builder().apply {
                    // A rejection without a title falls back to the generic error string.
                    title = rejection.title ?: IStringVO.Resource(R.string.err)
                    // Retry sends the view model back through onBackClick, while cancel uses
                    // onCancelClick, as the cancel button does.
                    addPrimaryButton(IStringVO.Resource(R.string.action_retry)) { viewModel.onBackClick() }
                    addSecondaryButton(IStringVO.Resource(R.string.action_cancel)) { viewModel.onCancelClick() }
                }.build()
            )
        ).show()
    }

    override val viewModelClass: KClass<AuthCodeViewModel> = AuthCodeViewModel::class

    companion object {

        /**
         * Creates the fragment with no arguments.
         */
        fun instantiate(): AuthCodeFragment = AuthCodeFragment()
    }
}
