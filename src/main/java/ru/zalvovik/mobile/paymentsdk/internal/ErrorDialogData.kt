package ru.zalvovik.mobile.paymentsdk.internal

import androidx.fragment.app.DialogFragment

/**
 * The error dialog for [errorModel]; its result comes back under the error's request code.
 */
internal class ErrorDialogData(private val errorModel: BehaviorError) : DialogFragmentProvider {

    override val dialogFragment: DialogFragment
        get() = ErrorDialogFragment.create(errorModel)

    override val requestCode: Int
        get() = errorModel.requestCode
}
