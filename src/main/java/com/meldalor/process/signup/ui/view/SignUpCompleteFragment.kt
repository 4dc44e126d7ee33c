/*
 * Shows the sign-up success dialog: a titled message with one Close button. Both ways out,
 * pressing Close or cancelling the dialog, call viewModel.acknowledge, so the view model gets the
 * same signal either way. The view model's states are observed through the base class but change
 * nothing on screen.
 */
package com.meldalor.process.signup.ui.view

import com.meldalor.R
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SimpleMessageContentCreator
import com.meldalor.core.vo.StringVO
import com.meldalor.process.signup.ui.view.data.SignUpViewState
import com.meldalor.process.signup.ui.viewmodel.ISignUpCompleteViewModel

class SignUpCompleteFragment : BaseSignUpPageDialogFragment<ISignUpCompleteViewModel, SignUpViewState.CompleteViewState>() {

    override fun createDialogContentCreator(): DialogContentHolder.ContentCreator<*> {
        // The content is built once from fixed string resources, with the success string as title
        // and the secondary button as the only button.
        return SimpleMessageContentCreator(
            message = StringVO.Resource(R.string.ident_choose_level_or_method_header),
            config = DialogContentConfig.build {
                setTitle(StringVO.Resource(R.string.sign_up_field_registration_success))
                addSecondaryButton(StringVO.Resource(R.string.general_close)) {
                    viewModel.acknowledge()
                }
            }
        )
    }

    /**
     * All content is fixed in createDialogContentCreator, so incoming states have nothing to
     * update.
     */
    override fun updateState(state: SignUpViewState.CompleteViewState) {

    }

    override val tagIsUsedForAnalytics: Boolean = true

    /**
     * Cancelling ends in the same acknowledge call as the Close button, so the flow continues
     * either way.
     */
    override fun onDialogCancel() {
        viewModel.acknowledge()
    }

    companion object {

        /**
         * Needs no payload, because the dialog shows only fixed resources.
         */
        fun instantiate(): SignUpCompleteFragment {
            return SignUpCompleteFragment()
        }
    }
}
