/*
 * Base fragment for the password recovery screens that turns PasswordRecoveryUIEvent values from
 * its view model into router actions. handlePasswordRecoveryEvent sends each event kind either to
 * a dialog builder or to a direct navigation step. The dialogs call back into the view model on
 * button clicks or on dismissal, and some of them then move the router back or exit. Subclasses
 * supply the view model type, can override the dispatcher, and control the blocking progress
 * dialog through setLoadingState.
 */
package com.solrerix.ui.password_recovery.impl.common.ui

import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.mvvm.BaseMVVMFragment
import com.solrerix.ui.password_recovery.api.PasswordRecoveryPayloadV2
import com.solrerix.ui.password_recovery.impl.R
import com.solrerix.ui.password_recovery.impl.common.data.PasswordRecoveryUIEvent
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator

/**
 * VM must implement IBasePasswordRecoveryViewModel because the dialogs here call its retry,
 * cancel, dismiss and timeout callbacks.
 */
abstract class BasePasswordRecoveryFragment<VM : IBasePasswordRecoveryViewModel> :
    BaseMVVMFragment<VM>() {

    /**
     * Read once, on first access, from the fragment arguments under the key "payload". If the
     * arguments or that entry are missing, the access throws UninitializedPropertyAccessException
     * instead of falling back to a default.
     */
    protected val payload: PasswordRecoveryPayloadV2 by lazy {
        arguments?.getParcelable<PasswordRecoveryPayloadV2>("payload")
            ?: throw UninitializedPropertyAccessException("${PasswordRecoveryPayloadV2::class.java.canonicalName} missing")
    }

    /**
     * Open so that subclasses can add screen-specific handling. InvalidCaptcha here and WrongCode
     * in the error handler are no-ops, so any reaction to them must come from an override.
     */
    protected open fun handlePasswordRecoveryEvent(passwordRecoveryUIEvent: PasswordRecoveryUIEvent) {
        when (passwordRecoveryUIEvent) {
            is PasswordRecoveryUIEvent.CompleteProcess -> showProcessCompletedBottomSheet()
            is PasswordRecoveryUIEvent.ProcessRejection -> handlePasswordRecoveryRejection(
                passwordRecoveryUIEvent
            )
            is PasswordRecoveryUIEvent.ProcessError -> handlePasswordRecoveryError(
                passwordRecoveryUIEvent
            )
            is PasswordRecoveryUIEvent.CancelProcess -> handleCancelProcessEvent()
            is PasswordRecoveryUIEvent.ProcessTimeout -> handleProcessTimeout()
            is PasswordRecoveryUIEvent.InvalidCaptcha -> {
                // Nothing is done for captcha events here
            }
        }
    }

    private fun showProcessCompletedBottomSheet() {
        router.obtainDialog(
            SimpleMessageContentCreator(
                message = IStringVO.Resource(R.string.password_recovery_dialog_process_completed_description),
                config = DialogContentConfig.Builder()
                    .setTitle(
                        IStringVO.Resource(
                            R.string.password_recovery_dialog_process_completed_title
                        )
                    )
                    .addSimpleDismissButton(
                        IStringVO.Resource(R.string.password_recovery_dialog_process_completed_action_close)
                    )
                    .setDoOnDismiss {
                        // The view model is notified first, and then the payload decides the
                        // navigation: a mandatory-change flow leaves with router.exit, and any
                        // other flow steps back once with router.back.
                        viewModel.onProcessCompleteBottomSheetDismiss()
                        if (payload.isTriggeredByMandatoryChange) {
                            router.exit()
                        } else {
                            router.back()
                        }
                    }
                    .build()
            )
        ).show()
    }

    /**
     * Every rejection kind currently maps to the same retry/cancel dialog, built from the title
     * and message carried by the event itself.
     */
    private fun handlePasswordRecoveryRejection(event: PasswordRecoveryUIEvent.ProcessRejection) {
        when (event) {
            is PasswordRecoveryUIEvent.ProcessRejection.InternalError -> showRejectionDialog(
                title = event.title,
                message = event.errorMessage
            )
            is PasswordRecoveryUIEvent.ProcessRejection.ProcessTimeout -> showRejectionDialog(
                title = event.title,
                message = event.errorMessage
            )
            is PasswordRecoveryUIEvent.ProcessRejection.PreviousProcessNotFinished -> showRejectionDialog(
                title = event.title,
                message = event.errorMessage
            )
            is PasswordRecoveryUIEvent.ProcessRejection.ClientNotFound -> showRejectionDialog(
                title = event.title,
                message = event.errorMessage
            )
            is PasswordRecoveryUIEvent.ProcessRejection.WrongCodeAttemptsExceeded -> showRejectionDialog(
                title = event.title,
                message = event.errorMessage
            )
            is PasswordRecoveryUIEvent.ProcessRejection.RestoreAttemptsExceeded -> showRejectionDialog(
                title = event.title,
                message = event.errorMessage
            )
        }
    }

    /**
     * Shows dialog informing on process rejection
     */
    private fun showRejectionDialog(title: IStringVO, message: IStringVO) {
        // Retry calls back into the view model, and Cancel only navigates back;
        // onProcessRejectedBottomSheetDismiss is reported separately, through the dismiss
        // callback.
        router.obtainDialog(
            SimpleMessageContentCreator(
                message = message,
                config = DialogContentConfig.Builder()
                    .setTitle(title)
                    .addPrimaryButton(
                        IStringVO.Resource(R.string.password_recovery_dialog_action_retry)
                    ) { viewModel.onBottomSheetRetryButtonClick() }
                    .addSecondaryButton(
                        IStringVO.Resource(R.string.password_recovery_dialog_action_cancel)
                    ) { router.back() }
                    .setDoOnDismiss { viewModel.onProcessRejectedBottomSheetDismiss() }
                    .build()
            )
        ).show()
    }

    /**
     * The listed errors share one titled dialog, and WrongCode shows nothing here.
     */
    private fun handlePasswordRecoveryError(event: PasswordRecoveryUIEvent.ProcessError) {
        when (event) {
            is PasswordRecoveryUIEvent.ProcessError.UnknownError -> showErrorDialog(event.errorMessage)
            is PasswordRecoveryUIEvent.ProcessError.InvalidCommand -> showErrorDialog(event.errorMessage)
            is PasswordRecoveryUIEvent.ProcessError.WrongCode -> {
                // No dialog is shown for a wrong code
            }
            is PasswordRecoveryUIEvent.ProcessError.ResendSmsTimeNotExpired -> showErrorDialog(event.errorMessage)
            is PasswordRecoveryUIEvent.ProcessError.ResendAttemptsExceeded -> showErrorDialog(event.errorMessage)
            is PasswordRecoveryUIEvent.ProcessError.PasswordRequirementsViolated -> showErrorDialog(
                event.errorMessage
            )
            is PasswordRecoveryUIEvent.ProcessError.PasswordMatchCurrent -> showErrorDialog(event.errorMessage)
        }
    }

    /**
     * Unlike the other dialogs, this one is explicitly made cancelable. Its button carries the
     * retry label but only dismisses the dialog, without calling the view model.
     */
    private fun showErrorDialog(message: IStringVO) {
        router.obtainDialog(
            SimpleMessageContentCreator(
                message = message,
                config = DialogContentConfig.Builder()
                    .setTitle(IStringVO.Resource(R.string.password_recovery_dialog_error_title))
                    .addSimpleDismissButton(
                        IStringVO.Resource(R.string.password_recovery_dialog_action_retry)
                    )
                    .build()
            )
        ).apply { setCancelable(true) }.show()
    }

    /**
     * Asks the user to confirm cancelling. The primary button reports the cancel to the view model
     * and then goes back. The secondary button only calls onBottomSheetChangeDataButtonClick and
     * stays on the screen.
     */
    private fun handleCancelProcessEvent() {
        router.obtainDialog(
            SimpleMessageContentCreator(
                message = IStringVO.Resource(R.string.password_recovery_dialog_cancel_process_description),
                config = DialogContentConfig.Builder()
                    .setTitle(
                        IStringVO.Resource(
                            R.string.password_recovery_dialog_cancel_process_title
                        )
                    )
                    .addPrimaryButton(
                        IStringVO.Resource(R.string.password_recovery_dialog_cancel_process_action_cancel)
                    ) {
                        viewModel.onBottomSheetCancelButtonClick()
                        router.back()
                    }
                    .addSecondaryButton(
                        IStringVO.Resource(R.string.password_recovery_dialog_cancel_process_action_change_data)
                    ) { viewModel.onBottomSheetChangeDataButtonClick() }
                    .build()
            )
        ).show()
    }

    /**
     * A plain timeout event shows no dialog: the view model is notified and the screen is left at
     * once. ProcessRejection.ProcessTimeout, by contrast, shows the retry dialog.
     */
    private fun handleProcessTimeout() {
        viewModel.onProcessTimeout()
        router.back()
    }

    /**
     * Sets loading state for fragment
     * @param shouldShowBlockingDialog - true if dialog should be shown,
     * false if it should be hidden
     */
    protected fun setLoadingState(shouldShowBlockingDialog: Boolean) {
        // Maps the flag onto router calls. Nothing here hides the dialog by itself, so every call
        // with true needs a later call with false.
        if (shouldShowBlockingDialog) {
            router.showBlockingProgressDialog()
        } else {
            router.hideBlockingProgressDialog()
        }
    }
}
