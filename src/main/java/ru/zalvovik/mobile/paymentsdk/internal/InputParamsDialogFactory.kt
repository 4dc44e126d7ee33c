package ru.zalvovik.mobile.paymentsdk.internal

import androidx.fragment.app.DialogFragment

/**
 * Реализация [DialogFragmentProvider] для отображения окна ввода
 */
internal class InputParamsDialogFactory(
    private val minLength: Int,
    private val maxLength: Int,
    private val minValue: Int,
    private val maxValue: Int,
) : DialogFragmentProvider {

    /**
     * A fixed code, the same for every instance.
     */
    override val requestCode: Int
        get() = 98218

    /**
     * A new fragment on each read. The bounds are passed as given, unchecked.
     */
    override val dialogFragment: DialogFragment
        get() = ConfirmDialogFragment().withArguments(
            "ARG_INPUT_PARAMS" to ConfirmDialogFragment.InputParams(
                minLength = minLength,
                maxLength = maxLength,
                minValue = minValue,
                maxValue = maxValue,
            ),
        )
}
