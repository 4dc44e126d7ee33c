/*
 * Shows a BehaviorError as an ErrorDialogFragment over a given fragment.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.fragment.app.Fragment

@Deprecated("Use cicerone router.openDialog + ErrorDialogScreen instead")
internal class ErrorDialogPresenter(private val fragment: Fragment) {

    /**
     * The target fragment and the requestCode route the dialog's result back; it is shown without
     * a tag.
     */
    fun showError(behaviorError: BehaviorError) = ErrorDialogFragment
        .create(behaviorError)
        .apply { setTargetFragment(fragment, behaviorError.requestCode) }
        .show(fragment.parentFragmentManager, null)

}
