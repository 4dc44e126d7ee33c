/*
 * Runs the change-password screen for a signed-in user. Text from the old, new and confirmation
 * fields flows into the view model, the next action submits through it, and its result stream
 * opens either a success dialog or an error dialog. Each field also listens to its own error
 * stream from the view model and redraws its messages. Observers are wired in setupObservers after
 * the base class's own, and all view getters assume the fragment's view exists.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.meldalor.R
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.view.input.FormEditText
import com.meldalor.ui.view.dialog.DialogAttributes
import com.meldalor.ui.viewmodel.contract.IPasswordResetViewModel

import kotlinx.android.synthetic.main.f_password_reset.view.*

class PasswordResetFragment : BaseProcessInnerFragment<IPasswordResetViewModel, IPasswordResetViewModel.Bundle>() {

    companion object {
        fun instantiate() = PasswordResetFragment()
    }

    // Set to false so this screen is marked as not accessible to an anonymous user.
    override var isAccessedForAnonymousUser = false

    override val nextButton: TextView get() = view!!.f_password_reset_existing_next

    private fun getOldPassword(): FormEditText = view!!.f_password_reset_existing_old_pass

    private fun getNewPassword(): FormEditText = view!!.f_password_reset_existing_new_pass

    private fun getNewConfirmationPassword(): FormEditText = view!!.f_password_reset_existing_new_pass_confirmation

    override fun toolbarParams(): ToolbarParams? = ToolbarParams(getString(R.string.section_password_reset))


    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            inflater.inflate(R.layout.f_password_reset, null)

    override fun setupUi(view: View, state: Bundle?) {
        super.setupUi(view, state)
        // Tells the navigator that the password reset item is the current one.
        navigatorView.item = NavigatorItemVO(INavigatorView.Item.PASSWORD_RESET)
    }

    override fun setupObservers() {
        super.setupObservers()
        // Whatever the base class passes to onNextHandle is handed straight to submitNewPassword.
        onNextHandle = { viewModel.submitNewPassword(it) }
        // Only Success and Error results open a dialog; any other Resource state arriving on this
        // stream is ignored.
        viewModel.result.reactOnUi({
            if (it is Resource.Success) {
                // The success dialog carries one OK button whose action goes back through the
                // navigator.
                dialogFactory.create(
                        DialogAttributes.withMessage(
                                baseActivity.getString(R.string.password_recovery_message_congratulations),
                                baseActivity.getString(R.string.password_recovery_success),
                                false,
                                buttons = listOf(DialogAttributes.Button(
                                        baseActivity.getString(R.string.general_ok),
                                        { navigatorView.goBack() }))
                        )
                ).show()
            } else if (it is Resource.Error<*>) {
                // error code 8: the old password was rejected
                val errorMessage = if (it.errorCode == 8) {
                    // Any other code shows the result's errorMessage, or an empty string when that
                    // is null. For example, code 3 with a null message yields an error dialog with
                    // a blank message.
                    baseActivity.getString(R.string.error_invalid_old_password)
                } else it.errorMessage ?: ""

                // Unlike the success dialog's button, this dialog's OK button is created without
                // an action.
                dialogFactory.create(
                        DialogAttributes.withMessage(
                                baseActivity.getString(R.string.err),
                                errorMessage,
                                false,
                                buttons = listOf(DialogAttributes.Button(baseActivity.getString(R.string.general_ok)))
                        )
                ).show()
            }
        })

        // Each field's text is forwarded on every change, so the view model gets every update to
        // all three values.
        getOldPassword().textChanges.reactOnUi({ viewModel.acceptOldPassword(it) })
        getNewPassword().textChanges.reactOnUi({ viewModel.acceptNewPassword(it) })
        getNewConfirmationPassword().textChanges.reactOnUi({ viewModel.acceptNewPasswordConfirmation(it) })

        // Each error stream clears its field first, so an emitted empty list removes earlier
        // messages.
        viewModel.oldPasswordErrors.reactOnUi({ errors ->
            getOldPassword().run {
                clearErrors()
                errors.forEach { addError(getErrorMessage(it)) }
            }
        })
        viewModel.newPasswordErrors.reactOnUi({ errors ->
            getNewPassword().run {
                clearErrors()
                errors.forEach { addError(getErrorMessage(it)) }
            }
        })
        viewModel.newConfirmationPasswordErrors.reactOnUi({ errors ->
            getNewConfirmationPassword().run {
                clearErrors()
                errors.forEach { addError(getErrorMessage(it)) }
            }
        })
    }

}
