package ru.zalvovik.mobile.paymentsdk.internal

import android.content.DialogInterface
import android.content.Intent

/**
 * Runs the button action of an error dialog, and the action type's behavior chooses what happens.
 */
internal class DialogResultAction(
    private val type: DialogActionType,
    private val main: ErrorDialogFragment,
    private val dialog: DialogInterface,
    private val requestCode: Int,
) : () -> Unit {

    override fun invoke() {
        // The when covers every behavior, so adding one to Behavior will stop this from compiling
        // until it is handled here.
        when (type.behavior) {
            DialogActionType.Behavior.BACK -> {
                main.dependencies.setResult(ZalvovikPaymentSdkContract.Result.CANCELLED)
            }
            DialogActionType.Behavior.DISMISS -> {
                dialog.dismiss()
            }

            // Has no effect when there is no target fragment, and resultData is copied into the
            // Intent only when it is present.
            DialogActionType.Behavior.CALLBACK ->
                (main.targetFragment)?.onActivityResult(main.targetRequestCode, requestCode,
                 Intent().apply {
                    type.resultData?.let {
                        putExtras(it)
                    }
                })
        }
    }
}
