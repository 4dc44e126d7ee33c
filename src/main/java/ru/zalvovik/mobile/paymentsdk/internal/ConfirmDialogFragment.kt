/*
 * Confirmation dialog whose texts are resource ids read from its arguments. The positive button
 * calls finishWithResult with CANCELLED on the router taken from ServiceLocator2. The negative
 * button only dismisses the dialog.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import kotlinx.parcelize.Parcelize

internal class ConfirmDialogFragment : DialogFragment() {

    private val inputParams by lazy {
        // Needs arguments that contain ARG_INPUT_PARAMS. If they are missing, the first access
        // throws, and that access happens in onCreateDialog.
        return@lazy requireArguments().getParcelable<InputParams>(ARG_INPUT_PARAMS)!!
    }
    private val resultReceiver: PaymentRouter2 by lazy { ServiceLocator2.createLocator().networkApi }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireActivity())
            .setTitle(inputParams.titleResId)
            .setMessage(inputParams.descriptionResId)
            .setPositiveButton(inputParams.positiveButtonResId) { _, _ -> onPositiveClick() }
            .setNegativeButton(inputParams.negativeButtonResId) { _, _ -> onNegativeClick() }
            .create()
    }

    private fun onPositiveClick() {
        resultReceiver.finishWithResult(ZalvovikPaymentSdkContract.Result.CANCELLED)
    }

    private fun onNegativeClick() {
        // Allowing state loss lets the dismissal go through even after the activity has saved its
        // state.
        dismissAllowingStateLoss()
    }

    @Parcelize
    internal data class InputParams(
        @StringRes val titleResId: Int,
        @StringRes val descriptionResId: Int,
        @StringRes val positiveButtonResId: Int,
        @StringRes val negativeButtonResId: Int,
    ) : Parcelable

    companion object {
        private const val ARG_INPUT_PARAMS = "ARG_INPUT_PARAMS"
    }
}
