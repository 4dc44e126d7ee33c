/*
 * Builds the non-cancelable error dialog from the BehaviorError passed in the fragment arguments,
 * falling back to an exit-from-SDK error with empty text when none is set. onCreateDialog first
 * copies the error's own texts, buttons and colours into a DialogState, then may replace the
 * buttons depending on the error code, and finally turns the state into a Material alert dialog. A
 * title or button is left out when its resource is R.string.cp_empty, and the message is left out
 * when it is blank. Button colours are applied only once the dialog is shown.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.ErrorCodeResponse

internal class ErrorDialogFragment : DialogFragment() {

    /**
     * Resolved on first access, not when the fragment is created.
     */
    val dependencies: PaymentRouter2 by lazy {
        ServiceLocator2.createLocator().networkApi
    }

    override fun onAttach(context: Context) {
        PaymentComponentProvider.getComponentFor(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getParcelable<BehaviorError>("argument_behavior_error") ?: BehaviorError(DialogCommand.EXIT_FROM_SDK, TextSource.RawText(""))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val behaviorError = arguments?.getParcelable<BehaviorError>("argument_behavior_error")
            ?: BehaviorError(DialogCommand.EXIT_FROM_SDK, TextSource.RawText(""))
        var state = DialogState(
            title = behaviorError.title,
            messageText = behaviorError.message.resolveText(resources),
            positiveButtonName = behaviorError.positiveButtonName,
            positiveButtonAction = ConfirmDialogClickListener(this, behaviorError),
            positiveButtonColor = behaviorError.positiveButtonColor,
            negativeButtonName = behaviorError.negativeButtonName,
            negativeButtonAction = DismissDialogAction,
            negativeButtonColor = behaviorError.negativeButtonTextColorRes,
            resultData = behaviorError.resultData,
        )

        // With SEND_REQUEST or a null code, this block is skipped and the buttons from the
        // BehaviorError stay. For example, INVALID_BIN with EXIT_FROM_SDK gets a single Close
        // button that dismisses the dialog, and the error's own negative button is kept.
        if (behaviorError.errorCode != null && behaviorError.behavior != DialogCommand.SEND_REQUEST) {
            when (behaviorError.errorCode) {
                ErrorCodeResponse.INVALID_BIN,
                ErrorCodeResponse.INVALID_BIC,
                ErrorCodeResponse.BAD_CREDENTIALS,
                ErrorCodeResponse.ILLEGAL_PASSWORD,
                ErrorCodeResponse.CONSTRAINT_VIOLATIONS,
                ErrorCodeResponse.UNBINDING_NOT_ALLOWED_FOR_POCKET,
                -> {
                    state = state.copy(
                        positiveButtonName = R.string.cp_close,
                        positiveButtonAction = DialogDismissAction,
                    )
                }
                ErrorCodeResponse.INVALID_BANK_ACCOUNT,
                ErrorCodeResponse.ALIEN_ACCOUNT,
                -> state = state.copy(
                    positiveButtonName = R.string.cp_reject_payment,
                    positiveButtonAction = CancelDialogListener(this),
                    negativeButtonName = R.string.cp_repeat_button_text,
                    negativeButtonAction = DialogClickHandler(this),
                )
                else -> {
                    state = state.copy(
                        positiveButtonName = R.string.cp_reject_payment,
                        positiveButtonAction = DialogCancelHandler(this),
                        negativeButtonName = R.string.cp_close,
                        negativeButtonAction = DialogDismissAction,
                    )
                }
            }
        }
        // Runs after the block above and does not check the behavior, so for these codes it
        // overrides the positive button even for SEND_REQUEST. For example, INTERNAL_ERROR with
        // EXIT_FROM_SDK first gets Reject plus Close, and then the Reject action becomes
        // CancelDialogListener2. A null code falls into else.
        when (behaviorError.errorCode) {
            ErrorCodeResponse.INVALID_DEVICE_IDENTITY,
            ErrorCodeResponse.INTERNAL_ERROR,
            ErrorCodeResponse.UNKNOWN,
            ErrorCodeResponse.INVALID_PAYMENT_STATUS_FOR_OPERATION,
            ErrorCodeResponse.EXPIRED_PAYMENT,
            -> state = state.copy(
                positiveButtonName = R.string.cp_reject_payment,
                positiveButtonAction = CancelDialogListener2(this),
            )
            else -> {}
        }

        val builder = MaterialAlertDialogBuilder(requireContext())
            .apply {
                // cp_empty acts as the marker for "no title" and, below, for "no button".
                if (state.title != R.string.cp_empty) {
                    setTitle(state.title)
                }
                if (state.messageText.isNotBlank()) {
                    setMessage(state.messageText)
                }
                if (state.positiveButtonName != R.string.cp_empty) {
                    setPositiveButton(state.positiveButtonName) { dialog, which ->
                        state.positiveButtonAction(dialog, which)
                    }
                }
                if (state.negativeButtonName != R.string.cp_empty) {
                    setNegativeButton(state.negativeButtonName) { dialog, which ->
                        state.negativeButtonAction(dialog, which)
                    }
                }
            }

        return builder.create().apply {
            // With this set, back presses and outside touches do not dismiss the dialog, so it
            // closes only through a button action.
            this@ErrorDialogFragment.isCancelable = false
            // Button colours are applied on show because getButton returns the button only after the
            // dialog is shown.
            setOnShowListener { dialogInterface ->
                state.positiveButtonColor?.let { color ->
                    getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(context, color))
                }
                // A null colour leaves the theme's default button colour.
                state.negativeButtonColor?.let { color ->
                    getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(context, color))
                }
            }
        }
    }

    /**
     * The Int name and title fields are string resource ids, and the colour fields are colour
     * resource ids resolved with ContextCompat.getColor. Each action is called with the dialog and
     * the clicked button's index.
     */
    internal data class DialogState(
        val title: Int,
        val messageText: String,
        var positiveButtonName: Int,
        var positiveButtonAction: (dialog: DialogInterface, which: Int) -> Unit,
        val positiveButtonColor: Int?,
        var negativeButtonName: Int,
        var negativeButtonAction: (dialog: DialogInterface, which: Int) -> Unit,
        val negativeButtonColor: Int?,
        val resultData: Bundle?,
    )

    internal companion object {

        // Gives the dialog's click handlers access to the lazily resolved router.
        fun getDependencies(fragment: ErrorDialogFragment): PaymentRouter2 {
            return fragment.dependencies
        }

        fun create(behaviorError: BehaviorError): ErrorDialogFragment {
            // The key must match the one onCreateDialog reads, or the dialog falls back to the
            // empty exit error.
            return ErrorDialogFragment().withArguments("argument_behavior_error" to behaviorError)
        }
    }
}
