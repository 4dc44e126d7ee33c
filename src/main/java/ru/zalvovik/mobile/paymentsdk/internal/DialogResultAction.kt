package ru.zalvovik.mobile.paymentsdk.internal

import android.content.DialogInterface
import android.content.Intent

/**
 * Runs the button action of an error dialog, and the action type's behavior chooses what happens.
 */
internal class DialogResultAction(
    private val type: BehaviorError,
    private val main: ErrorDialogFragment,
    private val dialog: DialogInterface,
    private val requestCode: Int,
) : () -> Unit {

    override fun invoke() {
        // The when covers every behavior, so adding one to DialogCommand will stop this from compiling
        // until it is handled here.
        when (type.behavior) {
            DialogCommand.EXIT_FROM_SDK -> {
                main.dependencies.finishWithResult(ZalvovikPaymentSdkContract.Result.CANCELLED)
            }
            DialogCommand.DISMISS_DIALOG -> {
                dialog.dismiss()
            }

            // Has no effect when there is no target fragment, and resultData is copied into the
            // Intent only when it is present.
            DialogCommand.SEND_REQUEST ->
                (main.targetFragment)?.onActivityResult(main.targetRequestCode, requestCode,
                 Intent().apply {
                    this@DialogResultAction.type.resultData?.let {
                        putExtras(it)
                    }
                })
        }
    }
}
