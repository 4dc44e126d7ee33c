package ru.zalvovik.mobile.paymentsdk.internal

import androidx.fragment.app.DialogFragment

/**
 * Реализация [DialogFragmentProvider] для отображения окна подтверждения
 */
internal class InputParamsDialogFactory(
    private val titleResId: Int,
    private val descriptionResId: Int,
    private val positiveButtonResId: Int,
    private val negativeButtonResId: Int,
) : DialogFragmentProvider {

    /**
     * A fixed code, the same for every instance.
     */
    override val requestCode: Int
        get() = 98218

    /**
     * A new fragment on each read. The texts are passed as given, unchecked.
     */
    override val dialogFragment: DialogFragment
        get() = ConfirmDialogFragment().withArguments(
            "ARG_INPUT_PARAMS" to ConfirmDialogFragment.InputParams(
                titleResId = titleResId,
                descriptionResId = descriptionResId,
                positiveButtonResId = positiveButtonResId,
                negativeButtonResId = negativeButtonResId,
            ),
        )
}
